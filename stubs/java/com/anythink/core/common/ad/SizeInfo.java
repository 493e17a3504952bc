// Stand-in for the AnyThink SDK's size info of an ad request: only the member the SDK files read.
package com.anythink.core.common.ad;

public class SizeInfo {
    public String sizeSpec;
    public String getSizeSpec() { return sizeSpec; }
}
