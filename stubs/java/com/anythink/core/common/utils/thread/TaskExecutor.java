// Stand-in for the AnyThink SDK's TaskExecutor (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.utils.thread;

public class TaskExecutor {
    public TaskExecutor() {}
    public void execute(java.lang.Runnable p0) { p0.run(); }
    private static com.anythink.core.common.utils.thread.TaskExecutor sInstance;
    public static com.anythink.core.common.utils.thread.TaskExecutor getInstance() { if (sInstance == null) sInstance = new com.anythink.core.common.utils.thread.TaskExecutor(); return sInstance; }
}
