// Stand-in for the AnyThink SDK's no-fill answer: the error every stand-in load gives back at once.
package com.anythink.core.api;

public final class NoFill {
    private NoFill() {}

    public static AdError error() {
        return ErrorCode.getErrorCode(ErrorCode.noADError, "", "no fill");
    }
}
