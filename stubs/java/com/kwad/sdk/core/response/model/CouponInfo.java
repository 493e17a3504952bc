// Stand-in for the Kuaishou SDK's CouponInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.core.response.model;

public class CouponInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String displayName;
    public String displayTitle;
    public String displayValue;
    public String displayBase;
    public String displayType;
    public String displayActionWords;
    public String displayDiscount;
}
