// Stand-in (generated): stand-in for the AnyThink SDK's ClickCallback, with only the members the SDK files use.
package com.anythink.core.common.listener;

public class ClickCallback {

}
