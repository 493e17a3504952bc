// Stand-in for the plugin loader framework's PluginRequest: a plugin load as its callbacks see it.
package com.kwai.sodler.lib.core;

public interface PluginRequest {
}
