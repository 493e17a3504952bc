// Stand-in for the AnyThink SDK's TaskExecutor (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util.thread;

public class TaskExecutor {
    public TaskExecutor() {}
    public void execute(java.lang.Object p0) { if (p0 instanceof Runnable) ((Runnable) p0).run(); }
    public void executeDelayed(java.lang.Runnable p0, int p1) { p0.run(); }
    private static com.anythink.core.common.util.thread.TaskExecutor sInstance;
    public static com.anythink.core.common.util.thread.TaskExecutor getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.util.thread.TaskExecutor(); return sInstance; }
}
