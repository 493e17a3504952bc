// Stand-in for the Kuaishou SDK's interstitial display options, built once per page context.
package com.kwad.components.ad.interstitial.view;

import android.content.Context;

public class InterstitialConfig {
    public final boolean autoClose;
    public final boolean closeButtonEnabled;
    public final int showTriggerType;
    public final boolean landscapeBarEnabled;

    public InterstitialConfig(Context context, Builder builder) {
        autoClose = builder.autoClose;
        closeButtonEnabled = builder.closeButtonEnabled;
        showTriggerType = builder.showTriggerType;
        landscapeBarEnabled = builder.landscapeBarEnabled;
    }

    public static class Builder {
        boolean autoClose;
        boolean closeButtonEnabled;
        int showTriggerType;
        boolean landscapeBarEnabled;

        public Builder setAutoClose(boolean autoClose) {
            this.autoClose = autoClose;
            return this;
        }

        public Builder setCloseButtonEnabled(boolean closeButtonEnabled) {
            this.closeButtonEnabled = closeButtonEnabled;
            return this;
        }

        public Builder setShowTriggerType(int showTriggerType) {
            this.showTriggerType = showTriggerType;
            return this;
        }

        public Builder setLandscapeBarEnabled(boolean landscapeBarEnabled) {
            this.landscapeBarEnabled = landscapeBarEnabled;
            return this;
        }
    }
}
