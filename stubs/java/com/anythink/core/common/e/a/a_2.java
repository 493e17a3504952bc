// Stand-in for the AnyThink SDK's a_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e.a;

public class a_2 extends com.anythink.core.api.BaseAd {

}
