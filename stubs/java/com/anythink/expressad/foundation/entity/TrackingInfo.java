// Stand-in for the AnyThink SDK's campaign tracking holder: the show (impression) URL the splash and native controllers open.
package com.anythink.expressad.foundation.entity;

public class TrackingInfo {
    public String showUrl;
    public String getShowUrl() { return showUrl; }
}
