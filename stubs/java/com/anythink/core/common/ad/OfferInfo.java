// Stand-in for the AnyThink SDK's OfferInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class OfferInfo extends AbstractTrackingEntity {

}
