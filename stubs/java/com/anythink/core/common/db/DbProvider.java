// Stand-in (generated): stand-in for the AnyThink SDK's DbProvider, with only the members the SDK files use.
package com.anythink.core.common.db;

public class DbProvider {
    public static com.anythink.core.common.db.DbProvider getInstance(android.content.Context p0) { return null; }
}
