// Stand-in for the device-fingerprint SDK's KWEGIDDFP entry point: keeps the eGid it is given per app and returns it.
package com.velbeno.kuaishou.addfp;

import android.content.Context;

public class KWEGIDDFP {
    private static final KWEGIDDFP INSTANCE = new KWEGIDDFP();
    public String eGid;

    public static KWEGIDDFP instance() { return INSTANCE; }

    public String getEGidLocal(Context context, String sessionGid, boolean refresh) { return eGid; }
}
