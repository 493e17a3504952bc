// Stand-in for the Kuaishou SDK's ExceptionReporter service: takes exceptions to report.
package com.kwad.sdk.service.kwai;

public interface ExceptionReporter {
    void gatherException(Throwable t);
}
