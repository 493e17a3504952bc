// Stand-in for the plugin loader framework's Loader: runs a load task, keeps loaded plugins by id.
package com.kwai.sodler.lib.core;

public interface Loader {
    Task execute(Task task);

    Plugin getPlugin(String id);
}
