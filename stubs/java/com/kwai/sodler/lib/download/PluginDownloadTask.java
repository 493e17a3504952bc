// Stand-in for the plugin loader framework's PluginDownloadTask: a Task that its callbacks see as a PluginRequest.
package com.kwai.sodler.lib.download;

import com.kwai.sodler.lib.core.Environment;
import com.kwai.sodler.lib.core.Plugin;
import com.kwai.sodler.lib.core.PluginRequest;
import com.kwai.sodler.lib.core.Task;

public class PluginDownloadTask extends Task implements PluginRequest {
    public PluginDownloadTask(String id, Environment environment, Plugin.Factory factory) {
        super(id, environment, factory);
    }
}
