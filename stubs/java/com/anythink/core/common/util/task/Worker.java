// Stand-in for the AnyThink SDK's Worker: a unit of background work run by TaskExecutor.
package com.anythink.core.common.util.task;

public abstract class Worker implements Runnable {
}
