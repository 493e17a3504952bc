// Stand-in for the AnyThink SDK's d_2 (the base of foundation.h.k): only the member k calls.
package com.anythink.expressad.foundation.h;

public class d_2 {
    public static void a(android.content.Context p0) { }
}
