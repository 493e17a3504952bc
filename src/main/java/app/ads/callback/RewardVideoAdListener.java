package app.ads.callback;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * Reward and full-screen video events of the movie ad managers (Kuaishou, GDT, AnyThink).
 */
public interface RewardVideoAdListener {
    /** A load request is about to go out. */
    void onAdPlayEnd();

    /** The video played to its end. */
    void onAdLoaded();

    void onError(int code, String msg);

    /** A load or play error; source is the ad type, used to pick a retry config. */
    void onRewardVideoError(String source, int code, String msg);

    void onKsRewardVideoLoaded(KsRewardVideoAd ad);

    void onKsFullScreenVideoLoaded(KsFullScreenVideoAd ad);

    void onGdtRewardVideoLoaded(RewardVideoAD ad);

    void onAtRewardVideoLoaded(ATRewardVideoAd ad);

    void onShow();

    void onClick();

    void onClose();

    void onRewardVerify();
}
