// Stand-in for the AnyThink SDK's CampaignDataHolder (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.mbbanner.load.model;

public class CampaignDataHolder {

}
