// Stand-in for the AnyThink SDK's UrlLoadTask (generated from its callers): only the members the SDK files use.
package com.anythink.basead.cache;

public class UrlLoadTask {
    public UrlLoadTask(com.anythink.basead.cache.WebPageLoader p0, java.lang.String[] p1) {}
    public com.anythink.basead.cache.WebPageLoader loader;
}
