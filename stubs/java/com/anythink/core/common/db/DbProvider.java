// Stand-in for the AnyThink SDK's DbProvider (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.db;

public class DbProvider {
    public static com.anythink.core.common.db.DbProvider getInstance(android.content.Context p0) { return null; }
}
