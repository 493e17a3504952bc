// Stand-in for the Kuaishou SDK's CrashReporter: hands a caught exception to the registered ExceptionReporter, if any.
package com.kwad.sdk.crash;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.kwai.ExceptionReporter;

public final class CrashReporter {
    public static void reportException(Throwable t) {
        ExceptionReporter reporter = ServiceProvider.get(ExceptionReporter.class);
        if (reporter != null) {
            reporter.gatherException(t);
        }
    }
}
