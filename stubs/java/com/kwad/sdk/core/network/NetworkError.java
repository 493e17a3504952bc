// Stand-in for the Kuaishou SDK's NetworkError: the request failure codes and messages (codes outside the HTTP range).
package com.kwad.sdk.core.network;

public enum NetworkError {
    NETWORK_ERROR(40001, "network error"),
    PARSE_ERROR(40002, "data parse error"),
    EMPTY_RESULT(40003, "no ad data"),
    CANCELED(40004, "request canceled");

    public final int errorCode;
    public final String msg;

    NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
