// Stand-in for the plugin loader framework's Environment: the repository, downloader, installer, callback and config a task runs with.
package com.kwai.sodler.lib.core;

import com.kwai.sodler.lib.ext.PluginError;

import java.io.File;
import java.io.IOException;

public interface Environment {
    Repository getRepository();

    Downloader getDownloader();

    Installer getInstaller();

    Callback getCallback();

    Config getConfig();

    interface Repository {
        void removeOld(String id, String version);

        String getCachedPath(String id, String version);

        boolean hasCache(String id, String version);

        String resolvePath(Plugin plugin) throws PluginError.InstallError;

        void prepareStorage() throws IOException;

        File download(String url, boolean temp) throws IOException;

        File download(String url, int timeoutMs) throws IOException;

        void clearCache(String id);
    }

    interface Downloader {
        void startDownload(Task task);
    }

    interface Installer {
        void prepare(Task task);
    }

    interface Callback {
        void notifyLoaded(Task task, Plugin plugin);

        void notifyError(Task task, PluginError error);

        void notifyCancel(Task task);

        void notifyReady(Task task);

        void notifyProgress(Task task);
    }

    interface Config {
        String getSuffix();

        int getTimeout();
    }
}
