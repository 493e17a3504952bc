package app.ad.provider;

import app.main.tabs.UserSession;

/**
 * What the media ad managers share: ads are loaded and shown only for users who are not VIP.
 */
public abstract class AdBaseManager {

    /** True when an ad may be loaded or shown; the listener is whatever the caller passes. */
    public boolean canLoad(Object listener) {
        return !UserSession.getInstance().isVip();
    }
}
