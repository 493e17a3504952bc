/*
 * Forwards plugin errors, wrapped with a prefixed message, to a static reporting method found by
 * reflection, caching the lookup and turning all later reports off once any attempt throws.
 */
package com.qq.e.comm.managers.plugin;

import java.lang.reflect.Method;

import strings.codec.StringDecoder;

public class ExceptionReporter {
    public static boolean reportFailed;
    public static Method reportMethod;

    public static void reportException(Throwable throwable, String message) {
        try {
            Exception exception = new Exception(StringDecoder.decode("lfzhl8jFmufqm9zcnM_p") + message, throwable);
            if (!reportFailed) {
                if (reportMethod == null) {
                    reportMethod = Class.forName(StringDecoder.decode("EBweXQcWHRAWHQddEQYUHwpdEAESABsBFgMcAQddMAESABshFgMcAQc"))
                            .getDeclaredMethod(StringDecoder.decode("AxwABzASBxAbFhc2CxAWAwcaHB0"), new Class[]{Throwable.class});
                    reportMethod.setAccessible(true);
                }
                reportMethod.invoke(null, new Object[]{exception});
            }
        } catch (Throwable e) {
            // This flag never resets, so a missing or failing target is probed only once and later
            // calls return immediately.
            reportFailed = true;
        }
    }
}
