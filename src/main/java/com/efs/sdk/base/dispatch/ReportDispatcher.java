/*
 * Collects device, app and process attributes once on a dedicated looper thread, then routes
 * incoming log protocols to listeners and a processing pipeline. The constructor stores the
 * builder's config in a static field and queues MSG_REPORT_INFO, so later messages on this handler
 * run after the attribute store is filled. addLog either queues a MSG_LOG behind that setup or,
 * once initialized is true, hands the log straight to handleLog, which moves the work onto
 * TaskExecutor. Receiver registration is retried through MSG_REGISTER_RECEIVER with a capped
 * counter. sendRequest and notifyListeners are static helpers that read the shared globalEnv.
 */
package com.efs.sdk.base.dispatch;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.efs.sdk.base.EfsReporter;
import com.efs.sdk.base.config.AttributeProvider;
import com.efs.sdk.base.config.AttributeStore;
import com.efs.sdk.base.config.ReporterConfig;
import com.efs.sdk.base.config2.ConfigManager;
import com.efs.sdk.base.trigger.ReportTriggerReceiver;
import com.efs.sdk.base.file.AppInfo;
import com.efs.sdk.base.file.DeviceIdStore;
import com.efs.sdk.base.file.EfsLog;
import com.efs.sdk.base.file.NetworkUtils;
import com.efs.sdk.base.file.ProcessUtils;
import com.efs.sdk.base.id.thread.IoThreadHolder;
import com.efs.sdk.base.id.thread.TaskExecutor;
import com.efs.sdk.base.pipeline.LogProcessorRegistry;
import com.efs.sdk.base.pipeline.ProcessTaskRunnable;
import com.efs.sdk.base.core.request.RequestConfig;
import com.efs.sdk.base.core.request.RequestManager;
import com.efs.sdk.base.core.request.RequestParams;
import com.efs.sdk.base.a.a.a_2;
import com.efs.sdk.base.task.LogTask;
import com.efs.sdk.base.dispatch2.LogUploadHandler;
import com.efs.sdk.base.core.upload.UploadManager;
import com.efs.sdk.base.http.HttpResponse;
import com.efs.sdk.base.protocol.ILogProtocol;

import strings.codec.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 日志处理中心
 * 职责:
 * 1. 初始化全局属性;
 * 2. 分发日志;
 */
public final class ReportDispatcher implements Handler.Callback {

    /**
     * 采集全局属性信息
     */
    public final int MSG_REPORT_INFO = 0;
    /**
     * 入口日志
     */
    public final int MSG_LOG = 1;
    public final int MSG_REQUEST_CONFIG = 2;
    /**
     * 注册Receiver
     */
    public final int MSG_REGISTER_RECEIVER = 3;

    /**
     * Static, so it is shared by every instance; each constructor call overwrites it, and the
     * static helpers below read it, so they need a dispatcher to have been built first.
     */
    public static ReporterConfig globalEnv;

    /**
     * Bound to the looper of IoThreadHolder.thread, so handleMessage, the queued logs and the
     * registration retries all run one at a time on that thread.
     */
    public Handler handler;
    public ReportTriggerReceiver receiver;
    /**
     * Volatile because addLog reads it on caller threads while handleMessage sets it on the
     * handler thread.
     */
    public volatile boolean initialized = false;
    /**
     * Counts failed registrations and is never reset, so the retry cap covers the dispatcher's
     * whole lifetime.
     */
    public int retryCount = 0;

    /**
     * Setup is posted rather than run inline, and it is the first message this constructor sends,
     * so any log queued by addLog afterwards lands behind it on the same looper.
     */
    public ReportDispatcher(EfsReporter.Builder builder) {
        //保存全局环境Struct
        globalEnv = builder.getGlobalEnvStruct();

        // 初始化消息处理器
        handler = new Handler(IoThreadHolder.thread.getLooper(), this);
        //发送REPORT_INFO消息
        handler.sendEmptyMessage(MSG_REPORT_INFO);
    }

    @Override
    public final boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case MSG_REPORT_INFO:
                AttributeProvider attributeProvider = AttributeProvider.SingletonHolder.getInstance();
                // A fresh store replaces any earlier one each time this message runs; handleLog
                // later reads it through the same singleton.
                attributeProvider.store = new AttributeStore();
                // app id
                attributeProvider.store.put(StringDecoder.decode("EgMDGhc"), globalEnv.appId);
                // pid
                int pid = ProcessUtils.getPid();
                attributeProvider.store.put(StringDecoder.decode("AxoX"), pid);
                // processName
                attributeProvider.store.put(StringDecoder.decode("AwA"), ProcessUtils.readProcessName(pid));
                // deviceId
                String deviceId = DeviceIdStore.getId(attributeProvider.context);
                attributeProvider.store.put(StringDecoder.decode("BBoX"), deviceId);
                // When the configured host is empty, the device id is reused as the value for this
                // key, so the key is set either way.
                if (TextUtils.isEmpty(globalEnv.host)) {
                    attributeProvider.store.put(StringDecoder.decode("BhoX"), deviceId);
                } else {
                    attributeProvider.store.put(StringDecoder.decode("BhoX"), globalEnv.host);
                }
                // a_2.a() is called before a_2.b() is read; the stored value is b() minus this
                // process's elapsed CPU time in milliseconds.
                a_2.a();
                attributeProvider.store.put(StringDecoder.decode("AAcaHhY"),
                        a_2.b() - android.os.Process.getElapsedCpuTime());
                // package name
                attributeProvider.store.put(StringDecoder.decode("AxgU"), attributeProvider.context.getPackageName());
                // package version
                attributeProvider.store.put(StringDecoder.decode("BRYB"), AppInfo.getVersionName(attributeProvider.context));
                // version code
                attributeProvider.store.put(StringDecoder.decode("BRAcFxY"), AppInfo.getVersionCode(attributeProvider.context));
                attributeProvider.store.put(StringDecoder.decode("ABcYLAUWAQ"), StringDecoder.decode("Ql1AXUBdBh4WHRQ"));
                // brand
                attributeProvider.store.put(StringDecoder.decode("EQESHRc"), Build.BRAND.toLowerCase());
                // model
                String rawModel = Build.MODEL;
                String model;
                // Build.MODEL can be null, in which case a fixed fallback string is stored;
                // otherwise two substrings are both swapped for the same replacement and the
                // result is lower-cased.
                if (rawModel == null) {
                    model = StringDecoder.decode("Bh0YHRwEHQ");
                } else {
                    String target = StringDecoder.decode("Uw");
                    String replacement = StringDecoder.decode("Xg");
                    model = rawModel.replace(target, replacement).replace(StringDecoder.decode("LA"), replacement).toLowerCase();
                }
                attributeProvider.store.put(StringDecoder.decode("HhwXFh8"), model);
                // resolution
                DisplayMetrics dm = attributeProvider.context.getResources().getDisplayMetrics();
                attributeProvider.store.put(StringDecoder.decode("FwADLAQ"), dm.widthPixels);
                attributeProvider.store.put(StringDecoder.decode("FwADLBs"), dm.heightPixels);
                attributeProvider.store.put(StringDecoder.decode("FQE"), StringDecoder.decode("Eh0XARwaFw"));
                // osVersion
                attributeProvider.store.put(StringDecoder.decode("ARwe"), Build.VERSION.RELEASE);
                // osApi
                attributeProvider.store.put(StringDecoder.decode("ABcY"), Build.VERSION.SDK_INT);
                // lang
                attributeProvider.store.put(StringDecoder.decode("HxIdFA"), Locale.getDefault().getLanguage());
                // timezone
                attributeProvider.store.put(StringDecoder.decode("BwkcHRY"), TimeZone.getDefault().getID());
                // network
                attributeProvider.store.put(StringDecoder.decode("HRYH"), NetworkUtils.getNetworkType(attributeProvider.context));

                // The returned instance is discarded; only the call itself matters here, before
                // the config refresh is scheduled.
                UploadManager.Holder.getInstance();
                ConfigManager.getInstance().scheduleRefresh();

                // 注册广播接收器
                registerReceiver();

                //配置上报信息
                RequestManager store = RequestManager.Holder.getInstance();
                RequestConfig config = store.config;
                // traceEnabled chooses between two encoded host and path pairs, written into the
                // request config that the request manager singleton holds.
                if (globalEnv.traceEnabled) {
                    config.host = StringDecoder.decode("GwcHAwBJXFwWAQEfHBQcAF0GHhYdFF0QHB5cEgMaXBABEgAbABcYXB8cFBAcHx8WEAc");
                    config.path = StringDecoder.decode("RxYSRxZHQhJASkpA");
                } else {
                    config.host = StringDecoder.decode("GwcHAwBJXFwWAQEfHBRdBh4WHRRdEBweXBIDGlwQARIAGwAXGFwfHBQQHB8fFhAH");
                    config.path = StringDecoder.decode("QUsWFUJEQkBAR0QX");
                }
                // This dispatcher is wired in as the manager's callback and as the listener of
                // both requests before initialized is set.
                store.callback = this;
                store.primaryRequest.listener = this;
                store.secondaryRequest.listener = this;

                // From here on addLog skips the handler queue; the flag is set only after the
                // attributes and request config are in place, so direct calls see a filled store.
                initialized = true;

                //延迟发送日志上传定时消息
                LogUploadHandler.getInstance().sendEmptyMessageDelayed(0, globalEnv.readTimeout);

                // 通知回调
                RequestManager manager = RequestManager.Holder.getInstance();
                // manager is the same singleton whose callback was just set to this, so in
                // practice crashEnabled alone decides whether this request is sent.
                if (manager.callback != null && globalEnv.crashEnabled) {
                    String baseUrl = manager.config.baseUrl;
                    RequestParams params = new RequestParams(StringDecoder.decode("FhUALBAcARY"), StringDecoder.decode("AwUGBQ"), baseUrl);
                    manager.send(params);
                }
                break;
            case MSG_LOG:
                // instanceof already rejects null, so any other payload is dropped without a log.
                if (msg.obj != null && msg.obj instanceof ILogProtocol) {
                    handleLog((ILogProtocol) msg.obj);
                }
                break;
            case MSG_REGISTER_RECEIVER:
                registerReceiver();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 注册广播接收器，失败时延迟重试
     */
    private void registerReceiver() {
        // Reused across retries so each attempt registers the same receiver object.
        if (receiver == null) {
            receiver = new ReportTriggerReceiver();
        }
        try {
            //注册广播接收器
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringDecoder.decode("Eh0XARwaF10dFgddEBwdHV0wPD09NjAnOiU6JyosMDsyPTQ2"));
            globalEnv.context.registerReceiver(receiver, filter);
        } catch (Throwable throwable) {
            EfsLog.logWarning(StringDecoder.decode("FhUAXRESABY"),
                    StringDecoder.decode("ARYUGgAHFgFTHRYHBBwBGFMQGxIdFBZTARYQFhoFFgFTFgEBHAE"), throwable);
            // Example: three failures in a row give retryCount 1, 2 and 3; a retry six seconds
            // later is scheduled only after the first two, so there are at most three attempts.
            retryCount++;
            if (retryCount < 3) {
                handler.sendEmptyMessageDelayed(MSG_REGISTER_RECEIVER, 6000L);
            }
        }
    }

    /**
     * 处理Log日志
     *
     * @param protocol log
     */
    private void handleLog(final ILogProtocol protocol) {
        if (protocol == null) {
            return;
        }
        // Runs off the handler thread, so handling a log does not hold up setup or registration
        // messages.
        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    //log添加全局attribute
                    protocol.insertGlobal(AttributeProvider.SingletonHolder.getInstance().store);
                    // Logs of one log type skip listener notification but can still reach the
                    // pipeline below.
                    if (!StringDecoder.decode("BBI").equalsIgnoreCase(protocol.getLogType())) {
                        notifyListeners(protocol);
                    }
                    // When anrEnabled is false, handling stops after notification and no LogTask
                    // is built.
                    if (!getGlobalEnv().anrEnabled) {
                        return;
                    }
                    //根据protocol创建LogTask
                    LogTask task = LogTask.fromProtocol(protocol);
                    //处理task
                    LogProcessorRegistry registry = LogProcessorRegistry.SingletonHolder.getInstance();
                    // Processing is submitted as a separate executor task rather than run inside
                    // this one.
                    TaskExecutor.submit(new ProcessTaskRunnable(registry, task));
                } catch (Throwable e) {
                    // Any throwable from insertion, notification or task creation is logged here
                    // and not rethrown.
                    EfsLog.logError(StringDecoder.decode("FhUAXRESABY"), StringDecoder.decode("HxwUUwAWHRdTFgEBHAE"), e);
                }
            }
        });
    }

    /**
     * 添加log日志，未初始化时发送消息MSG_LOG
     *
     * @param protocol log
     */
    public final void addLog(ILogProtocol protocol) {
        // A race where initialized turns true just after this check is harmless: the queued
        // MSG_LOG still reaches handleLog through handleMessage.
        if (!initialized) {
            Message msg = Message.obtain();
            msg.what = MSG_LOG;
            msg.obj = protocol;
            handler.sendMessage(msg);
        } else {
            handleLog(protocol);
        }
    }

    /**
     * 发送请求
     *
     * @param baseUrl url
     * @param status  status
     * @param tag     tag
     * @param param   flag
     * @param file    file
     * @return HttpResponse
     */
    @Nullable
    public static HttpResponse sendRequest(String baseUrl, int status, String tag, boolean param, File file) {
        // Builds a one-off task for the given file, tag and status, marks it complete, and runs it
        // through the shared processor.
        LogTask task = new LogTask(baseUrl, (byte) 2);
        task.setBodyType(1);
        task.file = file;
        task.setTag(tag);
        task.setStatus(status);
        task.state.flag = param;
        task.markComplete();
        //发送请求
        LogProcessorRegistry.SingletonHolder.getInstance().processor.process(task);
        // Read right after process returns, so the result is whatever the processor stored in task
        // state by then, possibly null.
        return task.state.response;
    }

    /**
     * 通知监听器
     *
     * @param protocol 协议
     */
    public static void notifyListeners(ILogProtocol protocol) {
        // The code 9 selects the callbacks and is also used as the source message's what value.
        for (@SuppressWarnings("unchecked")
                ValueCallback<Pair<Message, Message>> callback : globalEnv.getCallbacks(9)) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = new HashMap<String, Object>(4);
            map.put(StringDecoder.decode("HxwULAcKAxY"), protocol.getLogType());
            map.put(StringDecoder.decode("HxwULBcSBxI"), protocol.generateString());
            map.put(StringDecoder.decode("HxodGCwYFgo"), protocol.getLinkKey());
            map.put(StringDecoder.decode("HxodGCwaFw"), protocol.getLinkId());
            // source carries the map as its obj; result is an empty message passed alongside it in
            // the pair.
            Message source = Message.obtain(null, 9, map);
            Message result = Message.obtain();
            callback.onReceiveValue(new Pair<>(source, result));
            // Both messages are recycled as soon as onReceiveValue returns, so a callback must not
            // keep references to them.
            source.recycle();
            result.recycle();
        }
    }

    /**
     * globalEnv
     *
     * @return globalEnv
     */
    @NonNull
    public static ReporterConfig getGlobalEnv() {
        // Returns the static field set by the constructor; it holds no config until a dispatcher
        // has been created.
        return globalEnv;
    }

}
