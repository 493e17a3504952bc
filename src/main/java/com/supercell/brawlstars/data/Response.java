package com.supercell.brawlstars.data;

/**
 * An HTTP answer: status code, body text and the raw OkHttp response.
 */
public class Response {
    public int code;
    public String body;
    public okhttp3.Response response;
}
