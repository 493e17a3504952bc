// Stand-in for the AnyThink SDK's LoadException (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class LoadException extends java.lang.RuntimeException {
    public LoadException(com.anythink.core.api.AdError p0, java.lang.String p1) {}
    public com.anythink.core.api.AdError adError;
}
