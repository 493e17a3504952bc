// Stand-in (generated): stand-in for the AnyThink SDK's TaskExecutor, with only the members the SDK files use.
package com.anythink.core.common.util.task;

public class TaskExecutor {
    public void execute(java.lang.Object p0) { }
    public void execute(java.lang.Object p0, int p1) { }
    public static com.anythink.core.common.util.task.TaskExecutor getInstance() { return null; }
}
