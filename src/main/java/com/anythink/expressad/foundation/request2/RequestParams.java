package com.anythink.expressad.foundation.request2;

import android.text.TextUtils;

import com.anythink.expressad.foundation.network.multipart.FormPart;
import com.anythink.expressad.foundation.device.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import strings.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求参数封装类
 *
 */
public final class RequestParams {

    public static String KEY_A = "a";
    public static String KEY_D = "d";
    public static String KEY_E = "e";

    public static final String TAG = "b";

    /**
     * LinkedHashMap keeps insertion order, so serialization follows add order. Re-adding a key
     * replaces its value but keeps its first position.
     */
    public Map<String, String> stringParams = new LinkedHashMap<String, String>();
    /**
     * File entries are always serialized after every string entry.
     */
    public Map<String, FormPart> fileParams = new LinkedHashMap<String, FormPart>();

    /**
     * Constructs a new empty {@code RequestParams} instance.
     */
    public RequestParams() {
        super();
    }

    /**
     * Constructs a new RequestParams instance containing the key/value string
     * params from the specified map.
     *
     * @param source the source key/value string map to add.
     */
    public RequestParams(Map<String, String> source) {
        super();
        // A null map leaves the params empty. Entries with an empty key or null value are dropped
        // by addParam.
        if (source != null) {
            for (Map.Entry<String, String> entry : source.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Constructs a new RequestParams instance and populate it with a single
     * initial key/value string param.
     *
     * @param key   the key name for the intial param.
     * @param value the value string for the initial param.
     */
    public RequestParams(String key, String value) {
        super();
        // This puts directly, so addParam's key and value checks do not apply here.
        stringParams.put(key, value);
    }

    /**
     * Constructs a new RequestParams instance and populate it with multiple
     * initial key/value string param.
     *
     * @param keysAndValues a sequence of keys and values.
     * @throws IllegalArgumentException if the number of arguments isn't even.
     */
    public RequestParams(String... keysAndValues) {
        super();
        // An odd count throws before anything is added. ("a","1","b","2") yields a=1 and b=2.
        int len = keysAndValues.length;
        if (len % 2 != 0) {
            throw new IllegalArgumentException(StringDecoder.decode("IAYDAx8aFhdTEgEUBh4WHQcAUx4GAAdTERZTFgUWHQ"));
        }
        for (int i = 0; i < len; i += 2) {
            String key = keysAndValues[i];
            String value = keysAndValues[i + 1];
            addParam(key, value);
        }
    }

    public final void addParam(String key, String value) {
        // An empty-string value is kept. Only an empty key or a null value is skipped.
        if (!TextUtils.isEmpty(key) && value != null) {
            stringParams.put(key, value);
        }
    }

    @Override
    public final String toString() {
        // 28 is only the starting capacity.
        StringBuilder result = new StringBuilder(28);
        try {
            String charset = StringDecoder.decode("Jic1Xks");
            // 字符串参数的追加
            for (Map.Entry<String, String> entry : stringParams.entrySet()) {
                // Every pair except the first gets '&' before it. A written pair always holds '=',
                // so the length test is enough.
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(entry.getKey(), charset));
                result.append('=');
                result.append(URLEncoder.encode(entry.getValue(), charset));
            }
            // 文件参数的追加
            for (Map.Entry<String, FormPart> entry : fileParams.entrySet()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(entry.getKey(), charset));
                result.append('=');
                // Only a decoded prefix plus the file name is written, never the file's contents.
                String fileName = StringDecoder.decode("NTo_Niw9Mj42LA") + entry.getValue().getFile().getName();
                result.append(URLEncoder.encode(fileName, charset));
            }
        } catch (UnsupportedEncodingException e) {
            // On failure the partial string built so far is returned.
            Logger.logWarning(TAG, e.getMessage());
        }
        return result.toString();
    }

    /**
     * Uses the same encoding as toString, but produces a JSON object. On any failure the entries
     * added so far are kept.
     */
    private JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // 字符串参数的追加
            for (Map.Entry<String, String> entry : stringParams.entrySet()) {
                String charset = StringDecoder.decode("Jic1Xks");
                object.put(URLEncoder.encode(entry.getKey(), charset), URLEncoder.encode(entry.getValue(), charset));
            }

            // 文件参数的追加
            for (Map.Entry<String, FormPart> entry : fileParams.entrySet()) {
                String charset = StringDecoder.decode("Jic1Xks");
                String fileName = StringDecoder.decode("NTo_Niw9Mj42LA") + entry.getValue().getFile().getName();
                object.put(URLEncoder.encode(entry.getKey(), charset), URLEncoder.encode(fileName, charset));
            }
        } catch (JSONException e) {
            Logger.logWarning(TAG, e.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
        return object;
    }

    // URL-encodes the string params and joins them with '&'
    public final String toUrlEncodedString() {
        // Unlike toString, file params are left out.
        String charset = StringDecoder.decode("Jic1Xks");
        StringBuilder result = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : stringParams.entrySet()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(entry.getKey(), charset));
                result.append(StringDecoder.decode("Tg"));
                result.append(URLEncoder.encode(entry.getValue(), charset));
            }
        } catch (Exception e) {
            // Any exception returns the pairs built so far.
            e.printStackTrace();
        }
        return result.toString();
    }

    /**
     * Adds a file to the request.
     *
     * @param key   the key name for the new param.
     * @param file the file to add.
     * @throws FileNotFoundException throws if wrong File argument was passed
     */
    private void put(String key, File file) throws FileNotFoundException {
        put(key, file, (String) null);
    }

    /**
     * Adds a file to the request with custom provided file name
     *
     * @param key      the key name for the new param.
     * @param file     the file to add.
     * @param fileName file name to use when uploading
     * @throws FileNotFoundException if the file wasn't found at the specified
     *                               path.
     */
    private void put(String key, File file, String fileName) throws FileNotFoundException {
        put(key, file, fileName, null);
    }

    private void put(String key, File file, String fileName, String contentType) throws FileNotFoundException {
        // A null or missing file throws before anything is stored. An empty key is skipped
        // silently.
        if (file == null || !file.exists()) {
            throw new FileNotFoundException();
        }
        // An empty fileName falls back to the file's own name.
        if (TextUtils.isEmpty(fileName)) {
            fileName = file.getName();
        }
        if (!TextUtils.isEmpty(key)) {
            this.fileParams.put(key, new FormPart(fileName, file, fileName, contentType));
        }
    }


    /**
     * Adds a map of key/string values to request
     *
     * @param keysAndValues Map with keys (string) and values (String or File);
     *                      other values are ignored.
     * @throws FileNotFoundException if the file wasn't found at the specified
     *                               path.
     */
    private void putAll(Map<String, ?> keysAndValues) throws FileNotFoundException {
        if (keysAndValues != null) {
            Object v;
            for (Map.Entry<String, ?> entry : keysAndValues.entrySet()) {
                v = entry.getValue();
                // Values that are neither String nor File are ignored.
                if (v instanceof String) {
                    addParam(entry.getKey(), (String) entry.getValue());
                } else if (v instanceof File) {
                    File file = (File) entry.getValue();
                    String key = entry.getKey();
                    put(key, file, null, null);
                }
            }
        }
    }

    /**
     * Removes a parameter from the request.
     *
     * @param key the key name for the parameter to remove.
     */
    private void remove(String key) {
        // Removes the key from both maps, so it is gone whichever kind it was.
        stringParams.remove(key);
        fileParams.remove(key);
    }

    /**
     * 获取字符串参数键值对
     *
     * @return Map<String, String>
     */
    public final Map<String, String> getParams() {
        // Returns the backing map itself. Writes made through it skip addParam's checks.
        return stringParams;
    }
}
