// Stand-in for the plugin loader framework's ClassLoaderHook: the real hook patches the host class loader; here it leaves it as it is.
package com.kwai.sodler.lib.kwai.kwai;

import dalvik.system.BaseDexClassLoader;

public final class ClassLoaderHook {
    public static void hook(BaseDexClassLoader classLoader) {
    }
}
