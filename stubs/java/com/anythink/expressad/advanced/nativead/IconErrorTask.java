// Stand-in (generated): stand-in for the AnyThink SDK's IconErrorTask, with only the members the SDK files use.
package com.anythink.expressad.advanced.nativead;

public class IconErrorTask {
    public IconErrorTask(com.anythink.expressad.advanced.nativead.IconCallback p0) {}
}
