// Stand-in for the AnyThink SDK's ResolveListener (the listener a click-URL resolve is given; the SDK files call none of its methods).
package com.anythink.expressad.click;

public interface ResolveListener { }
