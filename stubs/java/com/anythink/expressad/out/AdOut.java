// Stand-in (generated): stand-in for the AnyThink SDK's AdOut, with only the members the SDK files use.
package com.anythink.expressad.out;

public class AdOut {

}
