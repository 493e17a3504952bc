// Stand-in for the AnyThink SDK's MraidWebView (generated from its callers): only the members the SDK files use.
package com.anythink.basead.mraid;

public class MraidWebView {

}
