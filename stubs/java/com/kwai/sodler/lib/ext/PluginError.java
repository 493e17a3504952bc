// Stand-in for the plugin loader framework's PluginError: a coded checked error, one subclass per stage.
package com.kwai.sodler.lib.ext;

public class PluginError extends Exception {
    private final int code;

    public PluginError(String msg, int code) {
        super(msg);
        this.code = code;
    }

    public PluginError(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static class LoadError extends PluginError {
        public LoadError(String msg, int code) {
            super(msg, code);
        }

        public LoadError(Throwable cause, int code) {
            super(cause, code);
        }
    }

    public static class InstallError extends PluginError {
        public InstallError(String msg, int code) {
            super(msg, code);
        }
    }

    public static class UpdateError extends PluginError {
        public UpdateError(String msg, int code) {
            super(msg, code);
        }

        public UpdateError(Throwable cause, int code) {
            super(cause, code);
        }
    }

    public static class CancelError extends PluginError {
        public CancelError(String msg, int code) {
            super(msg, code);
        }
    }

    public static class NotWifiDownloadError extends PluginError {
        public NotWifiDownloadError(String msg, int code) {
            super(msg, code);
        }
    }
}
