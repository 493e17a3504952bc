// Stand-in for the Kuaishou SDK's UserAgentProvider: the platform's default HTTP user agent.
package com.kwad.sdk.core.network;

public final class UserAgentProvider {
    public static String getDefaultUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
