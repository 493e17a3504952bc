// Stand-in for the AnyThink SDK's ClickCodes (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.callback;

public class ClickCodes {
    public static int RESULT_READY;
    public static int RESULT_DONE;
}
