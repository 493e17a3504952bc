/*
 * Performs the same positive-dimension check as DomainSameSdkChecker, and returns false for a null
 * context or any thrown lookup error. It also exposes prepare, whose body is empty.
 */
package com.anythink.expressad.foundation.device;

import android.content.Context;
import android.content.res.Resources;

import strings.codec.StringDecoder;

public class DomainSameTool {

    public static String TAG = "DomainSameTool";
    
    /**
     * Has no body, so calling it has no effect.
     */
    public static void prepare(Context ctx) {
    }

    public static boolean hasDimenResource(Context context) {
        if (null == context) {
            return false;
        }

        try {
            final Resources res = context.getResources();

            // 根据resId获取资源时，在未找到时会抛出异常
            return res.getDimensionPixelSize(res.getIdentifier(StringDecoder.decode("HRIFGhQSBxocHSwREgEsGxYaFBsH"), StringDecoder.decode("FxoeFh0"), StringDecoder.decode("Eh0XARwaFw"))) > 0;
        } catch (Throwable e) {
            Logger.e(TAG, e.getMessage(), e);
        }

        return false;
    }
}
