// Stand-in for the AnyThink SDK's ResultCancelRunnable (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class ResultCancelRunnable {
    public ResultCancelRunnable(com.anythink.core.common.ResultCallback p0, com.anythink.core.config.AdResponse p1) {}
}
