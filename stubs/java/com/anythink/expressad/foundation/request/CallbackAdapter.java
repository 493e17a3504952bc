// Stand-in (generated): stand-in for the AnyThink SDK's CallbackAdapter, with only the members the SDK files use.
package com.anythink.expressad.foundation.request;

public class CallbackAdapter<T0> {

}
