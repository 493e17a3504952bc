// Stand-in (generated): stand-in for the AnyThink SDK's BidderInfo, with only the members the SDK files use.
package com.anythink.core.bid.request;

public class BidderInfo {

}
