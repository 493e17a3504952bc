// Stand-in for the device-fingerprint SDK's ResponseDfpCallback: told when collecting fails.
package com.velbeno.kuaishou.addfp;

public interface ResponseDfpCallback {
    void onFailed(int code, String message);
}
