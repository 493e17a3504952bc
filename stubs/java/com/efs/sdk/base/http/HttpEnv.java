// Stand-in for the analytics SDK's HttpEnv: the HTTP client in use (HttpUtilImpl unless replaced) and the global request listeners.
package com.efs.sdk.base.http;

import com.efs.sdk.base.http.impl.HttpUtilImpl;
import com.efs.sdk.base.id.thread.HttpCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpEnv {
    private static final HttpEnv INSTANCE = new HttpEnv();
    private IHttpUtil httpUtil = HttpUtilImpl.getInstance();
    private final List<HttpCallback<HttpResponse>> listeners = new CopyOnWriteArrayList<>();

    public static HttpEnv getInstance() { return INSTANCE; }

    public IHttpUtil getHttpUtil() { return httpUtil; }

    public void setHttpUtil(IHttpUtil util) { httpUtil = util; }

    public List<HttpCallback<HttpResponse>> getHttpListenerList() { return listeners; }

    public void addListener(AbsHttpListener listener) { listeners.add(listener); }

    public void removeListener(AbsHttpListener listener) { listeners.remove(listener); }
}
