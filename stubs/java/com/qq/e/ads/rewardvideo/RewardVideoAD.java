// Stand-in for the GDT ad SDK's RewardVideoAD: a load answers at once with a no-fill error.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() { listener.onError(AdError.noFill()); }
    public boolean hasShown() { return shown; }
    public void showAD(Activity activity) { shown = true; }
}
