// Stand-in for the plugin loader framework's PluginResolver: the plugin info the task was given.
package com.kwai.sodler.lib;

import com.kwai.sodler.lib.core.Task;
import com.kwai.sodler.lib.model.PluginInfo;

public final class PluginResolver {
    public static PluginInfo resolve(Task task) {
        return task.getPluginInfo();
    }
}
