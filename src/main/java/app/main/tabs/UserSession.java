/*
 * Keeps one shared, mutable record of the signed-in user's profile and flags, reached through
 * getInstance, with plain getters and setters over public fields. fetchUserInfo asks the profile
 * endpoint for the current user and, on a successful reply, merges the returned fields into this
 * record before handing the data to the caller's callback on the main thread. clearSession blanks
 * every in-memory field except progress and writes empty strings under seven preference keys.
 * isVip and resolveProgress compare stored or passed strings against decoded constants rather than
 * parsing them.
 */
package app.main.tabs;

import android.text.TextUtils;

import app.api.ApiUrls;
import app.api.base.ApiClient;
import app.api.base.CommonParams;
import app.api.callback.ResultCallback;
import app.session.PrefsHelper;

import strings.codec.StringDecoder;

import com.android.media.user.bean.UserInfo;
import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;

import subscriber.ResponseObserver;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class UserSession {
    public String userId;
    public String nickname;
    public String avatar;
    public String userToken;
    public String progress;
    /**
     * The VIP flag and both counters start as the same decoded constant. clearSession later sets
     * them to an empty string instead, so code reading them after a logout sees "" rather than
     * this starting value.
     */
    public String isVip = StringDecoder.decode("Qw");
    public String lookNum = StringDecoder.decode("Qw");
    public String configNum = StringDecoder.decode("Qw");
    
    public static volatile UserSession instance;

    public UserSession() {
    }

    /**
     * Each call takes the class lock before checking the field, so every caller gets the same
     * instance created on first use.
     */
    public static UserSession getInstance() {
        synchronized (UserSession.class) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getConfigNum() {
        return configNum;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getLookNum() {
        return lookNum;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Gives back the caller's value unless it is null, empty or equal to the decoded default
     * constant, and in those cases falls back to the stored progress, which may itself be null.
     */
    public String resolveProgress(String progressStr) {
        if (!TextUtils.isEmpty(progressStr) && !StringDecoder.decode("Qw").equals(progressStr)) {
            return progressStr;
        }
        return progress;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * True only when the stored flag equals one decoded constant exactly. The starting value, an
     * empty string after clearSession, and null all read as not VIP.
     */
    public boolean isVip() {
        String vipFlag = getIsVip();
        return StringDecoder.decode("Qg").equals(vipFlag);
    }

    /**
     * The request needs no prior login: without a stored id the id key is left out and only the
     * extended common parameters and default headers are sent. Every outcome calls exactly one of
     * onSuccess or onFailure, except when the callback is null, where nothing is reported.
     */
    public void fetchUserInfo(final ResultCallback callback) {
        // The id is read from the shared instance, not from this object, so it matches this one
        // only when this is the singleton.
        String userId = UserSession.getInstance().getUserId();
        Map<String, String> data = CommonParams.getExtendedParams();
        String url = ApiUrls.getInstance().getProfileUrl();
        if (!TextUtils.isEmpty(userId)) {
            data.put(StringDecoder.decode("BgAWARoX"), userId);
        }
        ApiClient.getInstance()
                .request(url, new TypeToken<ResultInfo<UserInfo>>() {
                }.getType(), data, CommonParams.getDefaultHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultInfo<UserInfo>>() {
                    @Override
                    public void onNext(ResultInfo<UserInfo> t) {
                        ResultCallback resultCallback = callback;
                        if (resultCallback != null) {
                            if (t != null) {
                                // Only code 1 counts as success, and the record is updated before
                                // onSuccess so the callback already sees merged fields. A success
                                // reply without data, or a null reply, is reported as code -1 with
                                // a fixed message, while any other code passes the server's code
                                // and message through unchanged.
                                if (1 == t.getCode()) {
                                    if (t.getData() != null) {
                                        updateFromUserInfo(t.getData());
                                        callback.onSuccess(t.getData());
                                    } else {
                                        callback.onFailure(-1, StringDecoder.decode("m9zElcLxltfCm8fWX5vcxJr0_pvc5g"));
                                    }
                                } else {
                                    callback.onFailure(t.getCode(), t.getMsg());
                                }
                            } else {
                                resultCallback.onFailure(-1, StringDecoder.decode("m9zElcLxltfCm8fWX5vcxJXQ85Xs1pTO4pTI75vM7ZX91pT5xZXz8g"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ResultCallback resultCallback = callback;
                        if (resultCallback != null) {
                            resultCallback.onFailure(-1, StringDecoder.decode("lOrIls7mltfCm8fWnM_pm9zElcLxltfCm8fWX5vcxJXQ85Xs1pTO4pTI75vM7ZX91pT5xZXz8g"));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * Preferences are written one key at a time, so readers of the stored keys can briefly see a
     * mix of old and cleared values.
     */
    public void clearSession() {
        userId = "";
        nickname = "";
        avatar = "";
        userToken = "";
        isVip = "";
        lookNum = "";
        configNum = "";
        PrefsHelper.getInstance().putString(StringDecoder.decode("BgAWARoX"), "");
        PrefsHelper.getInstance().putString(StringDecoder.decode("HRoQGB0SHhY"), "");
        PrefsHelper.getInstance().putString(StringDecoder.decode("EgUSBxIB"), "");
        PrefsHelper.getInstance().putString(StringDecoder.decode("BxwYFh0"), "");
        PrefsHelper.getInstance().putString(StringDecoder.decode("GgAsBRoD"), "");
        PrefsHelper.getInstance().putString(StringDecoder.decode("HxwcGCwdBh4"), "");
        PrefsHelper.getInstance().putString(StringDecoder.decode("EBwdFRoULB0GHg"), "");
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setConfigNum(String configNum) {
        this.configNum = configNum;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    /**
     * Only non-empty incoming fields overwrite stored ones, so a reply that sends an empty
     * nickname leaves the old nickname in place. A null argument changes nothing.
     */
    public void updateFromUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(userInfo.getUserid())) {
            setUserId(userInfo.getUserid());
        }
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            setNickname(userInfo.getNickname());
        }
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            setAvatar(userInfo.getAvatar());
        }
        if (!TextUtils.isEmpty(userInfo.getLook_num())) {
            setLookNum(userInfo.getLook_num());
        }
        if (!TextUtils.isEmpty(userInfo.getProgress())) {
            setProgress(userInfo.getProgress());
        }
        if (!TextUtils.isEmpty(userInfo.getConfig_num())) {
            setConfigNum(userInfo.getConfig_num());
        }
        if (!TextUtils.isEmpty(userInfo.getIs_vip())) {
            setIsVip(userInfo.getIs_vip());
        }
        if (!TextUtils.isEmpty(userInfo.getUsertoken())) {
            setUserToken(userInfo.getUsertoken());
        }
    }

    public void setLookNum(String lookNum) {
        this.lookNum = lookNum;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
