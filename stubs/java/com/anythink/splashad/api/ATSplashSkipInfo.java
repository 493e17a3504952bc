// Stand-in for the AnyThink SDK's public splash skip info: the custom skip view and its listener.
package com.anythink.splashad.api;

import android.view.View;

public class ATSplashSkipInfo {
    private final View skipView;
    private final ATSplashSkipAdListener listener;

    public ATSplashSkipInfo(View skipView, ATSplashSkipAdListener listener) {
        this.skipView = skipView;
        this.listener = listener;
    }

    public View getSkipView() { return skipView; }
    public ATSplashSkipAdListener getATSplashSkipAdListener() { return listener; }
    public boolean canUseCustomSkipView() { return skipView != null; }
}
