// Stand-in for the AnyThink SDK's DeviceInfoHolder (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.atsignalcommon.reflection;

public class DeviceInfoHolder {
    public static java.lang.Object newProxy(java.lang.Object p0, com.anythink.expressad.atsignalcommon.reflection.DeviceInfoHolder.ProxyHandler<?> p1, java.lang.Class[] p2) { return null; }
    public static class ProxyHandler<T0> {

    }
}
