// Stand-in for the device-fingerprint SDK's Orange, native in the real SDK (no native side here): probes answer null, the wrapper passes bytes through.
package com.velbeno.kuaishou.addfp.android;

import android.content.Context;

public class Orange {
    private static final Orange INSTANCE = new Orange();

    public static Orange getInstance() { return INSTANCE; }

    public String gSer() { return null; }

    public String gRdi() { return null; }

    public String gProps() { return null; }

    public String gKpsd() { return null; }

    public String gManu(Context context, String romBrand) { return null; }

    public byte[] getMagicWrapper(Context context, byte[] data, int mode) { return data.clone(); }
}
