// Stand-in for the plugin loader framework's PluginInfo: where and how a plugin version is fetched.
package com.kwai.sodler.lib.model;

public class PluginInfo {
    public String version;
    public String downloadUrl;
    public String checkValue;
    public String checkMark;
    public boolean requireWifi;
    public boolean allowMobile;
    public String pluginId;
    public boolean enabled;
    public boolean hotUpdate;
    public boolean isRequired;
    public String installedVersion;
    public java.util.Map<String, String> extras;
}
