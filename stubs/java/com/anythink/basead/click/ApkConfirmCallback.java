// Stand-in (generated): stand-in for the AnyThink SDK's ApkConfirmCallback, with only the members the SDK files use.
package com.anythink.basead.click;

public class ApkConfirmCallback {
    public ApkConfirmCallback() {}
}
