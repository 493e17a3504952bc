// Stand-in (generated): stand-in for the AnyThink SDK's w, with only the members the SDK files use.
package com.anythink.core.common;

public class w {
    public static java.lang.Object a(android.content.Context p0) { return null; }
}
