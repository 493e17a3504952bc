// Stand-in (generated): stand-in for the AnyThink SDK's ATRewardInfo, with only the members the SDK files use.
package com.anythink.core.api;

public class ATRewardInfo {

}
