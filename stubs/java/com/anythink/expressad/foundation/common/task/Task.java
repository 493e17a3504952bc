// Stand-in for the AnyThink SDK's Task (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.common.task;

public class Task {
    public void load() { }
    public void onCancel() { }
    public void onFinish() { }
    public static interface Listener {
        void cancel();
        void onStateChanged(com.anythink.expressad.foundation.common.task.Task.State p0);
    }
    public static class State {
        public static com.anythink.expressad.foundation.common.task.Task.State FINISHED;
    }
}
