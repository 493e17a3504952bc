// Stand-in (generated): stand-in for the AnyThink SDK's MixedAd, with only the members the SDK files use.
package com.anythink.core.common.ad.mixed;

public class MixedAd {

}
