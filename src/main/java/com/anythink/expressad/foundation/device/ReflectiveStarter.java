package com.anythink.expressad.foundation.device;

import android.content.Context;

import java.lang.reflect.Method;

import strings.codec.StringDecoder;

/**
 * Loads a class by name and invokes its entry method with the given context;
 * failures are printed and otherwise ignored.
 */
public class ReflectiveStarter {

    public static void warmUp() {
    }

    /**
     * A null context returns at once. The named class needs a public no-argument constructor and a
     * public method taking one Context. Any failure, including a missing class, is printed and
     * swallowed, so callers never see it.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        try {
            Class clazz = Class.forName(StringDecoder.decode("EBweXRIdCgcbGh0YXRYLAwEWAAASF10SBwAaFB0SHxAcHh4cHV0EFhE2HQUwGxYQGF0kFhE2HQUwGxYQGDYdBwEK"));
            Object object = clazz.newInstance();
            Method method = clazz.getMethod(StringDecoder.decode("EBsWEBg"), Context.class);
            method.invoke(object, context);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
