/*
 * Loads a code plugin for the SDK in the background and hands out factories built from it. The
 * constructor queues init on a single-thread executor unless no-plugin mode is on. The init task
 * takes a cross-process file lock, keeps an installed plugin whose version is at least the
 * built-in one or else copies the bundled asset, then builds a DexClassLoader over the chosen
 * file. Getters block on initFuture before reading the version or class loader. getFactory loads
 * the mapped factory class and calls its static creation method with the context and the toJson
 * metadata, and getPOFactory caches that result and retries once with fallback.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PM {
    /**
     * A single thread runs re-inits from getPOFactory in order after earlier ones, so two init
     * tasks never overlap.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context appContext;
    public DexClassLoader pluginClassLoader;
    public Future<Boolean> initFuture;
    public volatile int pluginVersion;
    public volatile POFactory poFactory;
    public String pluginSig;
    /**
     * Held open after a successful tryLockUpdate, because the channel lock lasts only while this
     * file stays open.
     */
    public RandomAccessFile lockFile;
    /**
     * When true, loadInstalledPlugin returns false at once, so init copies the built-in asset
     * instead.
     */
    public boolean fallback;
    public int loadTime;
    public String pluginId;
    /**
     * Only the lock holder checks update files and may copy the asset; installPlugin returns false
     * without it.
     */
    public boolean lockAcquired;
    public File pluginFile;
    public final PluginListener listener;
    public boolean pluginReady = false; // 当前加载到的插件是否是可用的

    public PM(Context context, PluginListener pluginListener) {
        this.appContext = context.getApplicationContext();

        this.listener = pluginListener;

        PluginAssetInstaller.getProcessName(context);
        if(!SDKStatus.isNoPlugin){
            startAsyncInit();
        }
    }


    public final void startAsyncInit() {
        pluginReady = false;

        SharedPreferences sp = appContext.getSharedPreferences(StringDecoder.decode("AAcSAQcsEAESABs"), Context.MODE_PRIVATE);
        // A stored count of 2 or more forces fallback, and removing the key lets the next start
        // load normally again.
        if (sp.getInt(StringDecoder.decode("EAESABssEBwGHQc"), 0) >= 2) {
            fallback = true;
            sp.edit().remove(StringDecoder.decode("EAESABssEBwGHQc")).commit();
            GDTLogger.e(StringDecoder.decode("lvnTm87Ole_flu_Dlfzhl8jF"));
        }
        // The task always returns true; success shows only in pluginClassLoader and the fields set
        // by the load paths.
        initFuture = executor.submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                long start = System.currentTimeMillis();
                // The lock is tried until it succeeds once; re-inits keep the file that is already
                // held.
                if (!lockAcquired) {
                    lockAcquired = tryLockUpdate();
                }
                // With no plugin found or copied, createClassLoader is skipped and
                // pluginClassLoader keeps its earlier value.
                if (loadPlugin(PM.this)) {
                    createClassLoader(PM.this);
                }
                // Elapsed milliseconds of the whole init task, sent as part of toJson.
                loadTime = (int) (System.currentTimeMillis() - start);
                return true;
            }
        });
    }

    public static boolean loadPlugin(PM pluginManager) {
        boolean installed = false;
        try {
            GDTLogger.d(StringDecoder.decode("JxoeFiAHEgMsMTY1PCE2LCM_JjQ6PSw6PTonSQ") + System.currentTimeMillis());
            // Short-circuit: the asset is copied only when no usable installed plugin exists, and
            // a throw from either path yields false after reporting.
            installed = pluginManager.loadInstalledPlugin() || pluginManager.installPlugin();
        } catch (Throwable t) {
            GDTLogger.e(StringDecoder.decode("lfzhl8jFlvnTm87OlvTJlP3Dls_xlsvL"), t);
            ExceptionReporter.reportException(t, t.getMessage());
        } finally {
            GDTLogger.d(StringDecoder.decode("JxoeFiAHEgMsMjUnNiEsIz8mNDo9LDo9OidJ") + System.currentTimeMillis());
        }
        return installed;
    }

    public static void createClassLoader(PM pluginManager) {
        GDTLogger.d(StringDecoder.decode("Ix8GFBodNRofFkl6") + (pluginManager.pluginFile == null ? StringDecoder.decode("HQYfHw") : pluginManager.pluginFile.getAbsolutePath()));
        // Needs the signature and file set by a load path; otherwise the loader is cleared so
        // getFactory throws on null.
        if (!SDKStatus.isNoPlugin && pluginManager.pluginSig != null && pluginManager.pluginFile != null) {
            try {
                // Parenting on PM's own loader lets plugin classes resolve host SDK types such as
                // POFactory.
                pluginManager.pluginClassLoader = new DexClassLoader(pluginManager.pluginFile.getAbsolutePath(), PluginPaths.getOptimizedDir(pluginManager.appContext).getAbsolutePath(), null, pluginManager.getClass().getClassLoader());
                if (pluginManager.listener != null) {
                    pluginManager.listener.onLoadSuccess();
                }
            } catch (Throwable e) {
                GDTLogger.e(StringDecoder.decode("lfzhl8jFMB8SAAA_HBIXFgGV7fea89OW_OKU5-yWz_GWy8s"), e);
                if (pluginManager.listener != null) {
                    pluginManager.listener.onLoadFail();
                }
                ExceptionReporter.reportException(e, e.getMessage());
            }
        } else if (!SDKStatus.isNoPlugin) {
            pluginManager.pluginClassLoader = null;
        }
    }

    public POFactory getPOFactory() throws PluginException {
        // Double-checked locking; poFactory is volatile, so the unsynchronized read sees a fully
        // built factory.
        if (poFactory == null) {
            synchronized (this) {
                if (poFactory == null) {
                    try {
                        poFactory = getFactory(POFactory.class);
                    } catch (PluginException e) {
                        // Only a plugin marked ready gets one retry: fallback plus a re-init
                        // queued behind the old task, and getFactory then waits on the new future,
                        // so the built-in asset is used; a second failure propagates.
                        if (pluginReady) {
                            GDTLogger.e(StringDecoder.decode("lfzhl8jFlvnTm87Omufqm9zcnM__lujtmvPzlvvDlvX2lM7dlPr7le_f"));
                            fallback = true;
                            startAsyncInit();
                            poFactory = getFactory(POFactory.class);
                        } else {
                            throw e;
                        }
                    }
                }
            }
        }
        return poFactory;
    }

    public int getPluginVersion() {
        if (SDKStatus.isNoPlugin) {
            // No-plugin mode returns this fixed version without waiting on init.
            return 1380;
        }
        if (initFuture != null) {
            try {
                // Waits for init and ignores its failure or interruption, so the version stays 0
                // if no load path ever succeeded.
                initFuture.get();
            } catch (ExecutionException ignored) {
            } catch (InterruptedException ignored) {
            }
        }
        return pluginVersion;
    }

    public <T> T getFactory(Class<T> cls) throws PluginException {
        if (initFuture != null) {
            try {
                initFuture.get();
            } catch (ExecutionException ignored) {
            } catch (InterruptedException ignored) {
            }
        }
        GDTLogger.d(StringDecoder.decode("NBYHNRIQBxwBCjodAAcSEBYVHAE6HQcWARUSEBZJ") + cls);
        // The host loader is used in no-plugin mode or when no asset signature exists; otherwise
        // the plugin loader, which may be null.
        ClassLoader classLoader = (SDKStatus.isNoPlugin || Sig.ASSET_PLUGIN_SIG == null) ? PM.class.getClassLoader() : this.pluginClassLoader;
        GDTLogger.d(StringDecoder.decode("Ix8GFBodMB8SAAA_HBIXFgFTGgBTAxIBFh0H") + (PM.class.getClassLoader() == classLoader));
        if (classLoader == null) {
            throw new PluginException(StringDecoder.decode("NRIaH1MHHFMaHRoHUzQ3JzI3Iz8GFBodXyMfBhQaHTAfEgAAPxwSFxYBU05OUx0GHx9IBBsaHxZTHxwSFxodFFMVEhAHHAEKUxoeAx9TFRwBSQ") + cls);
        }
        try {
            // Only POFactory has a mapped name, so any other interface ends in a PluginException.
            String factoryClassName = factoryClassNames.get(cls);
            if (TextUtils.isEmpty(factoryClassName)) {
                throw new PluginException(StringDecoder.decode("FRIQBxwBClNTGh4DHxYeFh0HGhwdUx0SHhZTGgBTHRwHUwADFhAaFRoWF1MVHAFTGh0HFgEVEhAWSQ") + cls.getName());
            }
            Class<?> factoryClass = classLoader.loadClass(factoryClassName);
            // The creation method is static, taking a Context and the JSON metadata; a wrong
            // return type fails in cast and is wrapped below.
            Method method = factoryClass.getDeclaredMethod(StringDecoder.decode("FBYHOh0ABxIdEBY"), Context.class, JSONObject.class);
            T factory = cls.cast(method.invoke(factoryClass, appContext, toJson()));
            GDTLogger.d(StringDecoder.decode("IBYBBRoQFjcWHxYUEgcWNRIQBxwBClNO") + factory);
            return factory;
        } catch (Throwable e) {
            throw new PluginException(StringDecoder.decode("NRIaH1MHHFMUFgcVEhAHHAEKUxoeAx8WHhYdB1MaHQAHEh0QFlMVHAFTGh0HFgEVEhAWSQ") + cls.getName(), e);
        }
    }


    public final boolean installPlugin() {
        // Keeps writers without the lock off the shared plugin files.
        if (!lockAcquired) {
            return false;
        }
        try {
            PluginAssetInstaller.copyAssetPlugin(appContext, PluginPaths.getPluginFile(appContext), PluginPaths.getInfoFile(appContext));
            pluginSig = Sig.ASSET_PLUGIN_SIG;
            pluginFile = PluginPaths.getPluginFile(appContext);
            // pluginReady stays false here, so a later factory failure on the copied asset is not
            // retried.
            pluginVersion = SDKStatus.getBuildInPluginVersion();
            return true;
        } catch (Throwable e) {
            GDTLogger.e(StringDecoder.decode("lfzhl8jFlvvultT4lv_lltfCm8fWUw"));
            ExceptionReporter.reportException(e, e.getMessage());
            return false;
        }
    }

    public final boolean loadInstalledPlugin() {
        if (fallback) {
            return false;
        }

        if (lockAcquired) {
            PluginInfoReader updatePluginInfoReader = new PluginInfoReader(PluginPaths.getUpdatePluginFile(appContext), PluginPaths.getUpdateInfoFile(appContext));
            // The result of matching the update files against the installed ones is only logged
            // here.
            if (updatePluginInfoReader.verify()) {
                boolean matched = updatePluginInfoReader.matchesFiles(PluginPaths.getPluginFile(appContext), PluginPaths.getInfoFile(appContext));
                GDTLogger.d(StringDecoder.decode("PRYLBzYLGgAHXyYDFxIHFhdO") + matched);
            }
        }
        PluginInfoReader installPluginInfoReader = new PluginInfoReader(PluginPaths.getPluginFile(appContext), PluginPaths.getInfoFile(appContext));
        if (installPluginInfoReader.verify()) {
            // For example, an installed 1300 against a built-in 1380 is rejected and init falls
            // through to the asset copy.
            if (installPluginInfoReader.getVersion() >= SDKStatus.getBuildInPluginVersion()) {
                pluginSig = installPluginInfoReader.getSignature();
                pluginVersion = installPluginInfoReader.getVersion();
                pluginFile = PluginPaths.getPluginFile(appContext);
                pluginId = installPluginInfoReader.getRawInfo();
                pluginReady = true;
                return true;
            } else {
                GDTLogger.d(StringDecoder.decode("HxIAB1MGAxcSBxYXUwMfBhQaHVMFFgEAGhwdU04") + pluginVersion + StringDecoder.decode("SBIAABYHUwMfBhQaHVMFFgEAGhwdTg") + SDKStatus.getBuildInPluginVersion());
            }
        }
        return false;
    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Blocks on initFuture, so init must have finished before this is called.
            int pluginVersion = getPluginVersion();
            // The id is sent only for large versions: 10001 includes it, 1380 omits it.
            if (pluginVersion > 10000) {
                jsonObject.put(StringDecoder.decode("BRIA"), pluginId);
            }
            jsonObject.put(StringDecoder.decode("AwU"), pluginVersion);
            jsonObject.put(StringDecoder.decode("ABoU"), pluginSig);
            jsonObject.put(StringDecoder.decode("EgMDOhc"), com.qq.e.comm.managers.SdkManager.getInstance().getInitParam());
            jsonObject.put(StringDecoder.decode("Ax0"), PluginAssetInstaller.getProcessName(appContext));
            jsonObject.put(StringDecoder.decode("GhAH"), loadTime);
            jsonObject.put(StringDecoder.decode("HgYD"), lockAcquired);
        } catch (JSONException ignored) {
        }
        return jsonObject;
    }

    public boolean tryLockUpdate() {
        try {
            File lockFile = PluginPaths.getLockFile(appContext);
            // On first use the lock file is created and a marker written before it is opened.
            if (!lockFile.exists()) {
                lockFile.createNewFile();
                PluginPaths.writeMarker(StringDecoder.decode("HxwQGA"), lockFile);
            }
            if (lockFile.exists()) {
                this.lockFile = new RandomAccessFile(lockFile, StringDecoder.decode("AQQ"));
                // tryLock does not block; a lock held by another process gives null, and the file
                // is closed so false is returned. A lock already held inside this JVM throws,
                // which the catch also turns into false.
                if (this.lockFile.getChannel().tryLock() != null) {
                    this.lockFile.writeByte(0x25);
                    return true;
                }
                this.lockFile.close();
                this.lockFile = null;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * Maps each factory interface to the implementation class name that getFactory loads through
     * the chosen class loader.
     */
    public static final Map<Class<?>, String> factoryClassNames = new HashMap<Class<?>, String>() {{
        put(POFactory.class, StringDecoder.decode("EBweXQICXRZdEBweHl0DHwYUGh1dIzw1EhAHHAEKOh4DHw"));
    }};

}
