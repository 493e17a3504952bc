/*
 * Loads the plugin a task asks for and reports the outcome through the task environment's
 * callback. A plugin already loaded for the task id is reused from a concurrent map. Otherwise the
 * loader resolves the plugin info and keeps only the pending cached entry whose version matches,
 * removing every other version. With no match it starts a download; with a match it creates the
 * plugin from the cached path and installs it. Every route through execute ends in finishTask
 * (directly or via failTask) or in cancel, and these decide whether notifyLoaded, notifyError or
 * notifyCancel fires.
 */
package com.kwai.sodler.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwai.sodler.lib.core.Environment;
import com.kwai.sodler.lib.core.Loader;
import com.kwai.sodler.lib.core.Plugin;
import com.kwai.sodler.lib.core.Task;
import com.kwai.sodler.lib.ext.PluginError;
import com.kwai.sodler.lib.kwai.kwai.ClassLoaderHook;
import com.kwai.sodler.lib.model.PluginEntry;
import com.kwai.sodler.lib.model.PluginInfo;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import strings.codec.StringDecoder;

/**
 * 插件加载器
 */
public final class PluginLoader implements Loader {
    /**
     * Plugins keyed by task id. Entries enter only through cachePlugin, which admits only plugins
     * whose isLoaded() is true at that moment, so later tasks for the same id reuse one instance.
     */
    public final ConcurrentHashMap<String, Plugin> loadedPlugins;
    public final Context mContext;

    public PluginLoader(Context context) {
        this.loadedPlugins = new ConcurrentHashMap<>();
        // The application context is the one later used for the Wi-Fi check and for plugin.load.
        // The class loader hook is applied only when the caller's class loader is a
        // BaseDexClassLoader, and any exception from it is logged and swallowed so construction
        // still succeeds.
        this.mContext = context.getApplicationContext();
        try {
            ClassLoader classLoader = context.getClassLoader();
            if (classLoader instanceof BaseDexClassLoader) {
                ClassLoaderHook.hook((BaseDexClassLoader) classLoader);
            }
        } catch (Exception e) {
            SodlerLogger.e(StringDecoder.decode("IBwXHxYBXR8cEhcWAQ"), StringDecoder.decode("NwUSIxIHGzAfEgAAPxwSFxYBXRodGRYQB1MVEhofFhc"), e);
        }
    }

    /**
     * Runs one load attempt and returns the same task, with the result left in its state and
     * plugin fields. Cancellation is checked before beginAttempt, so a task already canceled gets
     * state -7 and notifyCancel and no attempt is counted.
     */
    @Override // com.kwai.sodler.lib.core.Loader
    public final Task execute(@NonNull Task task) {
        new StringBuilder(StringDecoder.decode("PxwSFxodFFMDHwYUGh1fUxoXU05T")).append(task.getId());
        task.setAction(StringDecoder.decode("PxwSFw"));
        startTask(task);
        if (task.isCanceled()) {
            cancel(task);
            return task;
        }
        task.beginAttempt();
        Plugin plugin = this.loadedPlugins.get(task.getId());
        String decode = StringDecoder.decode("PxwSF1MDHwYUGh1TAAYQEBYAAF9TAxIHG1NOUw");
        // A plugin that is mapped and still loaded short-circuits everything: state 0 makes
        // finishTask call notifyLoaded with it.
        if (plugin != null && plugin.isLoaded()) {
            task.setPlugin(plugin);
            new StringBuilder(decode).append(plugin.getPath());
            task.setState(0);
            finishTask(task);
            return task;
        } else {
            List<PluginEntry> pendingList = task.getPendingList();
            PluginInfo resolve = PluginResolver.resolve(task);
            // Without resolvable plugin info the task ends with state -1. Unless an error is
            // already stored, finishTask then reports a LoadError 4011.
            if (resolve == null) {
                task.setState(-1);
                finishTask(task);
                return task;
            } else {
                PluginEntry pluginEntry = null;
                if (pendingList != null && !pendingList.isEmpty()) {
                    // A pending entry whose version equals the resolved version is kept; if
                    // several share it, the last one wins. Every other entry's version is removed
                    // from the repository, so only the resolved version stays cached.
                    for (PluginEntry pluginEntry2 : pendingList) {
                        if (resolve.version.equals(pluginEntry2.version)) {
                            pluginEntry = pluginEntry2;
                        } else {
                            task.getEnvironment().getRepository().removeOld(task.getId(), pluginEntry2.version);
                        }
                    }
                }
                if (pluginEntry == null) {
                    // The download is refused when Wi-Fi is not connected and either the plugin
                    // requires Wi-Fi or mobile data is allowed but this is a retry. Example on
                    // mobile data: requireWifi false, allowMobile true and retry count 0 proceeds;
                    // the same with retry count 1 fails with NotWifiDownloadError 2007. With both
                    // flags false, the download proceeds.
                    if (!NetworkUtils.isWifiConnected(this.mContext) && (resolve.requireWifi || (resolve.allowMobile && task.getRetryCount() > 0))) {
                        failTask(task, new PluginError.NotWifiDownloadError(StringDecoder.decode("OgdTEBIdUxEWUxccBB0fHBIXFhdTHB0fClMcHVMkGjUa"), 2007));
                        return task;
                    }
                    // The task state checked below decides what follows the download request: only
                    // state 1 goes on to install, and any other state goes straight to finishTask.
                    task.getEnvironment().getDownloader().startDownload(task);
                } else {
                    // The cached path serves as both plugin path and installed path. State 1 marks
                    // the task as ready to install, which is exactly what the check below tests.
                    String cachedPath = task.getEnvironment().getRepository().getCachedPath(pluginEntry.pluginId, pluginEntry.version);
                    new StringBuilder(StringDecoder.decode("Xl5eXl5eXpXv35bvw5bEwZbe65bv215eXl5eXl5e")).append(cachedPath);
                    task.setPluginPath(cachedPath);
                    task.setInstalledPath(cachedPath);
                    task.setState(1);
                    task.setVersion(pluginEntry.version);
                }
                // Only state 1 with a non-empty path is installed. An empty path ends the task
                // with state -1.
                if (task.getState() == 1) {
                    String pluginUrl = task.getPluginPath();
                    new StringBuilder(StringDecoder.decode("Xl5eXl5eXpXox5Xlw5X745b57JX75Zvz9pv9xJb85Zb7w5Xv35bvw5X745b57F5eXl5eXl5eXl5eXg")).append(pluginUrl);
                    if (!TextUtils.isEmpty(pluginUrl)) {
                        // The factory is chosen by the path and builds the plugin from the
                        // resolved info. Cancellation is checked again, so a task canceled during
                        // creation is never installed.
                        Plugin create = task.getPluginFactory(pluginUrl).create(resolve);
                        if (task.isCanceled()) {
                            cancel(task);
                            return task;
                        }
                        try {
                            task.setPlugin(installPlugin(task, create));
                            new StringBuilder(decode).append(pluginUrl);
                            task.setState(0);
                            finishTask(task);
                            return task;
                        } catch (PluginError.LoadError | PluginError.InstallError e) {
                            failTask(task, e);
                            return task;
                        } catch (Throwable th) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode("PxwSF1MDHwYUGh1TFRIaHxYXX1MDEgcbU05T")).append(pluginUrl);
                            SodlerLogger.e(StringDecoder.decode("IBwXHxYBXR8cEhcWAQ"), sb.toString(), th);
                            failTask(task, new PluginError.InstallError(StringDecoder.decode("PxwSF1McAVMaHQAHEh8fUwMfBhQaHVMVEhofFhc"), 4004));
                            return task;
                        }
                    } else {
                        task.setState(-1);
                        finishTask(task);
                        return task;
                    }
                } else {
                    finishTask(task);
                    return task;
                }
            }
        }
    }

    /**
     * Returns the mapped plugin only while it is loaded; an entry that is no longer loaded yields
     * null, the same as a missing id. Being synchronized like cachePlugin, a lookup cannot
     * interleave with an insert.
     */
    @Override // com.kwai.sodler.lib.core.Loader
    public final synchronized Plugin getPlugin(String id) {
        Plugin plugin;
        plugin = this.loadedPlugins.get(id);
        if (plugin == null || plugin.isLoaded()) {
        } else {
            plugin = null;
        }
        return plugin;
    }

    /**
     * Sets state -5 and stores the error before finishTask, so finishTask's error branch forwards
     * this PluginError unchanged.
     */
    private void failTask(Task task, PluginError pluginError) {
        new StringBuilder(StringDecoder.decode("HB02AQEcAVMABxIHFlNOUw")).append(task.getState());
        task.setState(-5);
        task.setError(pluginError);
        finishTask(task);
    }

    public static void startTask(Task task) {
        new StringBuilder(StringDecoder.decode("HB0jARY_HBIXUwAHEgcWU05T")).append(task.getState());
        task.getEnvironment().getCallback();
    }

    /**
     * Maps the final state to one callback. State 0 with a loaded plugin calls notifyLoaded; state
     * 0 without one is demoted to -1. Every other case calls notifyError with the stored
     * PluginError. A stored non-PluginError is wrapped in LoadError 4011, and with no stored error
     * a LoadError 4011 is built whose message ends with the state, for example -1.
     */
    public static void finishTask(Task task) {
        PluginError nonPluginError;
        new StringBuilder(StringDecoder.decode("HB0jHAAHPxwSF1MABxIHFlNOUw")).append(task.getState());
        if (task.getState() == 0) {
            Plugin loadedPlugin = task.getLoadedPlugin();
            if (loadedPlugin != null) {
                task.getEnvironment().getCallback().notifyLoaded(task, loadedPlugin);
                return;
            }
            task.setState(-1);
        }
        if (task.getError() == null) {
            nonPluginError = new PluginError.LoadError(new StringBuilder(StringDecoder.decode("MBIdUx0cB1MUFgdTAx8GFBodUxodAAcSHRAWUw")).append(task.getState()).toString(), 4011);
        } else if (!(task.getError() instanceof PluginError)) {
            nonPluginError = new PluginError.LoadError(task.getError(), 4011);
        } else {
            nonPluginError = (PluginError) task.getError();
        }
        task.getEnvironment().getCallback().notifyError(task, nonPluginError);
    }

    /**
     * Sets state -7 and fires only notifyCancel; no error callback follows.
     */
    public static void cancel(Task task) {
        new StringBuilder(StringDecoder.decode("HB0wEh0QFh8WF1MABxIHFlNOUw")).append(task.getState());
        task.setState(-7);
        task.getEnvironment().getCallback().notifyCancel(task);
    }

    /**
     * Null or unloaded plugins are ignored, so the map only ever receives plugins that were loaded
     * when added.
     */
    private synchronized void cachePlugin(String id, Plugin plugin) {
        if (plugin != null && plugin.isLoaded()) {
            this.loadedPlugins.put(id, plugin);
        }
    }

    /**
     * The plugin's own path must exist, otherwise LoadError 3001 is thrown. If a loaded plugin for
     * the task id already exists, it is returned and the new instance is dropped. Otherwise the
     * plugin is loaded from the repository cache when that cache is both recorded and present on
     * disk, and from the path the repository resolves for it when not.
     */
    private Plugin installPlugin(Task task, Plugin plugin)
            throws PluginError.InstallError, PluginError.LoadError {
        String path = plugin.getPath();
        File file = new File(path);
        new StringBuilder(StringDecoder.decode("PxwSFxodFFMDHwYUGh1fUwMSBxtTTlM")).append(path);
        Environment environment = task.getEnvironment();
        if (!file.exists()) {
            throw new PluginError.LoadError(StringDecoder.decode("MgMYUxUaHxZTHRwHUxYLGgAHXQ"), 3001);
        }
        String id = task.getId();
        String version = task.getVersion();
        Plugin plugin2 = getPlugin(id);
        if (plugin2 != null) {
            new StringBuilder(StringDecoder.decode("JxsWUxAGAQEWHQdTAx8GFBodUxsSAFMRFhYdUx8cEhcWF19TGhdTTlM")).append(version);
            return plugin2;
        }
        // Id and version are set before the plugin is handed to the repository or loaded.
        plugin.setId(id);
        plugin.setVersion(version);
        // hasCache alone is not enough; the cached file must also exist, otherwise installation
        // falls through to resolvePath.
        if (environment.getRepository().hasCache(id, version)) {
            String cachedPath = environment.getRepository().getCachedPath(id, version);
            if (FileUtils.fileExists(cachedPath)) {
                plugin.setPath(cachedPath);
                plugin.load(this.mContext, cachedPath);
                cachePlugin(id, plugin);
                return plugin;
            }
        }
        String resolvePath = environment.getRepository().resolvePath(plugin);
        plugin.setPath(resolvePath);
        new StringBuilder(StringDecoder.decode("Gh0ABxIfHxYXU10")).append(resolvePath);
        // Exceptions from load propagate to execute, which turns them into failTask.
        plugin.load(this.mContext, resolvePath);
        cachePlugin(id, plugin);
        // the source file is removed once it has been installed elsewhere
        if (path.endsWith(environment.getConfig().getSuffix())) {
            FileUtils.delete(path);
        }
        return plugin;
    }
}
