// Stand-in for the plugin loader framework's Task: one plugin's load or update, its state and results.
package com.kwai.sodler.lib.core;

import com.kwai.sodler.lib.model.PluginEntry;
import com.kwai.sodler.lib.model.PluginInfo;

import java.io.File;
import java.util.List;

public class Task {
    private final String id;
    private final Environment environment;
    private final Plugin.Factory factory;
    private PluginInfo pluginInfo;
    private List<PluginEntry> pendingList;
    private String action;
    private boolean canceled;
    private int attempts;
    private int state;
    private Plugin plugin;
    private Throwable error;
    private String pluginPath;
    private String installedPath;
    private String version;
    private String pluginUrl;
    private String downloadUrl;
    private String checkValue;
    private String downloadHash;
    private boolean resetCache;
    private boolean upToDate;
    private File cachedFile;

    public Task(String id, Environment environment, Plugin.Factory factory) {
        this.id = id;
        this.environment = environment;
        this.factory = factory;
    }

    public String getId() { return id; }
    public Environment getEnvironment() { return environment; }
    /** Makes plugins for the plugin file at path. */
    public Plugin.Factory getPluginFactory(final String path) {
        return info -> {
            Plugin plugin = factory.create(info);
            plugin.setPath(path);
            return plugin;
        };
    }
    public PluginInfo getPluginInfo() { return pluginInfo; }
    public void setPluginInfo(PluginInfo info) { this.pluginInfo = info; }
    public List<PluginEntry> getPendingList() { return pendingList; }
    public void setPendingList(List<PluginEntry> list) { this.pendingList = list; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public boolean isCanceled() { return canceled; }
    public void cancel() { canceled = true; }
    public void beginAttempt() { attempts++; }
    /** Attempts made before the current one. */
    public int getRetryCount() { return Math.max(0, attempts - 1); }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public void setPlugin(Plugin plugin) { this.plugin = plugin; }
    public Plugin getLoadedPlugin() { return plugin; }
    public Throwable getError() { return error; }
    public void setError(Throwable error) { this.error = error; }
    public String getPluginPath() { return pluginPath; }
    public void setPluginPath(String path) { this.pluginPath = path; }
    public String getInstalledPath() { return installedPath; }
    public void setInstalledPath(String path) { this.installedPath = path; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getPluginUrl() { return pluginUrl; }
    public void setPluginUrl(String url) { this.pluginUrl = url; }
    public String getDownloadUrl() { return downloadUrl; }
    public void setDownloadUrl(String url) { this.downloadUrl = url; }
    public String getCheckValue() { return checkValue; }
    public void setCheckValue(String value) { this.checkValue = value; }
    public String getExpectedHash() { return downloadHash; }
    public void setDownloadHash(String hash) { this.downloadHash = hash; }
    public boolean shouldResetCache() { return resetCache; }
    public void setResetCache(boolean reset) { this.resetCache = reset; }
    public boolean isUpToDate() { return upToDate; }
    public void setUpToDate(boolean upToDate) { this.upToDate = upToDate; }
    public File getCachedFile() { return cachedFile; }
    public void setCachedFile(File file) { this.cachedFile = file; }

    /** Drops the files of a failed update. */
    public void cleanup() {
        if (pluginPath != null) {
            new File(pluginPath).delete();
        }
        pluginPath = null;
    }
}
