// Stand-in for the AnyThink SDK's LoadConfig (generated from its callers): only the members the SDK files use.
package com.anythink.core.common;

public class LoadConfig extends j_2 {
    public java.lang.String requestId;
    public int loadStep;
    public java.lang.Object listener;
    public java.util.Map<java.lang.String,java.lang.Object> extras;
    public java.lang.Object extraObject;
    public java.lang.String extraData;
}
