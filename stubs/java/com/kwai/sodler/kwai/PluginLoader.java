// Stand-in for the plugin loader framework's entry point: runs one plugin load on the shared loader, with files under the app's "sodler" dir, and tells the PluginCallback of each stage.
package com.kwai.sodler.kwai;

import android.content.Context;

import com.kwai.sodler.lib.PluginUpdater;
import com.kwai.sodler.lib.core.Environment;
import com.kwai.sodler.lib.core.Plugin;
import com.kwai.sodler.lib.core.Task;
import com.kwai.sodler.lib.download.PluginDownloadTask;
import com.kwai.sodler.lib.ext.PluginCallback;
import com.kwai.sodler.lib.ext.PluginError;
import com.kwai.sodler.lib.kwai.InstalledPlugin;
import com.kwai.sodler.lib.model.PluginInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class PluginLoader {
    private static com.kwai.sodler.lib.PluginLoader loader;

    private static synchronized com.kwai.sodler.lib.PluginLoader loader(Context context) {
        if (loader == null) {
            loader = new com.kwai.sodler.lib.PluginLoader(context);
        }
        return loader;
    }

    public static Plugin getPlugin(Context context, String id) {
        return loader(context).getPlugin(id);
    }

    public static void load(Context context, PluginInfo info, PluginCallback callback) {
        PluginDownloadTask task = new PluginDownloadTask(info.pluginId, new Env(context.getApplicationContext(), callback), i -> new InstalledPlugin());
        task.setPluginInfo(info);
        callback.onPreLoad(task);
        loader(context).execute(task);
    }

    private static final class Env implements Environment, Environment.Repository, Environment.Downloader,
            Environment.Installer, Environment.Callback, Environment.Config {
        private final Context context;
        private final PluginCallback callback;
        private final File dir;

        Env(Context context, PluginCallback callback) {
            this.context = context;
            this.callback = callback;
            this.dir = context.getDir("sodler", Context.MODE_PRIVATE);
        }

        public Repository getRepository() { return this; }
        public Downloader getDownloader() { return this; }
        public Installer getInstaller() { return this; }
        public Callback getCallback() { return this; }
        public Config getConfig() { return this; }

        private File file(String id, String version) { return new File(dir, id + "-" + version + getSuffix()); }
        public void removeOld(String id, String version) { file(id, version).delete(); }
        public String getCachedPath(String id, String version) { return file(id, version).getPath(); }
        public boolean hasCache(String id, String version) { return file(id, version).exists(); }

        public String resolvePath(Plugin plugin) throws PluginError.InstallError {
            File target = file(plugin.getId(), plugin.getVersion());
            try {
                Files.copy(new File(plugin.getPath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new PluginError.InstallError(String.valueOf(e), 4003);
            }
            return target.getPath();
        }

        public void prepareStorage() throws IOException {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
        }

        public File download(String url, boolean temp) throws IOException { return download(url, getTimeout()); }

        public File download(String url, int timeoutMs) throws IOException {
            File out = File.createTempFile("download", getSuffix(), dir);
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            try (InputStream in = connection.getInputStream(); OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
            }
            return out;
        }

        public void clearCache(String id) {
            File[] files = dir.listFiles((d, name) -> name.startsWith(id + "-"));
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }

        /** Fetches the plugin file through the updater, between the update callbacks. */
        public void startDownload(Task task) {
            callback.onPreUpdate((PluginDownloadTask) task);
            new PluginUpdater(context).run(task);
            callback.onPostUpdate((PluginDownloadTask) task);
        }

        public void prepare(Task task) { }
        public void notifyLoaded(Task task, Plugin plugin) { callback.onPostLoad((PluginDownloadTask) task, plugin); }
        public void notifyError(Task task, PluginError error) { callback.onFail((PluginDownloadTask) task, error); }
        public void notifyCancel(Task task) { callback.onCancel((PluginDownloadTask) task); }
        public void notifyReady(Task task) { }
        public void notifyProgress(Task task) { }
        public String getSuffix() { return ".apk"; }
        public int getTimeout() { return 30000; }
    }
}
