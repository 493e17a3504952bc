// Stand-in for the AnyThink SDK's TaskExecutor (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util.executor;

public class TaskExecutor {
    public TaskExecutor() {}
    public void execute(java.lang.Runnable p0) { p0.run(); }
    private static com.anythink.core.common.util.executor.TaskExecutor sInstance;
    public static com.anythink.core.common.util.executor.TaskExecutor getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.util.executor.TaskExecutor(); return sInstance; }
}
