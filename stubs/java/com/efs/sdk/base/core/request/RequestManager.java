// Stand-in for the analytics SDK's request manager: endpoint config, the dispatcher as callback and listener, and the requests handed to it.
package com.efs.sdk.base.core.request;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RequestManager {
    public final RequestConfig config = new RequestConfig();
    public Handler.Callback callback;
    public final Request primaryRequest = new Request();
    public final Request secondaryRequest = new Request();
    public final List<RequestParams> sent = new CopyOnWriteArrayList<>();

    public static class Request {
        public Handler.Callback listener;
    }

    public void send(RequestParams params) {
        sent.add(params);
    }

    public static final class Holder {
        private static final RequestManager INSTANCE = new RequestManager();

        public static RequestManager getInstance() {
            return INSTANCE;
        }
    }
}
