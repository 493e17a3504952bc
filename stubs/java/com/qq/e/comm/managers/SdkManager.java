// Stand-in for the GDT SDK's SdkManager: keeps the init parameters it is given.
package com.qq.e.comm.managers;

import org.json.JSONObject;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    public JSONObject initParam;

    public static SdkManager getInstance() { return INSTANCE; }

    public JSONObject getInitParam() { return initParam; }
}
