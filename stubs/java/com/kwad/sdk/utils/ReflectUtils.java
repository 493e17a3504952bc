// Stand-in for the Kuaishou SDK's ReflectUtils: reflective calls, field access and construction; null when the target is missing.
package com.kwad.sdk.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtils {
    private static Field findField(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) {
            return t;
        }
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == boolean.class) return Boolean.class;
        if (t == float.class) return Float.class;
        if (t == double.class) return Double.class;
        if (t == byte.class) return Byte.class;
        if (t == short.class) return Short.class;
        return Character.class;
    }

    public static Object callMethod(Object target, String name, Object... args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && fits(m.getParameterTypes(), args)) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, args);
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public static Object getFieldValue(Object target, String name) {
        Field f = findField(target.getClass(), name);
        try {
            return f == null ? null : f.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    public static Object readField(Object target, String name) {
        return getFieldValue(target, name);
    }

    public static boolean setField(Object target, String name, Object value) {
        Field f = findField(target.getClass(), name);
        try {
            if (f != null) {
                f.set(target, value);
                return true;
            }
        } catch (IllegalAccessException ignored) {
            // not set
        }
        return false;
    }

    public static Object newInstanceWithArgs(Class<?> type, Object... args) {
        for (Constructor<?> ctor : type.getDeclaredConstructors()) {
            if (fits(ctor.getParameterTypes(), args)) {
                try {
                    ctor.setAccessible(true);
                    return ctor.newInstance(args);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static Object newInstance(Class<?> type) {
        return newInstanceWithArgs(type);
    }

    public static Object newInstanceByClassName(String className, Object... args) {
        try {
            return newInstanceWithArgs(Class.forName(className), args);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Object newInstance(String className, Object... args) {
        return newInstanceByClassName(className, args);
    }
}
