// Stand-in (generated): stand-in for the AnyThink SDK's AdapterBase, with only the members the SDK files use.
package com.anythink.core.common.base;

public class AdapterBase {

}
