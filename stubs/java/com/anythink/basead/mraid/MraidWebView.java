// Stand-in (generated): stand-in for the AnyThink SDK's MraidWebView, with only the members the SDK files use.
package com.anythink.basead.mraid;

public class MraidWebView {

}
