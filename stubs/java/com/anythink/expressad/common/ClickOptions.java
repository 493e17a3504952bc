// Stand-in (generated): stand-in for the AnyThink SDK's ClickOptions, with only the members the SDK files use.
package com.anythink.expressad.common;

public class ClickOptions {

}
