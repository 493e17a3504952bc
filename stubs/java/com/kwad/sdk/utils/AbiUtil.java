// Stand-in for the Kuaishou SDK's AbiUtil: whether the process runs a 64-bit ARM ABI.
package com.kwad.sdk.utils;

import android.content.Context;
import android.os.Build;

public final class AbiUtil {
    public static boolean isArm64(Context context) {
        String[] abis = Build.SUPPORTED_64_BIT_ABIS;
        return abis != null && abis.length > 0 && abis[0].startsWith("arm64");
    }
}
