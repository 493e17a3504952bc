// Stand-in for the AnyThink SDK's AdTracker (generated from its callers): only the members the SDK files use.
package com.anythink.basead.entity;

public class AdTracker {
    public AdTracker(java.lang.Object p0, java.lang.String p1) {}
}
