// Stand-in for the AnyThink SDK's Worker (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.util.task;

public class Worker {

}
