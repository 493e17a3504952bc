// Stand-in for the AnyThink SDK's ATAdSourceStatusListener (generated from its callers): only the members the SDK files use.
package com.anythink.core.api;

public class ATAdSourceStatusListener {
    public void onAdSourceAttempt(com.anythink.core.api.ATAdInfo p0) { }
    public void onAdSourceBiddingAttempt(com.anythink.core.api.ATAdInfo p0) { }
    public void onAdSourceBiddingFail(com.anythink.core.api.ATAdInfo p0, com.anythink.core.api.AdError p1) { }
    public void onAdSourceBiddingFilled(com.anythink.core.api.ATAdInfo p0) { }
    public void onAdSourceLoadFail(com.anythink.core.api.ATAdInfo p0, com.anythink.core.api.AdError p1) { }
    public void onAdSourceLoadFilled(com.anythink.core.api.ATAdInfo p0) { }
}
