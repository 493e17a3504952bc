/*
 * Keeps the signed-in user's id, token, nickname and avatar in one process-wide instance backed by
 * PrefsHelper storage, plus progress and count values held only in memory. Getters for the four
 * stored values fall back to storage when the cached field is null or empty. Setters write through
 * to both memory and storage. updateFromUserInfo copies each non-empty field of a UserInfo through
 * the setters, and clear empties both cache and storage for the four stored values.
 */
package app.session;

import android.text.TextUtils;

import com.android.movie.entity.UserInfo;

import strings.codec.StringDecoder;

/**
 * 用户会话管理类
 * 统一管理用户登录状态、Token、用户信息
 */
public final class UserSession {

    /**
     * Volatile, so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    public static volatile UserSession instance;

    public String userId;
    public String token;
    public String nickname;
    public String avatar;
    public String progress;
    public String remainNum;
    public String currentNum;

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from creating two instances.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    public String getUserId() {
        // An empty cached value triggers a storage read on each call. When the key is absent, the
        // null default is cached, so the next call reads again.
        if (TextUtils.isEmpty(userId)) {
            userId = PrefsHelper.getInstance().getStringOrDefault(
                    StringDecoder.decode("BhoX"), null);
        }
        return userId;
    }

    public String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = PrefsHelper.getInstance().getStringOrDefault(
                    StringDecoder.decode("BxwYFh0"), null);
        }
        return token;
    }

    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            nickname = PrefsHelper.getInstance().getStringOrDefault(
                    StringDecoder.decode("HRoQGB0SHhY"), null);
        }
        return nickname;
    }

    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            avatar = PrefsHelper.getInstance().getStringOrDefault(
                    StringDecoder.decode("EgUSBxIB"), null);
        }
        return avatar;
    }

    public String getRemainNum() {
        return remainNum;
    }

    public String getCurrentNum() {
        return currentNum;
    }

    /**
     * Returns the in-memory progress when the argument is empty or equals one fixed value. Any
     * other argument is returned unchanged, and progress is not consulted.
     */
    public String getProgressOrDefault(String defaultValue) {
        return (TextUtils.isEmpty(defaultValue) || StringDecoder.decode("Qw").equals(defaultValue)) ? progress : defaultValue;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        PrefsHelper.getInstance().putString(
                StringDecoder.decode("BhoX"), userId);
    }

    public void setToken(String token) {
        this.token = token;
        PrefsHelper.getInstance().putString(
                StringDecoder.decode("BxwYFh0"), token);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        PrefsHelper.getInstance().putString(
                StringDecoder.decode("HRoQGB0SHhY"), nickname);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
        PrefsHelper.getInstance().putString(
                StringDecoder.decode("EgUSBxIB"), avatar);
    }

    public void setConfigNum(String configNum) {

    }

    public void setLookNum(String lookNum) {

    }

    public void setHoldCoin(String holdCoin) {

    }
    public void setReserved(String reserved) {

    }

    /**
     * Memory only: progress, remainNum and currentNum are not persisted and are lost with the
     * process.
     */
    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    public void setCurrentNum(String currentNum) {
        this.currentNum = currentNum;
    }


    /**
     * A remaining count of zero or less counts as exhausted: "0" or "-3" gives true, "5" gives
     * false.
     */
    public boolean isRemainExhausted() {
        return AppHelper.getInstance().parseInt(getRemainNum()) <= 0;
    }

    /**
     * A null or empty field in data leaves the current value as it was, so a partial update never
     * blanks stored values.
     */
    public void updateFromUserInfo(UserInfo data) {
        if (data == null) {
            return;
        }

        if (!TextUtils.isEmpty(data.getUserid())) {
            setUserId(data.getUserid());
        }

        if (!TextUtils.isEmpty(data.getNickname())) {
            setNickname(data.getNickname());
        }

        if (!TextUtils.isEmpty(data.getAvatar())) {
            setAvatar(data.getAvatar());
        }

        if (!TextUtils.isEmpty(data.getToken())) {
            setToken(data.getToken());
        }

        if (!TextUtils.isEmpty(data.getHold_coin())) {
            setHoldCoin(data.getHold_coin());
        }

        if (!TextUtils.isEmpty(data.getConfig_num())) {
            setConfigNum(data.getConfig_num());
        }

        if (!TextUtils.isEmpty(data.getLook_num())) {
            setLookNum(data.getLook_num());
        }

        if (!TextUtils.isEmpty(data.getProgress())) {
            setProgress(data.getProgress());
        }

        if (!TextUtils.isEmpty(data.getRemain_num())) {
            setRemainNum(data.getRemain_num());
        }

        if (!TextUtils.isEmpty(data.getCurrent_num())) {
            setCurrentNum(data.getCurrent_num());
        }
    }

    /**
     * Only the four persisted values are reset; progress and the counts keep their values. Fields
     * become empty strings, so a later getter re-reads storage, which now also holds empty strings
     * and returns them.
     */
    public void clear() {
        userId = "";
        token = "";
        nickname = "";
        avatar = "";

        PrefsHelper.getInstance().putString(
                StringDecoder.decode("BhoX"), "");
        PrefsHelper.getInstance().putString(
                StringDecoder.decode("BxwYFh0"), "");
        PrefsHelper.getInstance().putString(
                StringDecoder.decode("HRoQGB0SHhY"), "");
        PrefsHelper.getInstance().putString(
                StringDecoder.decode("EgUSBxIB"), "");
    }
}
