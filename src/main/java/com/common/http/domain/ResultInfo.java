package com.common.http.domain;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer: code 1 is success; the message comes as msg or message.
 */
public class ResultInfo<T> {
    private int code;

    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
