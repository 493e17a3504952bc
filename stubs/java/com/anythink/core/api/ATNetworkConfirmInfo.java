// Stand-in (generated): stand-in for the AnyThink SDK's ATNetworkConfirmInfo, with only the members the SDK files use.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {

}
