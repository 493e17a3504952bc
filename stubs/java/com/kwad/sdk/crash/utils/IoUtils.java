// Stand-in for the Kuaishou SDK's IoUtils: closes a stream or cursor, ignoring errors.
package com.kwad.sdk.crash.utils;

import java.io.Closeable;

public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // closing quietly
            }
        }
    }
}
