// Stand-in for the AnyThink SDK's TrackExtra (generated from its callers): only the members the SDK files use.
package com.anythink.basead.model;

public class TrackExtra {
    public TrackExtra() {}
    public java.lang.String value;
}
