// Stand-in for the AnyThink SDK's TaskExecutor (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.k.b;

public class TaskExecutor {
    public TaskExecutor() {}
    public void execute(java.lang.Object p0) { if (p0 instanceof Runnable) ((Runnable) p0).run(); }
    public void executeBackground(com.anythink.core.common.PostLoadRunnable p0) { }
    private static com.anythink.core.common.k.b.TaskExecutor sInstance;
    public static com.anythink.core.common.k.b.TaskExecutor getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.k.b.TaskExecutor(); return sInstance; }
}
