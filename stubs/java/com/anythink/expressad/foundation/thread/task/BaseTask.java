// Stand-in for the AnyThink SDK's BaseTask (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.thread.task;

public class BaseTask {
    public void runTask() { }
    public void cancelTask() { }
    public void pauseTask() { }
    public static class State {
        public static com.anythink.expressad.foundation.thread.task.BaseTask.State FINISHED;
    }
    public static interface StateListener {
        void onStateChanged(com.anythink.expressad.foundation.thread.task.BaseTask.State p0);
    }
}
