// Stand-in for the AnyThink SDK's SourceTask (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class SourceTask {
    public java.lang.String unitId;
    public com.anythink.core.common.BaseAdLoader<?> loader;
}
