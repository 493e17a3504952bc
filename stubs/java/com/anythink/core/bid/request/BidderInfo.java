// Stand-in for the AnyThink SDK's BidderInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid.request;

public class BidderInfo {

}
