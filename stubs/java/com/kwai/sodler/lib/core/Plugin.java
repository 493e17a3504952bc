// Stand-in for the plugin loader framework's Plugin: a plugin file with id, version and a load step.
package com.kwai.sodler.lib.core;

import android.content.Context;

import com.kwai.sodler.lib.ext.PluginError;

public abstract class Plugin {
    private String id;
    private String version;
    private String path;
    private boolean loaded;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Loads the plugin file at path; marks the plugin loaded when onLoad returns. */
    public void load(Context context, String path) throws PluginError.LoadError {
        onLoad(context, path);
        loaded = true;
    }

    protected abstract void onLoad(Context context, String path) throws PluginError.LoadError;

    /** Makes plugins from a plugin file. */
    public interface Factory {
        Plugin create(com.kwai.sodler.lib.model.PluginInfo info);
    }
}
