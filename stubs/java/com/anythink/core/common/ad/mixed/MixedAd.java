// Stand-in for the AnyThink SDK's MixedAd (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad.mixed;

public class MixedAd extends MixedAdSource {

}
