// Stand-in for the GDT SDK's PluginListener: told whether the plugin class loader was built.
package com.qq.e.comm.managers.plugin;

public interface PluginListener {
    void onLoadSuccess();

    void onLoadFail();
}
