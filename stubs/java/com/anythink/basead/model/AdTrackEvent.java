// Stand-in for the AnyThink SDK's AdTrackEvent (generated from its callers): only the members the SDK files use.
package com.anythink.basead.model;

public class AdTrackEvent {
    public AdTrackEvent(java.lang.String p0, java.lang.String p1) {}
    public java.lang.String trackData;
    public com.anythink.basead.model.AdStatusInfo2 statusInfo;
    public boolean resolvedDownload;
    public com.anythink.basead.entity.AdExtraInfo extraInfo;
    public java.lang.Object extraData;
    public com.anythink.basead.model.TrackExtra extra;
}
