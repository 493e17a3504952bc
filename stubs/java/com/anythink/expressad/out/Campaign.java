// Stand-in for the AnyThink SDK's Campaign (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class Campaign extends com.anythink.expressad.foundation.entity.CampaignInfo {

}
