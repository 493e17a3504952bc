// Stand-in for the AnyThink SDK's t: permission check (is the named permission granted to this app).
package com.anythink.expressad.foundation.h;

public class t {
    public static boolean a(java.lang.String p0, android.content.Context p1) {
        return p1 != null && p1.checkCallingOrSelfPermission(p0) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }
}
