/*
 * Builds and caches a Resources object for a separate APK path, keyed by that path.
 * getOrCreateResources checks the shared cache under one lock. On a miss, buildResources creates a
 * fresh AssetManager by reflection, adds the target path and, from API 21, extra paths taken from
 * the host ApplicationInfo, then passes it to createResources. createResources matches the exact
 * runtime class name of the host context's Resources against fixed names and picks a nested
 * factory that builds a new instance of that same class, with fallbacks down to plain Resources.
 */
package com.kwai.sodler.lib.kwai.resources;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.kwad.sdk.utils.ReflectUtils;
import com.kwai.sodler.lib.SodlerLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import strings.codec.StringDecoder;

public final class ResourceHook {
    /**
     * Guards every read and write of resourcesCache done by getOrCreateResources; buildResources
     * takes no lock, so calling it directly skips both the lock and the cache.
     */
    public static final Object cacheLock = new Object();
    /**
     * Maps a target APK path to the Resources built for it; nothing in this class removes entries,
     * and since it is a plain public HashMap, any access outside cacheLock is unsynchronized.
     */
    public static Map<String, Resources> resourcesCache = new HashMap<>();

    /**
     * Chosen when the host Resources class matches the name tested in isFourthVendorResources; the
     * name passed to newInstanceByClassName is that same string, so the result has the host's
     * class.
     */
    public static final class ImplResourcesFactory {
        public static Resources createDefault(Resources sourceResources, AssetManager targetAssetManager) {
            return createWithFallback(sourceResources, targetAssetManager);
        }

        /**
         * Tries three builders in turn: the named class, then the source's own runtime class via
         * ResourcesFallback, then plain Resources.
         */
        public static Resources createWithFallback(Resources sourceResources, AssetManager targetAssetManager) {
            try {
                return createImplResources(sourceResources, targetAssetManager);
            } catch (Exception e1) {
                // The failure is only printed, so creation continues with the next builder instead
                // of propagating.
                e1.printStackTrace();
                try {
                    return ResourcesFallback.createFallbackResources(sourceResources, targetAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    // ResourcesFallback already catches its own exceptions, so this branch runs
                    // only if its final plain constructor threw; the same constructor is then
                    // tried once more here.
                    return new Resources(targetAssetManager,
                            sourceResources.getDisplayMetrics(), sourceResources.getConfiguration());
                }
            }
        }

        public static Resources createImplResources(Resources sourceResources, AssetManager targetAssetManager) {
            Resources resources = (Resources) ReflectUtils.newInstanceByClassName(StringDecoder.decode("Eh0XARwaF10QHB0HFh0HXQEWAF09BhEaEiEWABwGARAWAA"),
                    new Object[]{targetAssetManager, sourceResources.getDisplayMetrics(), sourceResources.getConfiguration()});
            // A null instance counts as a failure and is turned into an exception so
            // createWithFallback moves on to the next builder.
            if (resources == null) {
                throw new RuntimeException(StringDecoder.decode("MBIdUx0cB1MQARYSBxZTIRYAHAYBEBYA"));
            }
            return resources;
        }
    }

    /**
     * Chosen for the class name tested in isFifthVendorResources and instantiates that same name;
     * otherwise it follows the same three-step chain as ImplResourcesFactory.
     */
    public static final class MainResourcesFactory {
        public static Resources createDefault(Resources sourceResources, AssetManager targetAssetManager) {
            return createWithFallback(sourceResources, targetAssetManager);
        }

        public static Resources createWithFallback(Resources sourceResources, AssetManager targetAssetManager) {
            try {
                return createImplResources(sourceResources, targetAssetManager);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return ResourcesFallback.createFallbackResources(sourceResources, targetAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(targetAssetManager,
                            sourceResources.getDisplayMetrics(), sourceResources.getConfiguration());
                }
            }
        }

        public static Resources createImplResources(Resources sourceResources, AssetManager targetAssetManager) {
            Resources resources = (Resources) ReflectUtils.newInstanceByClassName(StringDecoder.decode("Eh0XARwaF10QHB0HFh0HXQEWAF07BCEWABwGARAWAA"),
                    new Object[]{targetAssetManager, sourceResources.getDisplayMetrics(), sourceResources.getConfiguration()});
            // Throwing here rather than returning null is what sends createWithFallback into its
            // fallback branch.
            if (resources == null) {
                throw new RuntimeException(StringDecoder.decode("MBIdUx0cB1MQARYSBxZTIRYAHAYBEBYA"));
            }
            return resources;
        }
    }

    /**
     * Chosen for the class name tested in isThirdVendorResources; unlike the other factories it
     * also needs the host Context, because creation adds two reflective patch steps.
     */
    public static final class ContextResourcesFactory {
        public static Resources createDefault(Context hostContext, Resources sourceResources, AssetManager targetAssetManager) {
            return createWithFallback(hostContext, sourceResources, targetAssetManager);
        }

        /**
         * Same three-step chain as the other factories; only the first step patches the new
         * instance.
         */
        public static Resources createWithFallback(Context hostContext, Resources sourceResources, AssetManager targetAssetManager) {
            try {
                return createAndPatch(hostContext, sourceResources, targetAssetManager);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return ResourcesFallback.createFallbackResources(sourceResources, targetAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(targetAssetManager,
                            sourceResources.getDisplayMetrics(), sourceResources.getConfiguration());
                }
            }
        }

        /**
         * Builds an instance of the host's class, then runs two best-effort steps on it. Each
         * step's exception is logged through SodlerLogger and ignored, so a created instance is
         * returned even if both steps fail.
         */
        public static Resources createAndPatch(Context hostContext, Resources sourceResources, AssetManager targetAssetManager) {
            final String fieldName = StringDecoder.decode("HicbFh4WJRIfBhYA");
            final String logTag = StringDecoder.decode("IRYAHAYBEBYAPhIdEhQWAQ");
            Resources resources = (Resources) ReflectUtils.newInstanceByClassName(StringDecoder.decode("Eh0XARwaF10QHB0HFh0HXQEWAF0lGgUcIRYAHAYBEBYA"),
                    new Object[]{targetAssetManager, sourceResources.getDisplayMetrics(), sourceResources.getConfiguration()});
            if (resources == null) {
                throw new RuntimeException(StringDecoder.decode("MBIdUx0cB1MQARYSBxZTIRYAHAYBEBYA"));
            }

            try {
                // Calls a method on the new instance by reflection, passing the host package name;
                // a failure here does not stop the field copy that follows.
                ReflectUtils.callMethod(resources, StringDecoder.decode("Gh0aBw"), new Object[]{hostContext.getPackageName()});
            } catch (Exception e) {
                SodlerLogger.e(logTag, StringDecoder.decode("EAEWEgcWJRoFHCEWABwGARAWAFMaHRoHUxUSGh8WFw"), e);
            }

            // Copy the field of the same name from the source resources onto the new instance
            try {
                // Any exception from reading the field on the source or writing it on the new
                // instance is caught below, leaving the new instance's own value unchanged.
                Object fieldValue = ReflectUtils.getFieldValue(sourceResources, fieldName);
                ReflectUtils.setField(resources, fieldName, fieldValue);
            } catch (Exception e) {
                SodlerLogger.e(logTag, StringDecoder.decode("EAEWEgcWJRoFHCEWABwGARAWAFMAFgdTHicbFh4WJRIfBhYAUxUSGh8WFw"), e);
            }

            return resources;
        }
    }

    /**
     * Chosen for the class name tested in isSecondVendorResources and instantiates that same name;
     * the chain is the same as in the other factories.
     */
    public static final class SubResourcesFactory {
        public static Resources createDefault(Resources sourceResources, AssetManager targetAssetManager) {
            return createWithFallback(sourceResources, targetAssetManager);
        }

        public static Resources createWithFallback(Resources sourceResources, AssetManager targetAssetManager) {
            try {
                return createImplResources(sourceResources, targetAssetManager);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return ResourcesFallback.createFallbackResources(sourceResources, targetAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(targetAssetManager,
                            sourceResources.getDisplayMetrics(), sourceResources.getConfiguration());
                }
            }
        }

        public static Resources createImplResources(Resources sourceResources, AssetManager targetAssetManager) {
            Resources resources = (Resources) ReflectUtils.newInstanceByClassName(StringDecoder.decode("Eh0XARwaF10QHB0HFh0HXQEWAF0-GgYaIRYAHAYBEBYAOh4DHw"),
                    new Object[]{targetAssetManager, sourceResources.getDisplayMetrics(), sourceResources.getConfiguration()});
            if (resources == null) {
                throw new RuntimeException(StringDecoder.decode("MBIdUx0cB1MQARYSBxZTIRYAHAYBEBYA"));
            }
            return resources;
        }
    }

    /**
     * Chosen for the class name tested in isFirstVendorResources and instantiates that same name
     * with the target AssetManager and the source's metrics and configuration.
     */
    public static final class PlainResourcesFactory {
        public static Resources createDefault(Resources sourceResources, AssetManager targetAssetManager) {
            return createWithFallback(sourceResources, targetAssetManager);
        }

        public static Resources createWithFallback(Resources sourceResources, AssetManager targetAssetManager) {
            try {
                return createImplResources(sourceResources, targetAssetManager);
            } catch (Exception e1) {
                e1.printStackTrace();
                try {
                    return ResourcesFallback.createFallbackResources(sourceResources, targetAssetManager);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return new Resources(targetAssetManager,
                            sourceResources.getDisplayMetrics(), sourceResources.getConfiguration());
                }
            }
        }

        public static Resources createImplResources(Resources sourceResources, AssetManager targetAssetManager) {
            Resources resources = (Resources) ReflectUtils.newInstanceByClassName(StringDecoder.decode("Eh0XARwaF10QHB0HFh0HXQEWAF0-GgYaIRYAHAYBEBYA"),
                    new Object[]{targetAssetManager, sourceResources.getDisplayMetrics(), sourceResources.getConfiguration()});
            if (resources == null) {
                throw new RuntimeException(StringDecoder.decode("MBIdUx0cB1MQARYSBxZTIRYAHAYBEBYA"));
            }
            return resources;
        }
    }

    /**
     * Builds new resources through the constructor of the source resources' own class,
     * falling back to plain {@link Resources}.
     */
    public static final class ResourcesFallback {
        /**
         * Also serves as the second step of every factory's chain and as the branch for any other
         * class not equal to the fixed name in isCustomResources.
         */
        public static Resources createFallbackResources(Resources sourceResources, AssetManager targetAssetManager) {
            return createReflectively(sourceResources, targetAssetManager);
        }

        /**
         * Uses the source's runtime class, so a Resources subclass keeps its type, provided that
         * class has a matching three-argument constructor.
         */
        public static Resources createReflectively(Resources sourceResources, AssetManager targetAssetManager) {
            try {
                Resources resources = (Resources) ReflectUtils.newInstanceWithArgs(sourceResources.getClass(),
                        targetAssetManager, sourceResources.getDisplayMetrics(), sourceResources.getConfiguration());
                if (resources == null) {
                    throw new RuntimeException(StringDecoder.decode("MBIdUx0cB1MQARYSBxZTIRYAHAYBEBYA"));
                }
                return resources;
            } catch (Exception e) {
                return new Resources(targetAssetManager,
                        sourceResources.getDisplayMetrics(), sourceResources.getConfiguration());
            }
        }


    }

    /**
     * The lookup and the build both run inside cacheLock, so concurrent calls for the same path
     * build at most once; calls for different paths also wait for each other.
     */
    @NonNull
    public static Resources getOrCreateResources(final Context base, final Resources resources, final String targetApkPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        synchronized (cacheLock) {
            Resources result = resourcesCache.get(targetApkPath);
            if (result == null) {
                result = buildResources(base, resources, targetApkPath);
                if (result == null) {
                    throw new RuntimeException(StringDecoder.decode("MBIdUx0cB1MQARYSBxYhFgAcBgEQFgBTFRwBUw") + targetApkPath);
                }
                // Only a successful result is stored; if buildResources throws, no entry is added
                // and the next call for that path tries again.
                resourcesCache.put(targetApkPath, result);
            }
            return result;
        }
    }

    public static Resources buildResources(final Context base, final Resources resources, final String targetApkPath)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Create a new AssetManager instance for the target apk
        AssetManager assetManager = (AssetManager) ReflectUtils.newInstance(AssetManager.class);
        // The target APK is added first, before any host paths, using the same reflective method
        // that addSharedLibrary and addAssetPath fall back to.
        ReflectUtils.callMethod(assetManager, StringDecoder.decode("EhcXMgAAFgcjEgcb"), new Object[]{targetApkPath});

        // Host paths are added only from API 21; on older devices the manager holds just the
        // target APK.
        if (Build.VERSION.SDK_INT >= 21) {
            ApplicationInfo applicationInfo = base.getApplicationInfo();
            try {
                // Reads a field of the host ApplicationInfo by reflection; each String element of
                // a non-empty array value is added, and other elements are skipped.
                Object fieldValue = ReflectUtils.readField(applicationInfo, StringDecoder.decode("ARYAHAYBEBY3GgEA"));
                if (fieldValue != null && fieldValue.getClass().isArray()) {
                    // A primitive array would fail this cast with a ClassCastException, which the
                    // catch below absorbs.
                    Object[] array = (Object[]) fieldValue;
                    if (array.length > 0) {
                        for (Object path : array) {
                            if (path instanceof String) {
                                addAssetPath(assetManager, (String) path);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                if (applicationInfo.sharedLibraryFiles != null && applicationInfo.sharedLibraryFiles.length > 0) {
                    String[] libPathArray = applicationInfo.sharedLibraryFiles;
                    for (final String libraryPath : libPathArray) {
                        // Null entries and paths without the fixed suffix are skipped.
                        if (libraryPath != null && libraryPath.endsWith(StringDecoder.decode("XRIDGA"))) {
                            addSharedLibrary(assetManager, libraryPath);
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // The metrics and configuration from the passed resources are used only by
        // createResources' last branch; every factory takes them from base.getResources() instead.
        return createResources(base, assetManager, resources.getDisplayMetrics(), resources.getConfiguration());
    }

    /**
     * Always returns 0 in the code shown, whichever call succeeded. From API 24 it tries one
     * method; below that, or if that call throws, it calls the method used for the target path in
     * buildResources.
     */
    public static int addSharedLibrary(final AssetManager assetManager, final String sharedLibraryPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final int defaultCookie = 0;
        final String fallbackMethodName = StringDecoder.decode("EhcXMgAAFgcjEgcb");
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                String methodName = StringDecoder.decode("EhcXMgAAFgcjEgcbMgAgGxIBFhc_GhEBEgEK");
                ReflectUtils.callMethod(assetManager, methodName, new Object[]{sharedLibraryPath});
                return defaultCookie;
            } else {
                ReflectUtils.callMethod(assetManager, fallbackMethodName, new Object[]{sharedLibraryPath});
            }
        } catch (Throwable e) {
            // If this retry also throws, the exception escapes to the caller.
            ReflectUtils.callMethod(assetManager, fallbackMethodName, new Object[]{sharedLibraryPath});
        }
        return defaultCookie;
    }

    /**
     * Tries one method and, on any Throwable, retries with the method used for the target path; a
     * second failure propagates.
     */
    public static void addAssetPath(final AssetManager assetManager, final String sharedLibraryPath) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            ReflectUtils.callMethod(assetManager, StringDecoder.decode("EhcXPAUWAR8SCiMSBxs"), new Object[]{sharedLibraryPath});
        } catch (Throwable e) {
            ReflectUtils.callMethod(assetManager, StringDecoder.decode("EhcXMgAAFgcjEgcb"), new Object[]{sharedLibraryPath});
        }
    }

    /**
     * These checks compare the exact class name, so a subclass of a listed class does not match.
     */
    public static boolean isFirstVendorResources(Resources resources) {
        return StringDecoder.decode("Eh0XARwaF10QHB0HFh0HXQEWAF0-GgYaIRYAHAYBEBYA").equals(resources.getClass().getName());
    }

    public static boolean isSecondVendorResources(Resources resources) {
        return StringDecoder.decode("Eh0XARwaF10QHB0HFh0HXQEWAF0-GgYaIRYAHAYBEBYAOh4DHw").equals(resources.getClass().getName());
    }

    public static boolean isThirdVendorResources(Resources resources) {
        return StringDecoder.decode("Eh0XARwaF10QHB0HFh0HXQEWAF0lGgUcIRYAHAYBEBYA").equals(resources.getClass().getName());
    }

    public static boolean isFourthVendorResources(Resources resources) {
        return StringDecoder.decode("Eh0XARwaF10QHB0HFh0HXQEWAF09BhEaEiEWABwGARAWAA").equals(resources.getClass().getName());
    }

    public static boolean isFifthVendorResources(Resources resources) {
        return StringDecoder.decode("Eh0XARwaF10QHB0HFh0HXQEWAF07BCEWABwGARAWAA").equals(resources.getClass().getName());
    }

    /**
     * Returns true for every class whose name differs from one fixed name, so it must be tested
     * after the exact-match checks.
     */
    public static boolean isCustomResources(Resources resources) {
        return !StringDecoder.decode("Eh0XARwaF10QHB0HFh0HXQEWAF0hFgAcBgEQFgA").equals(resources.getClass().getName());
    }

    // Picks a factory that matches the runtime class of the context's resources
    public static Resources createResources(
            final Context base,
            final AssetManager assetManager,
            final DisplayMetrics metrics,
            final Configuration configuration
    ) {
        // Class detection uses the context's own Resources, not the resources passed to
        // buildResources.
        Resources oldResources = base.getResources();

        // Each vendor name is a distinct exact string, so at most one of these branches can match;
        // their order matters only relative to the isCustomResources branch.
        if (isFirstVendorResources(oldResources)) {
            return PlainResourcesFactory.createDefault(oldResources, assetManager);
        } else if (isSecondVendorResources(oldResources)) {
            return SubResourcesFactory.createDefault(oldResources, assetManager);
        } else if (isFifthVendorResources(oldResources)) {
            return MainResourcesFactory.createDefault(oldResources, assetManager);
        } else if (isThirdVendorResources(oldResources)) {
            // This is the only factory given the context, which it needs to supply the package
            // name.
            return ContextResourcesFactory.createDefault(base, oldResources, assetManager);
        } else if (isFourthVendorResources(oldResources)) {
            return ImplResourcesFactory.createDefault(oldResources, assetManager);
        } else if (isCustomResources(oldResources)) {
            return ResourcesFallback.createFallbackResources(oldResources, assetManager);
        }
        // Reached only when the class name equals the fixed name in isCustomResources, and only
        // here are the passed metrics and configuration used.
        return new Resources(assetManager, metrics, configuration);
    }

}
