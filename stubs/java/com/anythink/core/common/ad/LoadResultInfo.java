// Stand-in (generated): stand-in for the AnyThink SDK's LoadResultInfo, with only the members the SDK files use.
package com.anythink.core.common.ad;

public class LoadResultInfo {

}
