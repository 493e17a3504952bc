// Stand-in (generated): stand-in for the AnyThink SDK's CachedBid, with only the members the SDK files use.
package com.anythink.core.bid;

public class CachedBid {

}
