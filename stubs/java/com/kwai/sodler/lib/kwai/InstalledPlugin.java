// Stand-in for the plugin loader framework's InstalledPlugin: a plugin file installed on disk (no code is loaded from it here).
package com.kwai.sodler.lib.kwai;

import android.content.Context;

import com.kwai.sodler.lib.core.Plugin;

public class InstalledPlugin extends Plugin {
    @Override
    protected void onLoad(Context context, String path) {
    }
}
