/*
 * Keeps one AppConfig as JSON in a file under the app's external cache directory and reads it
 * back. loadConfig reads and parses on the calling thread, while saveConfig serializes on the
 * calling thread and hands the disk write to a CacheWriter thread. Because of that handoff,
 * saveConfig returns before the file is written, so a loadConfig right after it is not ordered
 * with the write.
 */
package app.session;

import android.content.Context;
import android.text.TextUtils;

import com.android.movie.entity.AppConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;

import strings.codec.StringDecoder;

public class ConfigCache {

    /**
     * Volatile so the double-checked null test in getInstance sees a fully built instance from
     * another thread.
     */
    public static volatile ConfigCache sharedInstance = null;

    public static ConfigCache getInstance() {
        if (sharedInstance == null) {
            synchronized (ConfigCache.class) {
                if (sharedInstance == null) {
                    sharedInstance = new ConfigCache();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Returns null when context is null, the file is missing or unreadable, the content is
     * empty, or parsing throws, so ConfigManager can tell that no config is cached.
     */
    public AppConfig loadConfig(Context context) {
        if (context == null) {
            return null;
        }
        // The same decoded suffix is appended in saveConfig, so both methods work on one file.
        String path = context.getExternalCacheDir().getAbsolutePath() + StringDecoder.decode("XBkAHB1cEgMDLBAcHRUaFF0ZABwd");
        StringBuffer strBuffer = new StringBuffer();
        FileInputStream fileInputStream = null;// OPEN INPUT STREAM
        InputStreamReader inputStreamReader = null;// READER FOR INPUT STREAM
        BufferedReader bufferedReader = null;// BUFFER FOR INPUT STREAM
        String line;
        try {
            fileInputStream = new FileInputStream(path);
            inputStreamReader = new InputStreamReader(fileInputStream, StringDecoder.decode("Jic1Xks"));
            bufferedReader = new BufferedReader(inputStreamReader);

            // READ FILE CONTENT
            while ((line = bufferedReader.readLine()) != null) {
                strBuffer.append(line);
            }
            // The streams are closed here on success, and the finally block may close them again,
            // which has no further effect.
            fileInputStream.close();
            inputStreamReader.close();
            bufferedReader.close();
            String jsonText = strBuffer.toString();
            // An empty file returns null rather than a default config.
            if (!TextUtils.isEmpty(jsonText)) {
                Gson gson = new Gson();
                Type type = new TypeToken<AppConfig>() {
                }.getType();
                // Gson can return null or throw here. A parse failure is caught by the Throwable
                // handler below, and the method then returns null.
                return gson.fromJson(jsonText, type);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the reader and stream it wraps. The stream is
            // only closed directly when opening failed before the BufferedReader was built.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                } else if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

        return null;
    }

    public void saveConfig(Context context, AppConfig config) {
        if (context == null || config == null) {
            return;
        }
        // CACHE PATH
        String path = context.getExternalCacheDir().getAbsolutePath() + StringDecoder.decode("XBkAHB1cEgMDLBAcHRUaFF0ZABwd");
        // Builds the parent folder of the cache file so that the writer thread can create the file
        // inside it.
        String directoryPath = context.getExternalCacheDir().getAbsolutePath() + StringDecoder.decode("XBkAHB1c");
        try {
            File directoryFile = new File(directoryPath);
            // CHECK WHETHER THE DIRECTORY OF CACHE FILE EXISTS
            if (!directoryFile.exists()) {
                // IF NOT, CREATE FOLDERS OF THE PATH
                directoryFile.mkdirs();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Runs in finally, so the write is still attempted even if creating the directory
            // threw.
            new CacheWriter(path, new Gson().toJson(config)).start();
        }

    }

    /**
     * Writes a string to a path on its own thread; each save starts a new one.
     */
    public class CacheWriter extends Thread {
        public String path;
        public String content;

        public CacheWriter(String path, String content) {
            this.path = path;
            this.content = content;
        }

        @Override
        public void run() {
            super.run();
            // Empty content is skipped, which leaves any older file untouched.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            BufferedWriter bufferedWriter = null;
            try {
                File file = new File(path);
                // CHECK WHETHER CACHE FILE EXISTS
                if (!file.exists()) {
                    // IF NOT, CREATE NEW FILE
                    file.createNewFile();
                }
                // Append is false, so the file is truncated and replaced with the new JSON.
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, false)));
                bufferedWriter.write(content);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                try {
                    if (bufferedWriter != null) {
                        bufferedWriter.close();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
    }

}
