// Stand-in (generated): stand-in for the AnyThink SDK's TaskExecutor, with only the members the SDK files use.
package com.anythink.core.common.utils.thread;

public class TaskExecutor {
    public void execute(java.lang.Runnable p0) { }
    public static com.anythink.core.common.utils.thread.TaskExecutor getInstance() { return null; }
}
