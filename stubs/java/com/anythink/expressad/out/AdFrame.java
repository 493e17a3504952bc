// Stand-in (generated): stand-in for the AnyThink SDK's AdFrame, with only the members the SDK files use.
package com.anythink.expressad.out;

public class AdFrame {

}
