// Stand-in for the AnyThink SDK's h_2 (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.g;

public class h_2 {

}
