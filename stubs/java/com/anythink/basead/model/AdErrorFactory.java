// Stand-in for the AnyThink SDK's AdErrorFactory (generated from its callers): only the members the SDK files use.
package com.anythink.basead.model;

public class AdErrorFactory {
    public static com.anythink.basead.model.StringPair create(java.lang.String p0, java.lang.String p1) { return new com.anythink.basead.model.StringPair(p0, p1); }
    public static com.anythink.basead.model.StringPair createError(java.lang.String p0, java.lang.String p1) { return new com.anythink.basead.model.StringPair(p0, p1); }
}
