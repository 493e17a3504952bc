// Stand-in for the AnyThink SDK's ClickOptions (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.common;

public class ClickOptions extends com.anythink.expressad.callback.ClickListener {

}
