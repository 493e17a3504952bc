// Stand-in for the AnyThink SDK's LoadResultInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class LoadResultInfo {

}
