// Stand-in for the AnyThink SDK's ApkConfirmCallback (generated from its callers): only the members the SDK files use.
package com.anythink.basead.click;

public class ApkConfirmCallback {
    public ApkConfirmCallback() {}
}
