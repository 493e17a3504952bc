// Stand-in for the AnyThink SDK's MraidJsController (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.cache;

public class MraidJsController {
    public MraidJsController() {}
    private static com.anythink.expressad.cache.MraidJsController sInstance;
    public static com.anythink.expressad.cache.MraidJsController getInstance() { if (sInstance == null) sInstance = new com.anythink.expressad.cache.MraidJsController(); return sInstance; }
    public boolean js;
    public boolean getJs() { return js; }
}
