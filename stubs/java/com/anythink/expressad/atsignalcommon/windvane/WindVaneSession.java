// Stand-in for the AnyThink SDK's WindVaneSession (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.atsignalcommon.windvane;

public class WindVaneSession {
    public com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView webView;
    public java.lang.Object viewOperator;
    public java.lang.Object owner;
    public java.lang.Object campaign;
}
