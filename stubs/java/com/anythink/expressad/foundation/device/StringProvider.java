// Stand-in for the AnyThink SDK's StringProvider (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class StringProvider {

}
