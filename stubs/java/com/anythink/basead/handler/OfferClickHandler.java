// Stand-in for the AnyThink SDK's OfferClickHandler (generated from its callers): only the members the SDK files use.
package com.anythink.basead.handler;

public class OfferClickHandler extends com.anythink.core.api.IOfferClickHandler {
    public OfferClickHandler() {}
}
