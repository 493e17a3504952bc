// Stand-in for the AnyThink SDK's DirectOfferInfo (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.ad;

public class DirectOfferInfo extends AbstractTrackingEntity {

}
