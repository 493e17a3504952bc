/*
 * getResources returns a context's Resources, or null when the context is null or the call fails.
 * getResourceId resolves a resource name and type against a package name. It prefers the name held
 * by AppContextHolder and falls back to the context's own package name when that is empty.
 */
package com.anythink.expressad.foundation.device;

import android.content.Context;
import android.content.res.Resources;

import com.anythink.expressad.foundation.sdk.AppContextHolder;

import strings.codec.StringDecoder;

/**
 * Resource lookup helpers that guard against null contexts and swallow
 * lookup failures, falling back to null/-1 instead of throwing.
 */
public final class ResourceUtil {

    /**
     * Returned by getResourceId for an empty package name, a null context or a thrown exception.
     * getIdentifier itself returns 0, not -1, for a name it cannot find.
     */
    public static final int NOT_FOUND = -1;

    public static final String TYPE_ID = "id";
    public static final String TYPE_LAYOUT = "layout";
    public static final String TYPE_DRAWABLE = "drawable";
    public static final String TYPE_STYLE = "style";
    public static final String TYPE_COLOR = "color";
    public static final String TYPE_ANIM = "anim";
    public static final String TYPE_STRING = "string";

    public static final String TAG = "ResourceUtil";

    public static Resources getResources(final Context context) {
        Resources resources = null;
        if (context != null) {
            try {
                resources = context.getResources();
            } catch (Exception e) {
                String sb = StringDecoder.decode("IRYAHAYBEBZTFgEBHAFJ") + e.getMessage();
                Logger.d(StringDecoder.decode("IRYAHAYBEBYmBxof"), sb);
            }
        }
        return resources;
    }

    /**
     * Lookup order is AppContextHolder's package name, then context.getPackageName() if that is
     * empty. If both are empty the result is NOT_FOUND, and a null context also leaves it
     * NOT_FOUND.
     */
    public static int getResourceId(final Context context, final String name, final String type) {
        int id = NOT_FOUND;
        final String resName = StringDecoder.decode("IRYAHAYBEBYmBxof");
        try {
            String packageName = "";
            try {
                // A failure here is only logged. packageName stays "", so the context fallback
                // below takes over.
                packageName = AppContextHolder.getInstance().getPackageName();
            } catch (Exception e) {
                Logger.d(resName, StringDecoder.decode("MicgNzgwHB0HFgsHXRQWBzodAAcSHRAWW1pTGgBTHQYfH1MBFgA9Eh4WSQ") + name);
            }
            if (StringUtils.isEmpty(packageName) && context != null) {
                packageName = context.getPackageName();
            }
            if (StringUtils.isEmpty(packageName)) {
                return NOT_FOUND;
            }

            if (context != null) {
                final Resources res = context.getResources();
                id = res.getIdentifier(name, type, packageName);
            }
        } catch (Exception e) {
            final String exception = StringDecoder.decode("IRYAHAYBEBZTHRwHUxUcBh0XUwEWAD0SHhZJ");
            Logger.d(resName, exception + name);
        }

        return id;
    }
}
