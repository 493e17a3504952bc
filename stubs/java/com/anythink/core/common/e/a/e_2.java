// Stand-in for the AnyThink SDK's e_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.e.a;

public class e_2 extends com.anythink.core.common.e.a.a_2 {

}
