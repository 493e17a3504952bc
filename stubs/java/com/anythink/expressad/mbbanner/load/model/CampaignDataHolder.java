// Stand-in (generated): stand-in for the AnyThink SDK's CampaignDataHolder, with only the members the SDK files use.
package com.anythink.expressad.mbbanner.load.model;

public class CampaignDataHolder {

}
