// Stand-in (generated): stand-in for the AnyThink SDK's AdEvent, with only the members the SDK files use.
package com.anythink.expressad.out;

public class AdEvent {

}
