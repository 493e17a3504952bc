// Stand-in (generated): stand-in for the AnyThink SDK's a_2, with only the members the SDK files use.
package com.anythink.splashad.a;

public class a_2 {

}
