// Stand-in (generated): stand-in for the AnyThink SDK's TaskExecutor, with only the members the SDK files use.
package com.anythink.core.common.k.b;

public class TaskExecutor {
    public void execute(java.lang.Object p0) { }
    public void executeBackground(com.anythink.core.common.PostLoadRunnable p0) { }
    public static com.anythink.core.common.k.b.TaskExecutor getInstance() { return null; }
}
