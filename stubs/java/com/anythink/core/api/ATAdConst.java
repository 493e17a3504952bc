// Stand-in for the AnyThink SDK's ATAdConst (generated from its callers): only the members the SDK files use.
package com.anythink.core.api;

public class ATAdConst {
    public enum CURRENCY { USD, RMB, RMB_CENT }
}
