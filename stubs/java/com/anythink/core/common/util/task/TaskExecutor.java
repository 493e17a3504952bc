// Stand-in for the AnyThink SDK's TaskExecutor (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util.task;

public class TaskExecutor {
    public TaskExecutor() {}
    public void execute(java.lang.Object p0) { if (p0 instanceof Runnable) ((Runnable) p0).run(); }
    public void execute(java.lang.Object p0, int p1) { if (p0 instanceof Runnable) ((Runnable) p0).run(); }
    private static com.anythink.core.common.util.task.TaskExecutor sInstance;
    public static com.anythink.core.common.util.task.TaskExecutor getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.util.task.TaskExecutor(); return sInstance; }
}
