// Stand-in (generated): stand-in for the AnyThink SDK's CampaignDataHolder, with only the members the SDK files use.
package com.anythink.core.common.cache;

public class CampaignDataHolder {

}
