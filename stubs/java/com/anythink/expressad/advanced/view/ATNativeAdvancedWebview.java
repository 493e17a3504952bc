// Stand-in for the AnyThink SDK's ATNativeAdvancedWebview: the web view that shows a native-advanced ad page.
package com.anythink.expressad.advanced.view;

public class ATNativeAdvancedWebview extends com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView {
    public ATNativeAdvancedWebview(android.content.Context context) { super(context); }
}
