// Stand-in for the AnyThink SDK's AdEvent (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class AdEvent {

}
