// Stand-in (generated): stand-in for the AnyThink SDK's BaseConfig, with only the members the SDK files use.
package com.anythink.core.common.ad;

public class BaseConfig {

}
