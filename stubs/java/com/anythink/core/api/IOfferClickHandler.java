// Stand-in for the AnyThink SDK's IOfferClickHandler (generated from its callers): only the members the SDK files use.
package com.anythink.core.api;

public class IOfferClickHandler {

}
