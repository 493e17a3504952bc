/*
 * Creates ad adapter instances by reflection, from either a class name or a class object, by
 * calling the no-argument constructor even when it is not public. createAdapterFromTask uses the
 * task's reward id as the class name and turns any failure into a printed stack trace and a null
 * result. The other two methods pass their reflection exceptions on to the caller.
 */
package com.anythink.core.common.util;

import android.util.Log;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.ad.AdBid2;
import com.anythink.core.common.base.AdapterBase;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import strings.codec.StringDecoder;

public final class AdapterFactory {

    /**
     * Built once in the static initializer; every factory method is static and does not read it.
     */
    public static AdapterFactory instance;
    static {
        instance = new AdapterFactory();
    }

    /**
     * A null name returns null. Otherwise the method loads the class, narrows it to the
     * ATBaseAdAdapter hierarchy and calls its declared no-argument constructor.
     */
    public static ATBaseAdAdapter createAdapter(String clazz) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (clazz != null) {
            // Class.forName throws ClassNotFoundException for an unknown name, and asSubclass
            // throws ClassCastException for a class outside ATBaseAdAdapter; both reach the
            // caller.
            Class<? extends ATBaseAdAdapter> cls = Class.forName(clazz).asSubclass(ATBaseAdAdapter.class);
            if (cls == null) {
                Log.w(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("EBIdUx0cB1MVGh0XUxIXEgMHFgE"));
            }
            Constructor<? extends ATBaseAdAdapter> c = cls.getDeclaredConstructor();
            // Needed so a private or package-private no-argument constructor can still be invoked.
            c.setAccessible(true);
            ATBaseAdAdapter adapter = c.newInstance();
            return adapter;
        }
        return null;
    }

    public static ATBaseAdAdapter createAdapterFromClass(Class<? extends AdapterBase> clazz) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        if (clazz == null) {
            Log.w(StringDecoder.decode("Eh0KBxsaHRg"), StringDecoder.decode("EBIdUx0cB1MVGh0XUxIXEgMHFgE"));
        }
        Constructor<? extends AdapterBase> c = clazz.getDeclaredConstructor();
        c.setAccessible(true);
        // The cast throws ClassCastException if the AdapterBase subclass is not also an
        // ATBaseAdAdapter.
        return (ATBaseAdAdapter) c.newInstance();
    }

    /**
     * Catches Throwable, so a null task, an unknown class name or a failing constructor all yield
     * null instead of an exception.
     */
    public static ATBaseAdAdapter createAdapterFromTask(AdBid2 task) {
        try {
            return AdapterFactory.createAdapter(task.getRewardId());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }
}
