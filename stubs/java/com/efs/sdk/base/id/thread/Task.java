// Stand-in for the analytics SDK's Task: a unit of work whose result callback tasks hand to their listeners.
package com.efs.sdk.base.id.thread;

public interface Task<T> {
    T execute();
}
