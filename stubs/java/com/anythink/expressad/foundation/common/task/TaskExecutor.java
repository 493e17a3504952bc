// Stand-in for the AnyThink SDK's TaskExecutor (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.common.task;

public class TaskExecutor {
    public TaskExecutor(android.content.Context p0, int p1) {}
    public void submit(com.anythink.expressad.click.ResourceLoader.LoadTask p0, com.anythink.expressad.click.ResourceLoader p1) { }
}
