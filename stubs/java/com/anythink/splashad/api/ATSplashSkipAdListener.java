// Stand-in for the AnyThink SDK's public custom-skip-view listener.
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void isSupportCustomSkipView(boolean isSupport);
}
