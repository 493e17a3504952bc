// Stand-in (generated): stand-in for the AnyThink SDK's MraidJsController, with only the members the SDK files use.
package com.anythink.expressad.cache;

public class MraidJsController {
    public static com.anythink.expressad.cache.MraidJsController getInstance() { return null; }
    public boolean getJs() { return false; }
}
