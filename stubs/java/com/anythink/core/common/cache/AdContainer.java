// Stand-in (generated): stand-in for the AnyThink SDK's AdContainer, with only the members the SDK files use.
package com.anythink.core.common.cache;

public class AdContainer extends com.anythink.expressad.out.TemplateBannerView {

}
