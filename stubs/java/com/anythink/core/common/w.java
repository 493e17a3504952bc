// Stand-in for the AnyThink SDK's w (per-network bid records kept by network type): only the members the SDK files use.
package com.anythink.core.common;

import com.anythink.core.common.ad.ak;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class w {
    private static w sInstance;
    public final Map<String, ak.a_2[]> records = new ConcurrentHashMap<>();
    public static synchronized w a(android.content.Context p0) { if (sInstance == null) sInstance = new w(); return sInstance; }
    public void a(String networkType, String adSourceId, ak.a_2 info1, ak.a_2 info2) { records.put(networkType, new ak.a_2[]{info1, info2}); }
    public void a(String networkType) { records.remove(networkType); }
}
