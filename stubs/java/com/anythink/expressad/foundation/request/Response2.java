// Stand-in for the AnyThink SDK's Response2 (a request's parsed result or its error): only the members the SDK files use.
package com.anythink.expressad.foundation.request;

import com.anythink.expressad.foundation.network.http.error.NetworkError;

public class Response2<T0> {
    public T0 result;
    public com.anythink.expressad.foundation.net.retry.TransferListener response;
    public NetworkError error;
    public static <T> Response2<T> error(NetworkError p0) { Response2<T> r = new Response2<>(); r.error = p0; return r; }
    public static <T> Response2<T> fromError(NetworkError p0) { return error(p0); }
    public static <T> Response2<T> success(T p0, com.anythink.expressad.foundation.net.retry.TransferListener p1) { Response2<T> r = new Response2<>(); r.result = p0; r.response = p1; return r; }
}
