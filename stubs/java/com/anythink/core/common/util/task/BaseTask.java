// Stand-in for the AnyThink SDK's BaseTask: a Runnable whose work is runTask(), so TaskExecutor can run it.
package com.anythink.core.common.util.task;

public class BaseTask implements Runnable {
    public void runTask() { }
    @Override
    public void run() { runTask(); }
}
