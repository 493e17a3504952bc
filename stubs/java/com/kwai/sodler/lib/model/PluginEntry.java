// Stand-in for the plugin loader framework's PluginEntry: a plugin version already on disk.
package com.kwai.sodler.lib.model;

public class PluginEntry {
    public String pluginId;
    public String version;
}
