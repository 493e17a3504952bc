/*
 * Sends player commands from the web layer to registered native BT video views and reports
 * failures back through the bridge callback. Views sit in a static map keyed by unit id, filled by
 * registerView and emptied by unregisterView. dispatchCommand reads the target unit id from the
 * first params entry, looks up the view, and calls play, pause, stop, setVolume or
 * setPlaybackParams according to the command name. sendResult wraps a code and a message in JSON,
 * Base64-encodes it and sends it through WindVaneBridge. When a command succeeds, dispatchCommand
 * sends no reply of its own.
 */
package com.anythink.expressad.video.bt.operate;

import android.text.TextUtils;
import android.util.Base64;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.video.bt.module.AnythinkBTVideoView;

import java.util.LinkedHashMap;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BT视频组件消息控制
 */
public class BTVideoMessageManager {


    public String emptyValue = StringDecoder.decode("GxIdFx8WAT0SBxoFFiEWAAYfBw");
    /**
     * H5 与Native 交互 结果码
     */
    public int successCode = 0;
    /**
     * Result codes sent to the web side are successCode 0 and errorCode 1; dispatchCommand only
     * ever sends errorCode.
     */
    public int errorCode = 1;
    /**
     * 单例对象
     */
    public static BTVideoMessageManager getInstance() {
        return BTVideoMessageManager.SingletonHolder.getInstance();
    }
    public static final class SingletonHolder {
        /**
         * Created the first time SingletonHolder is used, which gives lazy creation without
         * explicit locking.
         */
        public static BTVideoMessageManager INSTANCE = new BTVideoMessageManager();
        public static BTVideoMessageManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    /**
     * 注册 BTView对象
     */
    public static void registerView(String unitId, AnythinkBTVideoView anythinkBTVideoView) {
        // A second registration with the same unit id replaces the earlier view, and a null view
        // can be stored.
        videoViews.put(unitId, anythinkBTVideoView);
    }

    /**
     * Static, so the registry is shared by every instance and keeps a view until unregisterView
     * removes it; entries are only looked up by key here.
     */
    public static LinkedHashMap<String, AnythinkBTVideoView> videoViews = new LinkedHashMap<>();


    /**
     * 取消注册 BTView对象
     */
    public static void unregisterView(String unitId) {
        // Removing a unit id that is not present does nothing.
        videoViews.remove(unitId);
    }

    public static final String TAG = "a";

    public final void dispatchCommand(final Object callBack, String command, final JSONArray params) {
        // Stays empty unless the first params entry passes the checks below; an empty value leads
        // to the error reply.
        String videoUnitSetting = "";
        final String type = StringDecoder.decode("GBYK");
        final String value = StringDecoder.decode("BRIfBhY");
        final String code = StringDecoder.decode("BwoDFg");
        try {
            if (params != null && params.length() > 0) {

                JSONObject object = params.optJSONObject(0);

                if (object != null) {
                    final String expectedType = StringDecoder.decode("Gh0ABxIdEBY6Fw");
                    String typeName = object.optString(type);
                    // A missing code defaults to 7, so an entry without a code field never matches
                    // the required 0.
                    int codeName = object.optInt(code, 7);


                    // The type comparison ignores case; the unit id is taken from the value field
                    // only when both checks pass.
                    if (expectedType.equalsIgnoreCase(typeName) && codeName == 0) {
                        videoUnitSetting = object.optString(value);
                    }
                }
            }
            if (TextUtils.isEmpty(videoUnitSetting)) {
                String msg = StringDecoder.decode("Gh0ABxIdEBY6F1MVGh0XUxYBARwB");
                sendResult(errorCode, msg, callBack);
                return;
            }
            // An unknown unit id is rejected before the command name is looked at.
            if (!videoViews.containsKey(videoUnitSetting)) {
                sendResult(errorCode, StringDecoder.decode("EBIdUx0cB1MVGh0XUwMfEgoWAQ"), callBack);
                return;
            }

            // Command names are compared ignoring case; each branch fetches the view again and
            // replies with errorCode if it is null, which after the containsKey check means the id
            // was registered with a null view.
            if (StringDecoder.decode("Ax8SCg").equalsIgnoreCase(command)) {

                String msg = StringDecoder.decode("Ax8SChYBUxoAUx0GHx8");
                AnythinkBTVideoView videoView = videoViews.get(videoUnitSetting);
                if (videoView != null) {
                    videoView.play();
                } else {
                    sendResult(errorCode, msg, callBack);
                    return;
                }
            } else if (StringDecoder.decode("AxIGABY").equalsIgnoreCase(command)) {
                String msg = StringDecoder.decode("Ax8SChYBUxoAUx0GHx8");
                AnythinkBTVideoView videoView = videoViews.get(videoUnitSetting);
                if (videoView != null) {
                    videoView.pause();
                } else {
                    sendResult(errorCode, msg, callBack);
                    return;
                }
            } else if (StringDecoder.decode("AAccAw").equalsIgnoreCase(command)) {
                String msg = StringDecoder.decode("Ax8SChYBUxoAUx0GHx8");
                AnythinkBTVideoView videoView = videoViews.get(videoUnitSetting);
                if (videoView != null) {
                    videoView.stop();
                } else {
                    sendResult(errorCode, msg, callBack);
                    return;
                }
            } else if (StringDecoder.decode("ABYHJRwfBh4W").equalsIgnoreCase(command)) {
                // Both channels default to 0, so a missing or mismatched entry mutes that side
                // rather than leaving it as it was.
                float setLeftVolume = 0.f;
                float setRightVolume = 0.f;
                String msg = StringDecoder.decode("Ax8SChYBUxoAUx0GHx8");
                // Needs at least three entries: index 0 holds the unit id, 1 the left volume and 2
                // the right; with only two entries both volumes stay 0.
                if (params != null && params.length() > 2) {

                    JSONObject left = params.optJSONObject(1);
                    JSONObject right = params.optJSONObject(2);
                    if (left != null) {
                        String typeName = left.optString(type);
                        // Volume entries must carry code 3; the default of 7 rejects entries that
                        // have no code.
                        int codeName = left.optInt(code, 7);
                        if (StringDecoder.decode("HxYVByUcHwYeFg").equalsIgnoreCase(typeName)
                                && codeName == 3) {
                            // optDouble gives NaN when value is missing or not numeric, and that
                            // NaN is passed on as the volume.
                            setLeftVolume = (float) left.optDouble(value);
                        }
                    }
                    if (right != null) {
                        String typeName = right.optString(type);
                        int codeName = right.optInt(code, 7);
                        if (StringDecoder.decode("ARoUGwclHB8GHhY").equalsIgnoreCase(typeName)
                                && codeName == 3) {
                            setRightVolume = (float) right.optDouble(value);
                        }
                    }

                }
                AnythinkBTVideoView videoView = videoViews.get(videoUnitSetting);
                if (videoView != null) {
                    videoView.setVolume(setLeftVolume, setRightVolume);
                } else {
                    sendResult(errorCode, msg, callBack);
                    return;
                }
            } else if (StringDecoder.decode("ABYHIx8SChESEBgjEgESHgA").equalsIgnoreCase(command)) {
                // Speed defaults to 1, so a missing or mismatched entry at index 1 keeps the
                // normal rate.
                float setSpeed = 1.f;
                String msg = StringDecoder.decode("Ax8SChYBUxoAUx0GHx8");
                if (params != null && params.length() > 1) {
                    JSONObject speed = params.optJSONObject(1);

                    if (speed != null) {
                        String typeName = speed.optString(type);
                        int codeName = speed.optInt(code, 7);
                        if (StringDecoder.decode("AAMWFhc").equalsIgnoreCase(typeName)
                                && codeName == 3) {
                            setSpeed = (float) speed.optDouble(value);
                        }
                    }
                }
                AnythinkBTVideoView videoView = videoViews.get(videoUnitSetting);
                if (videoView != null) {
                    videoView.setPlaybackParams(setSpeed);
                } else {
                    sendResult(errorCode, msg, callBack);
                    return;
                }
            } else {
                // Any other command name gets errorCode and no view is touched.
                sendResult(errorCode, StringDecoder.decode("HhYHGxwXUx0cB1MVHAYdFw"), callBack);
            }
        } catch (Throwable throwable) {
            Logger.warn(TAG, throwable.getMessage());
            // Any Throwable, including a runtime exception thrown by a view call, is logged and
            // sent back as an error whose message ends with the throwable's message.
            sendResult(errorCode,
                    new StringBuilder()
                            .append(StringDecoder.decode("FgsQFgMHGhwdnM_p"))
                            .append(throwable.getMessage()).toString(), callBack);
        }
    }


    /**
     * 向H5 发送执行结果
     *
     * @param result    执行 String类型的结果
     */
    public static void sendResult(int code, String result, Object callBack) {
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
            Logger.warn(TAG, e.getMessage());
        } catch (Throwable e) {
            Logger.warn(TAG, e.getMessage());
        }

    }

}
