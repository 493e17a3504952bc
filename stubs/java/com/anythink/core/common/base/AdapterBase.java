// Stand-in for the AnyThink SDK's AdapterBase (generated from its callers): only the members the SDK files use.
package com.anythink.core.common.base;

public class AdapterBase {

}
