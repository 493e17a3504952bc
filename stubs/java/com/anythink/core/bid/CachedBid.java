// Stand-in for the AnyThink SDK's CachedBid (generated from its callers): only the members the SDK files use.
package com.anythink.core.bid;

public class CachedBid {

}
