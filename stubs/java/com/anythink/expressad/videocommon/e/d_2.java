// Stand-in for the AnyThink SDK's d_2 (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.videocommon.e;

public class d_2 {

}
