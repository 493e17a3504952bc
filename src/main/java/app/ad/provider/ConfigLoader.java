/*
 * Lazily builds one shared Jsons configuration. getConfig reads a raw string from Media.getJson,
 * turns it back into JSON text with decodeString, parses it with Gson and caches it in config,
 * falling back to an empty Jsons so callers get a non-null object. getActivity unwraps
 * ContextWrapper chains to find the hosting Activity, and parseDoubleOrDefault turns text into a
 * double with a fallback.
 */
package app.ad.provider;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.android.media.platform.data.Jsons;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.java.natives.Media;

import java.lang.reflect.Type;

import app.util.encoding.Base64Codec;
import strings.codec.StringDecoder;

/**
 * 配置加载器
 * 解析和管理配置
 */
public class ConfigLoader {

    /**
     * Double-checked locking: volatile makes a thread that sees a non-null instance also see it
     * fully constructed.
     */
    public static volatile ConfigLoader instance;
    public Jsons config;
    
    // 单例获取方法
    public static ConfigLoader getInstance() {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader();
                }
            }
        }
        return instance;
    }
    
    // 解码配置
    public final String decodeString(String encoded) {
        // Null or empty input skips Base64 decoding and returns a fixed decoded string instead.
        if (TextUtils.isEmpty(encoded)) {
            return StringDecoder.decode("CA4");
        } else {
            // new String(bytes) uses the platform default charset for the decoded bytes.
            return new String(Base64Codec.decode(encoded));
        }
    }
    
    // 获取Activity
    public Activity getActivity(Context context) {
        if (null != context) {
            if (context instanceof Activity) {
                return ((Activity) context);
            } else if (context instanceof ContextWrapper) {
                // Any ContextWrapper is unwrapped, recursively, until an
                // Activity is found; any other Context type yields null.
                return getActivity(((ContextWrapper) context).getBaseContext());
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
    
    // 获取配置
    public Jsons getConfig() {
        // Once config holds a value it is reused, so the raw source is read and parsed only until
        // a non-null result is stored; an exception from fromJson propagates and leaves config
        // null for the next call.
        if (null == config) {
            String rawJson = Media.getJson();
            Type type = new TypeToken<Jsons>() {}.getType();
            Gson gson = new Gson();
            config = gson.fromJson(decodeString(rawJson), type);
        }
        // Gson's fromJson returns null for empty input, so this step keeps the result non-null.
        if (null == config) {
            config = new Jsons();
        }
        return config;
    }
    
    // 解析double值
    public double parseDoubleOrDefault(String value, double defaultValue) {
        try {
            // parseDouble throws NumberFormatException for bad text and NullPointerException for
            // null, both RuntimeExceptions; so "abc" or null returns defaultValue, while "1.5"
            // returns 1.5.
            double result = Double.parseDouble(value);
            return result;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
