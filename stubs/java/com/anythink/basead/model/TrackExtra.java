// Stand-in (generated): stand-in for the AnyThink SDK's TrackExtra, with only the members the SDK files use.
package com.anythink.basead.model;

public class TrackExtra {
    public TrackExtra() {}
}
