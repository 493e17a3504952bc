/*
 * Issues the app's config, user, reward-task and unlock requests, and routes each typed response
 * either into shared singletons or to the caller's ApiCallback. Each fetch method sends a
 * UrlRequest to one ApiUrls endpoint and parses the reply through a Gson TypeToken into a
 * ResultInfo wrapper. An anonymous rx Subscriber handles the reply. In onNext, a code of 1 counts
 * as success; any other code is passed on with the server's own code and message, while a missing
 * wrapper or payload is reported with a local NO_DATA code. Side effects on UserSession,
 * ConfigManager, ConfigCache or TaskManager run before the callback, so callers see the updated
 * shared state on success.
 */
package app.config;

import app.ad.constant.AdConstants;
import app.callback.ApiCallback;
import app.download.TaskManager;
import app.net.request.ApiUrls;
import app.net.request.UrlRequest;
import app.presenter.BasePresenter;
import app.session.ConfigCache;
import app.session.UserSession;

import com.android.media.App;
import com.android.media.task.data.RewardTask;
import com.android.movie.entity.AppConfig;
import com.android.movie.entity.UserInfo;
import com.android.movie.movie.entity.Deblocking;
import com.common.http.domain.ResultList;
import com.google.gson.reflect.TypeToken;
import com.common.http.domain.ResultInfo;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import java.util.Map;

import strings.codec.StringDecoder;

import rx.android.schedulers.AndroidSchedulers;

/**
 * App 配置相关接口的 ApiService
 */
public final class ApiService extends BasePresenter {

    /**
     * 拉取用户信息。
     */
    public void fetchUserInfo(ApiCallback callback) {
        // Every fetch in this class builds the common params and registers its request through
        // addSubscription. It delivers results on the Android main thread. callback may be
        // null, and every path checks for that.
        Map<String, String> params = buildParams();

        // The anonymous TypeToken subclass carries the full generic type ResultInfo<UserInfo> past
        // erasure, so the parser can build a typed UserInfo for getData().
        addSubscription(UrlRequest.newInstance().request(
                ApiUrls.getInstance().getUrlOne(),
                new TypeToken<ResultInfo<UserInfo>>() {
                }.getType(),
                params, cacheEnabled, retryEnabled, logEnabled
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<UserInfo>>() {
            @Override
            public void onNext(ResultInfo<UserInfo> resultInfo) {
                // NO_DATA of 3 is the code sent to onApiError whenever there is nothing usable to
                // deliver: a null wrapper, or a success code with null data.
                final int NO_DATA = 3;
                String message = StringDecoder.decode("lenxleTTlebDlf7d");

                if (resultInfo != null) {
                    // Only code 1 counts as success; for example a code of 0 skips the session
                    // update and sends 0, with the server's message, straight to the callback.
                    if (1 == resultInfo.getCode()) {
                        if (resultInfo.getData() != null) {
                            // The session is updated before the callback, so a callback that reads
                            // UserSession already sees the new user.
                            UserSession.getInstance().updateFromUserInfo(resultInfo.getData());
                            if (callback != null) callback.onApiSuccess(resultInfo.getData());
                        } else {
                            if (callback != null)
                                callback.onApiError(NO_DATA, message);
                        }
                    } else {
                        if (callback != null)
                            callback.onApiError(resultInfo.getCode(), resultInfo.getMessage());
                    }
                } else {
                    if (callback != null) callback.onApiError(NO_DATA, message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                final int NO_DATA = 3;
                // Transport or parsing failures arrive here instead of onNext and map to the same
                // code 3 with the throwable's message, so by code alone a caller cannot tell them
                // from an empty response.
                if (callback != null) callback.onApiError(NO_DATA, throwable.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 拉取应用配置。
     */
    public void fetchAppConfig(ApiCallback callback) {
        Map<String, String> params = buildParams();

        // Only this chain also sets subscribeOn(Schedulers.io()), so the request is subscribed on
        // the IO scheduler; results still come back on the main thread.
        addSubscription(UrlRequest.newInstance().request(
                ApiUrls.getInstance().getUrlTwo(),
                new TypeToken<ResultInfo<AppConfig>>() {
                }.getType(),
                params, cacheEnabled, retryEnabled, logEnabled
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<AppConfig>>() {
            @Override
            public void onNext(ResultInfo<AppConfig> resultInfo) {
                // Here an empty response reports code 2, while onError below reports 3, so a
                // caller can tell a missing config payload from a failed request.
                final int NO_DATA = 2;
                String message = StringDecoder.decode("lenxleTTlebDlf7d");

                if (resultInfo != null) {
                    if (1 == resultInfo.getCode()) {
                        if (resultInfo.getData() != null) {
                            // setConfig also pushes the unlock count into UserSession and the
                            // strings into TabManager. The cache write lets
                            // ConfigManager.getConfig load this config later when its field is
                            // empty. Both steps finish before the callback runs.
                            ConfigManager.getInstance().setConfig(resultInfo.getData());
                            ConfigCache.getInstance().saveConfig(App.getInstance().getContext(), resultInfo.getData());
                            if (callback != null) callback.onApiSuccess(resultInfo.getData());
                        } else {
                            if (callback != null)
                                callback.onApiError(NO_DATA, message);
                        }
                    } else {
                        if (callback != null)
                            callback.onApiError(resultInfo.getCode(), resultInfo.getMessage());
                    }
                } else {
                    if (callback != null) callback.onApiError(NO_DATA, message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                final int NO_DATA = 3;
                if (callback != null) callback.onApiError(NO_DATA, throwable.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 奖励任务
     */
    public void fetchRewardTasks(String supported_type, ApiCallback callback) {
        Map<String, String> params = buildParams();
        // The caller's supported_type is sent as one extra request parameter on top of the common
        // ones.
        params.put(StringDecoder.decode("HQYe"), supported_type);

        addSubscription(UrlRequest.newInstance().request(
                ApiUrls.getInstance().getUrlSeven(),
                new TypeToken<ResultInfo<ResultList<RewardTask>>>() {
                }.getType(),
                params, cacheEnabled, retryEnabled, logEnabled
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<ResultList<RewardTask>>>() {
            @Override
            public void onNext(ResultInfo<ResultList<RewardTask>> resultInfo) {

                final int NO_DATA = 3;

                if (resultInfo != null) {
                    if (1 == resultInfo.getCode()) {
                        // All three checks are needed before get(0): data, its list, and a
                        // non-empty list. For example, a list of three tasks makes the first one
                        // current and ignores the other two.
                        if (resultInfo.getData() != null
                        && resultInfo.getData().getList() != null
                        && resultInfo.getData().getList().size() > 0) {
                            TaskManager.getInstance().setCurrentTask(resultInfo.getData().getList().get(0));
                        }
                        else {
                            // Clearing the current task when the list is missing or empty keeps
                            // TaskManager from holding a task from an earlier response.
                            TaskManager.getInstance().setCurrentTask(null);
                        }
                        // Success is reported for any code-1 response, even when getData() is
                        // null, so callers of this method must handle a null ResultList.
                        if (callback != null)
                            callback.onApiSuccess(resultInfo.getData());
                    } else {
                        if (callback != null)
                            callback.onApiError(resultInfo.getCode(), resultInfo.getMessage());
                    }
                } else {
                    // The message is decoded only on this branch because a null wrapper is the
                    // only no-data error here; an empty task list is not treated as an error.
                    String message = StringDecoder.decode("lenxleTTlebDlf7d");
                    if (callback != null)
                        callback.onApiError(NO_DATA, message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                final int NO_DATA = 3;
                if (callback != null) callback.onApiError(NO_DATA, throwable.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    public void fetchCurrentUser(ApiCallback callback) {
        Map<String, String> params = buildParams();
        // This uses the same handling as fetchUserInfo but calls the third endpoint; on success it
        // also updates UserSession before the callback.
        addSubscription(UrlRequest.newInstance().request(
                ApiUrls.getInstance().getUrlThree(),
                new TypeToken<ResultInfo<UserInfo>>() {
                }.getType(),
                params, cacheEnabled, retryEnabled, logEnabled
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<UserInfo>>() {
            @Override
            public void onNext(ResultInfo<UserInfo> resultInfo) {

                final int NO_DATA = 3;
                String message = StringDecoder.decode("lenxleTTlebDlf7d");

                if (resultInfo != null) {
                    if (1 == resultInfo.getCode()) {
                        if (resultInfo.getData() != null) {
                            UserSession.getInstance().updateFromUserInfo(resultInfo.getData());
                            if (callback != null) callback.onApiSuccess(resultInfo.getData());
                        } else {
                            if (callback != null)
                                callback.onApiError(NO_DATA, message);
                        }
                    } else {
                        if (callback != null)
                            callback.onApiError(resultInfo.getCode(), resultInfo.getMessage());
                    }
                } else {
                    if (callback != null) callback.onApiError(NO_DATA, message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                final int NO_DATA = 3;
                if (callback != null) callback.onApiError(NO_DATA, throwable.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    public void fetchDeblocking(ApiCallback callback) {
        Map<String, String> params = buildParams();
        // The fixed AdConstants.LEVEL_HIGH value is sent under one extra parameter key with every
        // unlock request; the caller cannot choose it.
        final String value = AdConstants.LEVEL_HIGH;
        final String id = StringDecoder.decode("EhcsBwoDFg");
        params.put(id, value);
        addSubscription(UrlRequest.newInstance().request(
                ApiUrls.getInstance().getUrlFive(),
                new TypeToken<ResultInfo<Deblocking>>() {
                }.getType(),
                params, cacheEnabled, retryEnabled, logEnabled
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<Deblocking>>() {

            @Override
            public void onNext(ResultInfo<Deblocking> resultInfo) {
                final int NO_DATA = 3;
                String message = StringDecoder.decode("lenxleTTlebDlf7d");

                if (resultInfo != null) {
                    if (1 == resultInfo.getCode()) {
                        // A successful Deblocking result changes no shared state; it is only
                        // handed to the callback.
                        if (resultInfo.getData() != null) {
                            if (callback != null) callback.onApiSuccess(resultInfo.getData());
                        } else {
                            if (callback != null) callback.onApiError(NO_DATA, message);
                        }
                    } else{
                        if (callback != null) callback.onApiError(resultInfo.getCode(), resultInfo.getMessage());
                    }
                } else {
                    if (callback != null) callback.onApiError(NO_DATA, message);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                final int NO_DATA = 3;
                if (callback != null) callback.onApiError(NO_DATA, throwable.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
}
