// Stand-in (generated): stand-in for the AnyThink SDK's DirectOfferInfo, with only the members the SDK files use.
package com.anythink.core.common.ad;

public class DirectOfferInfo {

}
