// Stand-in for the AnyThink SDK's CampaignDataHolder (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.cache;

public class CampaignDataHolder {

}
