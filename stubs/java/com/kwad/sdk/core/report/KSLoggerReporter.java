// Stand-in for the Kuaishou SDK's KSLoggerReporter: method-check log lines, written to the SDK log.
package com.kwad.sdk.core.report;

import com.kwad.sdk.core.log.Logger;
import com.kwai.adclient.logger.model.BusinessType;

public final class KSLoggerReporter {
    public enum ReportClient {
        CORE_CONVERT;

        public MethodCheck buildMethodCheck(BusinessType type, String method) {
            return new MethodCheck(this + "/" + type + "/" + method);
        }
    }

    public static final class MethodCheck {
        private final String line;

        MethodCheck(String line) {
            this.line = line;
        }

        public void report() {
            Logger.d("KSLoggerReporter", line);
        }
    }
}
