// Stand-in (generated): stand-in for the AnyThink SDK's StringProvider, with only the members the SDK files use.
package com.anythink.expressad.foundation.device;

public class StringProvider {

}
