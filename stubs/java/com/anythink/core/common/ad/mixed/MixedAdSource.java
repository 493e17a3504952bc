// Stand-in for the AnyThink SDK's MixedAdSource (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad.mixed;

public class MixedAdSource {

}
