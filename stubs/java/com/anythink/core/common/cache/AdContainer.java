// Stand-in for the AnyThink SDK's AdContainer (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.cache;

public class AdContainer extends com.anythink.expressad.out.TemplateBannerView {

}
