// Stand-in for the AnyThink SDK's Task: a unit of work the SDK's executors run.
package com.anythink.core.common.util.task;

public class Task implements Runnable {
    public void run() { }
}
