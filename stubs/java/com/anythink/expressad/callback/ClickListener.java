// Stand-in (generated): stand-in for the AnyThink SDK's ClickListener, with only the members the SDK files use.
package com.anythink.expressad.callback;

public class ClickListener {

}
