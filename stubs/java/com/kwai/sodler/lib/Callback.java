// Stand-in for the plugin loader framework's update callback: applies a downloaded patch.
package com.kwai.sodler.lib;

import com.kwai.sodler.lib.core.Task;
import com.kwai.sodler.lib.ext.PluginError;

import java.io.File;

public interface Callback {
    void applyPatch(Task task, File file) throws PluginError.UpdateError, PluginError.CancelError;
}
