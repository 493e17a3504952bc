// Stand-in for the analytics SDK's EfsReporter: its Builder gathers the reporter settings the dispatcher starts from.
package com.efs.sdk.base;

import android.content.Context;

import com.efs.sdk.base.config.ReporterConfig;

public class EfsReporter {
    public static class Builder {
        private final ReporterConfig config = new ReporterConfig();

        public Builder(Context context, String appId, String appSecret) {
            config.context = context;
            config.appId = appId;
            config.appSecret = appSecret;
        }

        public ReporterConfig getGlobalEnvStruct() {
            return config;
        }
    }
}
