/*
 * Starts the reward video player when the presenter binds. If starting throws, the failure is
 * reported and handleError runs, both inside one task posted to the UI thread.
 */
package com.kwad.components.ad.reward.presenter;

import com.kwad.sdk.crash.CrashReporter;
import com.kwad.sdk.utils.ThreadUtils;
import com.kwad.sdk.utils.UiTask;

public final class RewardVideoPresenter extends BasePresenter {

    @Override // com.kwad.components.ad.reward.presenter.BasePresenter
    public final void onBind() {
        super.onBind();
        final Throwable el;
        try {
            this.rewardContext.playerModule.getVideoPlayer().start();
        } catch (Throwable th) {
            // The caught Throwable is copied into a final local so the anonymous task can read it.
            el = th;
            // Posting defers the report and handleError to the UI thread rather than running them
            // inside the catch.
            ThreadUtils.postOnUiThread(new UiTask() {
                @Override
                public final void doTask() {
                    CrashReporter.reportException(el);
                    RewardVideoPresenter.this.handleError();
                }
            });
        }
    }
}
