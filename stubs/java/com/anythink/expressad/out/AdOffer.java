// Stand-in for the AnyThink SDK's AdOffer (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.out;

public class AdOffer {
    public java.lang.Object offerId;
    public java.lang.Object getOfferId() { return offerId; }
}
