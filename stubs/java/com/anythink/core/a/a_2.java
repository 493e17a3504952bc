// Stand-in for the AnyThink SDK's a_2 (ad show/click stats per network type): only the members the SDK files use.
package com.anythink.core.a;

import com.anythink.core.common.ad.ad;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    private static a_2 sInstance;
    public final Map<Integer, Map<String, ad>> stats = new ConcurrentHashMap<>();
    public static synchronized a_2 a(android.content.Context p0) { if (sInstance == null) sInstance = new a_2(); return sInstance; }
    public Map<String, ad> a(int networkType) { return stats.get(networkType); }
}
