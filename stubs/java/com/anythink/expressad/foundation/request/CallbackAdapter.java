// Stand-in for the AnyThink SDK's CallbackAdapter (Callback with empty methods): only the members the SDK files use.
package com.anythink.expressad.foundation.request;

public class CallbackAdapter<T0> extends Callback<T0> {
}
