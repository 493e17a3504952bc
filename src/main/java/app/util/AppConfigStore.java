package app.util;

import android.content.Context;

import com.android.media.comment.bean.AppConfigBean;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * The media app's config kept as JSON in the app's cache folder, for a start without network.
 */
public final class AppConfigStore {
    private static final String FILE_NAME = "app_config_bean.json";
    private static volatile AppConfigStore instance;

    public static AppConfigStore getInstance() {
        if (instance == null) {
            synchronized (AppConfigStore.class) {
                if (instance == null) instance = new AppConfigStore();
            }
        }
        return instance;
    }

    /** The stored config, or null when none was saved or it can't be read. */
    public AppConfigBean loadConfig(Context context) {
        File file = new File(context.getCacheDir(), FILE_NAME);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            return new Gson().fromJson(reader, AppConfigBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveConfig(Context context, AppConfigBean config) {
        try (Writer writer = new FileWriter(new File(context.getCacheDir(), FILE_NAME))) {
            new Gson().toJson(config, writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
