// Stand-in for the analytics SDK's task callback: told when a task is done and given its result.
package com.efs.sdk.base.id.thread;

public interface HttpCallback<T> {
    void onTaskDone(Task<T> task, T result);

    void result(T result);
}
