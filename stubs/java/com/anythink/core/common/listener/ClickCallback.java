// Stand-in for the AnyThink SDK's ClickCallback (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.listener;

public class ClickCallback {

}
