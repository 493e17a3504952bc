// Stand-in for the plugin loader framework's PluginCallback: the stages of one plugin load; Adapter ignores each.
package com.kwai.sodler.lib.ext;

import com.kwai.sodler.lib.core.Plugin;
import com.kwai.sodler.lib.core.PluginRequest;

public interface PluginCallback {
    void onPreLoad(PluginRequest request);

    void onPostLoad(PluginRequest request, Plugin plugin);

    void onFail(PluginRequest request, PluginError error);

    void onPreUpdate(PluginRequest request);

    void onPostUpdate(PluginRequest request);

    void onCancel(PluginRequest request);

    class Adapter implements PluginCallback {
        public void onPreLoad(PluginRequest request) { }
        public void onPostLoad(PluginRequest request, Plugin plugin) { }
        public void onFail(PluginRequest request, PluginError error) { }
        public void onPreUpdate(PluginRequest request) { }
        public void onPostUpdate(PluginRequest request) { }
        public void onCancel(PluginRequest request) { }
    }
}
