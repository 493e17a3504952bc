package app.ad.callback;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * Reward and full-screen video events of the media ad managers (Kuaishou, GDT, AnyThink).
 */
public interface RewardCallback {
    /** A load request is about to go out. */
    void onLoading();

    void onError(int code, String error);

    /** A load or play error; adType picks the retry config. */
    void onRetryableError(String adType, int code, String error);

    void onKsRewardReady(KsRewardVideoAd ad);

    void onKsFullScreenReady(KsFullScreenVideoAd ad);

    void onGdtReady(RewardVideoAD ad);

    void onAnyThinkReady(ATRewardVideoAd ad);

    /** The ad started playing, with its eCPM where the network gives one. */
    void onEcpm(double ecpm);

    void onShow();

    void onClick();

    void onClose();

    void onRewardVerify();

    /** The video played to its end. */
    void onSuccess();
}
