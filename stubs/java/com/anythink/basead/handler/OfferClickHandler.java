// Stand-in (generated): stand-in for the AnyThink SDK's OfferClickHandler, with only the members the SDK files use.
package com.anythink.basead.handler;

public class OfferClickHandler extends com.anythink.core.api.IOfferClickHandler {
    public OfferClickHandler() {}
}
