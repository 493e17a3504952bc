// Stand-in for the AnyThink SDK's CallbackAdapter (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.request;

public class CallbackAdapter<T0> {

}
