/*
 * Sends several server requests through the ApiClient singleton, each built from CommonParams
 * parameters and headers, and reports each result on the Android main thread to an optional
 * ResultCallback. Every response handler treats code 1 as success, forwards any other server code
 * with its message, and reports a null response as code -1. Some calls also update shared
 * singletons before the callback runs: reward loading stores a current task in TaskManager, and
 * the user-info refresh updates UserSession. Most requests turn transport errors into the
 * configured error text through errorHandler, but the reward request passes the exception message
 * instead.
 */
package app.api;

import app.ad.constant.AdConstants;
import app.ad.provider.ConfigLoader;
import app.api.base.ApiClient;
import app.api.base.CommonParams;
import app.api.callback.ResultCallback;
import app.callback.ApiCallback;
import app.config.ConfigManager;
import app.download.TaskManager;
import app.main.tabs.UserSession;
import app.net.util.Logger;

import com.android.media.comment.bean.VideoInfo;
import com.android.media.shortvideo.bean.LikeInfo;
import com.android.media.task.data.RewardTask;
import com.android.media.user.bean.UserInfo;
import com.common.http.domain.ResultInfo;
import com.common.http.domain.ResultList;
import com.google.gson.reflect.TypeToken;

import strings.codec.StringDecoder;

import rx.Subscriber;
import rx.functions.Action1;

import java.lang.reflect.Type;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds only static methods and no fields, so calls need no instance and no setup order.
 */
public class SocialApi {
    /**
     * Loads the reward tasks over the API when mode is 0, otherwise through the config manager.
     */
    public static void loadRewardTasks(String key, int mode, final ResultCallback resultCallback) {
        // Logs the chosen mode before branching, so both the network path and the ConfigManager
        // path leave a trace.
        Logger.debug(StringDecoder.decode("MgMaIxYBABYdBxYB"), StringDecoder.decode("ABAWHRY-HBcWH0k") + mode);
        // Only mode 0 takes the HTTP path; any other value, such as 1 or -5, goes to
        // ConfigManager.fetchRewardTasks with the same key.
        if (mode == 0) {
            // The caller's key is added to the common parameters under a decoded parameter name.
            Map<String, String> params = CommonParams.getParams();
            params.put(StringDecoder.decode("HQYe"), key);
            // The anonymous TypeToken subclass keeps the full generic type, so the client can
            // parse the nested ResultInfo, ResultList and RewardTask structure.
            Type type = new TypeToken<ResultInfo<ResultList<RewardTask>>>() {
            }.getType();
            // Results move to the main thread before the subscriber runs, so TaskManager and the
            // callback are both touched there.
            ApiClient.getInstance().post(ApiUrls.getInstance().getAvatarUrl(), type, params, CommonParams.getHeaders())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultInfo<ResultList<RewardTask>>>() {
                        @Override
                        public void onNext(ResultInfo<ResultList<RewardTask>> resultInfo) {
                            // Read into a local and null-checked on every path, because the
                            // callback argument may be null.
                            ResultCallback callback = resultCallback;
                            if (resultInfo == null) {
                                if (callback != null) {
                                    // A missing response is reported as code -1 with a fixed
                                    // decoded message.
                                    callback.onError(-1, StringDecoder.decode("m9zElcLxltfCm8fWX5vcxJr0_pvc5g"));
                                }
                            } else if (1 != resultInfo.getCode()) {
                                if (callback != null) {
                                    // Any code other than 1 passes the server's code and message
                                    // through, and the current task in TaskManager is left
                                    // unchanged.
                                    callback.onError(resultInfo.getCode(), resultInfo.getMsg());
                                }
                            } else {
                                // Keep the first task as the current one, or clear it when the list is empty
                                if (resultInfo.getData() == null || resultInfo.getData().getList() == null || resultInfo.getData().getList().size() <= 0) {
                                    TaskManager.getInstance().setCurrentTask(null);
                                } else {
                                    // Only index 0 is stored; if three tasks come back, the other
                                    // two reach the caller only through the data passed to
                                    // onSuccess.
                                    TaskManager.getInstance().setCurrentTask(resultInfo.getData().getList().get(0));
                                }
                                if (callback != null) {
                                    // The callback receives the whole ResultList wrapper rather
                                    // than the first task, and it runs after TaskManager has been
                                    // updated.
                                    callback.onSuccess(resultInfo.getData());
                                }
                            }
                        }

                        // Completion needs no action because onNext has already settled the
                        // callback.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ResultCallback callback = resultCallback;
                            if (callback != null) {
                                // Unlike the other requests here, a transport failure reports the
                                // exception's own message with code -1, and that message may be
                                // null.
                                callback.onError(-1, e.getMessage());
                            }
                        }
                    });
        } else {
            // This path does not touch TaskManager; the error code, message and data are forwarded
            // to the callback unchanged.
            ConfigManager.getInstance().fetchRewardTasks(key, new ApiCallback() {
                @Override
                public void onApiError(int code, String msg) {
                    ResultCallback callback = resultCallback;
                    if (callback != null) {
                        callback.onError(code, msg);
                    }
                }

                @Override
                public void onApiSuccess(Object data) {
                    ResultCallback callback = resultCallback;
                    if (callback != null) {
                        callback.onSuccess(data);
                    }
                }
            });
        }
    }

    /**
     * Always takes the HTTP path by passing mode 0.
     */
    public static void loadRewardTasks(String key, ResultCallback resultCallback) {
        loadRewardTasks(key, 0, resultCallback);
    }

    /**
     * Sends only the common parameters, with no extra fields.
     */
    public static void refreshUserInfo(final ResultCallback resultCallback) {
        Map<String, String> params = CommonParams.getParams();
        Type type = new TypeToken<ResultInfo<UserInfo>>() {
        }.getType();
        ApiClient.getInstance().post(ApiUrls.getInstance().getSettingsUrl(), type, params, CommonParams.getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<UserInfo>>() {
                    @Override
                    public void call(ResultInfo<UserInfo> resultInfo) {
                        if (resultInfo != null) {
                            if (1 == resultInfo.getCode()) {
                                // The session is updated on success even when no callback is
                                // given, and before the callback runs, so a listener that reads
                                // UserSession sees the new data.
                                UserSession.getInstance().updateFromUserInfo(resultInfo.getData());
                                ResultCallback callback = resultCallback;
                                if (callback != null) {
                                    callback.onSuccess(resultInfo.getData());
                                    return;
                                }
                                return;
                            }
                            ResultCallback callback = resultCallback;
                            if (callback != null) {
                                callback.onError(resultInfo.getCode(), resultInfo.getMsg());
                                return;
                            }
                            return;
                        }
                        ResultCallback callback = resultCallback;
                        if (callback != null) {
                            // A null response gets code -1 with the configured error text from
                            // ConfigLoader rather than a fixed string.
                            callback.onError(-1, ConfigLoader.getInstance().getConfig().getText_error());
                        }
                    }
                }, errorHandler(resultCallback));
    }

    public static void loadLikeInfo(String id, final ResultCallback resultCallback) {
        Map<String, String> params = CommonParams.getParams();
        // The id goes under a decoded parameter name that updateLike also uses, so both calls name
        // the item the same way.
        params.put(StringDecoder.decode("BRoXFhwsGhc"), id);
        Type type = new TypeToken<ResultInfo<LikeInfo>>() {
        }.getType();
        // No session or task state changes here; the LikeInfo payload goes straight to the
        // callback.
        ApiClient.getInstance().post(ApiUrls.getInstance().getTokenUrl(), type, params, CommonParams.getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<LikeInfo>>() {
                    @Override
                    public void call(ResultInfo<LikeInfo> resultInfo) {
                        if (resultInfo != null) {
                            if (1 == resultInfo.getCode()) {
                                ResultCallback callback = resultCallback;
                                if (callback != null) {
                                    callback.onSuccess(resultInfo.getData());
                                    return;
                                }
                                return;
                            }
                            ResultCallback callback = resultCallback;
                            if (callback != null) {
                                callback.onError(resultInfo.getCode(), resultInfo.getMsg());
                                return;
                            }
                            return;
                        }
                        ResultCallback callback = resultCallback;
                        if (callback != null) {
                            callback.onError(-1, ConfigLoader.getInstance().getConfig().getText_error());
                        }
                    }
                }, errorHandler(resultCallback));
    }

    /**
     * value is final because the success handler hands it back to the caller.
     */
    public static void updateLike(String id, final String value, final ResultCallback resultCallback) {
        Map<String, String> params = CommonParams.getParams();
        params.put(StringDecoder.decode("BRoXFhwsGhc"), id);
        params.put(StringDecoder.decode("BwoDFg"), value);
        // Two fixed AdConstants values are sent with every update alongside the id and the value.
        params.put(StringDecoder.decode("EhcsABwGARAW"), AdConstants.FORMAT_G);
        params.put(StringDecoder.decode("EhcsBwoDFg"), AdConstants.FORMAT_MODE);
        Type type = new TypeToken<ResultInfo<LikeInfo>>() {
        }.getType();
        // The response is parsed as LikeInfo, but its data is not passed on.
        ApiClient.getInstance().post(ApiUrls.getInstance().getVersionUrl(), type, params, CommonParams.getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<LikeInfo>>() {
                    @Override
                    public void call(ResultInfo<LikeInfo> resultInfo) {
                        if (resultInfo != null) {
                            if (1 == resultInfo.getCode()) {
                                ResultCallback callback = resultCallback;
                                if (callback != null) {
                                    // Success returns the value the caller sent, not server data;
                                    // for example, updateLike(id, "1", cb) reports "1" once the
                                    // server answers with code 1.
                                    callback.onSuccess(value);
                                    return;
                                }
                                return;
                            }
                            ResultCallback callback = resultCallback;
                            if (callback != null) {
                                callback.onError(resultInfo.getCode(), resultInfo.getMsg());
                                return;
                            }
                            return;
                        }
                        ResultCallback callback = resultCallback;
                        if (callback != null) {
                            callback.onError(-1, ConfigLoader.getInstance().getConfig().getText_error());
                        }
                    }
                }, errorHandler(resultCallback));
    }

    public static void loadVideoInfo(String id, String extra, final ResultCallback resultCallback) {
        Map<String, String> params = CommonParams.getParams();
        params.put(StringDecoder.decode("Ghc"), id);
        // extra is sent as a second decoded parameter next to the id.
        params.put(StringDecoder.decode("GgAsChwGCwYd"), extra);
        Type type = new TypeToken<ResultInfo<VideoInfo>>() {
        }.getType();
        // On code 1 the VideoInfo payload is forwarded unchanged.
        ApiClient.getInstance().post(ApiUrls.getInstance().getLogoutUrl(), type, params, CommonParams.getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<VideoInfo>>() {
                    @Override
                    public void call(ResultInfo<VideoInfo> resultInfo) {
                        if (resultInfo != null) {
                            if (1 == resultInfo.getCode()) {
                                ResultCallback callback = resultCallback;
                                if (callback != null) {
                                    callback.onSuccess(resultInfo.getData());
                                    return;
                                }
                                return;
                            }
                            ResultCallback callback = resultCallback;
                            if (callback != null) {
                                callback.onError(resultInfo.getCode(), resultInfo.getMsg());
                                return;
                            }
                            return;
                        }
                        ResultCallback callback = resultCallback;
                        if (callback != null) {
                            callback.onError(-1, ConfigLoader.getInstance().getConfig().getText_error());
                        }
                    }
                }, errorHandler(resultCallback));
    }

    /**
     * Builds the failure handler shared by the Action1-based requests; it ignores the Throwable
     * and reports code -1 with the configured error text, so a caller cannot tell a transport
     * failure from a null response.
     */
    private static Action1<Throwable> errorHandler(final ResultCallback resultCallback) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                ResultCallback callback = resultCallback;
                if (callback != null) {
                    // The configuration is read when the failure happens, not when the request
                    // starts.
                    callback.onError(-1, ConfigLoader.getInstance().getConfig().getText_error());
                }
            }
        };
    }
}
