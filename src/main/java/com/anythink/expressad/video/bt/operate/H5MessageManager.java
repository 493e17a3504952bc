/*
 * Entry point for messages from the web layer. handleMessage checks that the operation name and
 * the command are present, sends a successCode reply through the bridge, and then passes matching
 * player commands to BTVideoMessageManager.dispatchCommand. sendResult builds the same Base64 JSON
 * reply as BTVideoMessageManager.sendResult. An exception anywhere in handling becomes an
 * errorCode reply carrying the exception's message.
 */
package com.anythink.expressad.video.bt.operate;

import android.text.TextUtils;
import android.util.Base64;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.foundation.device.Logger;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5消息处理
 */
public final class H5MessageManager {


    public static final String TAG = "HandlerH5MessageManager";
    public String emptyValue = StringDecoder.decode("GxIdFx8WAT0SBxoFFiEWAAYfBw");
    /**
     * H5 与Native 交互 结果码
     */
    public int successCode = 0;
    public int errorCode = 1;

    public static H5MessageManager getInstance() {
        return H5MessageManager.SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        public static H5MessageManager INSTANCE = new H5MessageManager();
        public static H5MessageManager getInstance() {
            return  H5MessageManager.SingletonHolder.INSTANCE;
        }
    }

    public H5MessageManager() {
    }


    /**
     * 接收到H5 消息
     *
     * @param baseParams 此json 遵循H5与Native交互 参数规则
     */
    public final void handleMessage(Object callBack, JSONObject baseParams) {
        final String logTag = StringDecoder.decode("OxIdFx8WATtGPhYAABIUFj4SHRIUFgE");
        try {

            // A null baseParams throws here, and the catch below answers with the exception's
            // message.
            if (TextUtils.isEmpty(baseParams.toString())) {
                sendResult(errorCode, StringDecoder.decode("AxIBEh4AUxoAUx0GHx8"), callBack);
                return;
            }

            String operation = baseParams.optString(StringDecoder.decode("Bh0aAgYWOhcWHQcaFRoWAQ"));
            String command = baseParams.optString(StringDecoder.decode("HRIeFg"));
            // Both fields are required; if either is missing the reply is errorCode and nothing is
            // dispatched.
            if (TextUtils.isEmpty(operation)
                    || TextUtils.isEmpty(command)) {
                sendResult(errorCode, StringDecoder.decode("HhwXBh8WUxwBUx4WBxscF1MaAFMdBh8f"), callBack);
                return;
            }
            // params and options may be null; params goes on to dispatchCommand, which checks for
            // null before reading it.
            JSONArray params = baseParams.optJSONArray(StringDecoder.decode("AxIBEh4WBxYBAA"));
            JSONObject options = baseParams.optJSONObject(StringDecoder.decode("ARYABh8H"));

            int codeInner = 0;


            if (options != null && !TextUtils.isEmpty(options.toString())) {
                codeInner = options.optInt(StringDecoder.decode("BwoDFg"), 0);
            }

            // The success reply goes out before the command runs, so a failing dispatch sends a
            // second reply, an error, on the same callback.
            sendResult(successCode, StringDecoder.decode("ARYQFhoFFhc-FgAAEhQW"), callBack);
            // One operation name is acknowledged and then ignored, only the other named operation
            // is sent to the video manager, and any other name is acknowledged with no further
            // action.
            if (!operation.equalsIgnoreCase(StringDecoder.decode("ARYDHAEHFgE"))) {
                if (operation.equalsIgnoreCase(StringDecoder.decode("PhYXGhIjHxIKFgE"))) {
                    BTVideoMessageManager.getInstance()
                            .dispatchCommand(callBack, command, params);
                }
            }
        } catch (Exception e) {
            // Exception is caught before Throwable, so both ordinary exceptions and errors send an
            // errorCode reply; the message sent may be null.
            Logger.warn(logTag, e.getMessage());
            sendResult(errorCode, e.getMessage(), callBack);
        } catch (Throwable throwable) {
            Logger.warn(logTag, throwable.getMessage());
            sendResult(errorCode, throwable.getMessage(), callBack);

        }

    }


    /**
     * 向H5 发送执行结果
     *
     * @param result    执行 String类型的结果
     */
    public static void sendResult(int code, String result, Object callBack) {
        final String logTag = StringDecoder.decode("OxIdFx8WATtGPhYAABIUFj4SHRIUFgE");
        try {
            //结果json
            JSONObject resultJson = new JSONObject();
            resultJson.put(StringDecoder.decode("EBwXFg"), code);
            resultJson.put(StringDecoder.decode("HhYAABIUFg"), result);
            String dealResult = "";
            // Base64 编码后的返回结果
            dealResult = Base64.encodeToString(resultJson.toString().getBytes(), 2);
            WindVaneBridge.getInstance().send(callBack, dealResult);
        } catch (JSONException e) {
            // Failures while building or sending the reply are only logged, and nothing reaches
            // the caller.
            Logger.warn(logTag, e.getMessage());
        } catch (Throwable e) {
            Logger.warn(logTag, e.getMessage());
        }

    }
}
