// Stand-in for the plugin loader framework's Updater: fetches a task's plugin file.
package com.kwai.sodler.lib.core;

import com.kwai.sodler.lib.Callback;

public interface Updater {
    Task run(Task task);

    Updater setCallback(Callback callback);
}
