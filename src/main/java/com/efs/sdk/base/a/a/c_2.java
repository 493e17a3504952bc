/*
 * Holds and signs request parameters. a() fills the app id, secret, host, a fixed version string,
 * the app version name and the config level from global state; callers set the other fields. b()
 * turns them into a Base64 string of key=value pairs sorted by key, followed by an MD5 signature
 * over the joined pairs plus the secret in b. Its timestamps come from a_2's server clock.
 */
package com.efs.sdk.base.a.a;

import android.text.TextUtils;

import com.efs.sdk.base.codec.AesCipher;
import com.efs.sdk.base.codec.EncodeUtil;
import com.efs.sdk.base.config2.ConfigManager;
import com.efs.sdk.base.dispatch.ReportDispatcher;
import com.efs.sdk.base.file.AppInfo;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import strings.codec.StringDecoder;

public final class c_2 {
    /**
     * Optional nonce; when it is empty, b() derives one from the server time.
     */
    public String      f;
    /**
     * Sent as a header by a_2's upload and not included in the signed query.
     */
    public long        l = 0;
    /**
     * Request kind. It selects the URL suffix in a_2, and any non-zero value adds the e, h and
     * nonce entries to the signed set.
     */
    public byte        g;

    public String k;
    public String a;
    public String b;
    public String j;
    public String c;
    public String i;
    public String d;
    public int    e;
    public String h;

    public static c_2 a() {
        c_2 requestParams = new c_2();
        requestParams.a = ReportDispatcher.getGlobalEnv().appId;
        requestParams.b = ReportDispatcher.getGlobalEnv().appSecret;
        requestParams.k = ReportDispatcher.getGlobalEnv().host;
        requestParams.j = StringDecoder.decode("Ql1AXUBdBh4WHRQ");
        requestParams.c = AppInfo.getVersionName(ReportDispatcher.getGlobalEnv().context);
        requestParams.i = String.valueOf(ConfigManager.getInstance().config.level);
        return requestParams;
    }

    // Builds the key-sorted query string and appends an MD5 signature over all entries plus field b.
    public final String b() {
        StringBuilder parameters  = new StringBuilder();
        StringBuilder stringBuilder = new StringBuilder();
        a_2.a();
        long serverTime = a_2.b() / 1000;
        String timestamp = String.valueOf(serverTime);
        // The host plus the timestamp in seconds is AES-encrypted with the secret and
        // Base64-encoded, so this entry changes every second.
        String timeSign = EncodeUtil.encodeBase64(AesCipher.encryptString(k + timestamp, b));
        // TreeMap keeps keys in ascending order, so equal inputs always produce the same signed
        // string whatever order the puts happen in.
        Map signParams = new TreeMap();

        signParams.put(StringDecoder.decode("EgMD"), a);
        signParams.put(StringDecoder.decode("ABc"), timeSign);
        if (!TextUtils.isEmpty(d)) {
            signParams.put(StringDecoder.decode("EAM"), d);
        }
        if (g != 0) {
            String version = String.valueOf(e);
            signParams.put(StringDecoder.decode("FxY"), version);
            signParams.put(StringDecoder.decode("BwoDFg"), h);
            String nonce = this.f;
            String TEMPLATE_NONCE = StringDecoder.decode("VhdWQ0cX");
            if (TextUtils.isEmpty(nonce)) {
                a_2.a();
                long currentTime = a_2.b();
                // The nonce is formatted from the server time in milliseconds and a random number
                // below 10000 seeded with that same time. Two calls in the same millisecond
                // therefore produce the same nonce.
                nonce = String.format(Locale.SIMPLIFIED_CHINESE, TEMPLATE_NONCE, currentTime, new Random(currentTime).nextInt(10000));
            }
            signParams.put(StringDecoder.decode("ABYC"), nonce);
        }
        signParams.put(StringDecoder.decode("EAUWAQ"), i);
        signParams.put(StringDecoder.decode("HAA"), StringDecoder.decode("Eh0XARwaFw"));
        signParams.put(StringDecoder.decode("AAUWAQ"), i);
        signParams.put(StringDecoder.decode("Bx4"), timestamp);
        signParams.put(StringDecoder.decode("BRYB"), c);
        String signStr;
        Iterator it = signParams.entrySet().iterator();
        // Each pair goes into parameters with no separator, and into stringBuilder followed by a
        // decoded separator; only the separator-free form is hashed.
        while (it.hasNext()) {
            Map.Entry param = (Map.Entry) it.next();
            signStr = ((String) param.getKey()) + StringDecoder.decode("Tg") + ((String) param.getValue());
            parameters.append(signStr);
            stringBuilder.append(signStr);
            stringBuilder.append(StringDecoder.decode("VQ"));
        }
        // The secret b is appended to the joined pairs only for hashing and never appears in the
        // returned string.
        signStr = EncodeUtil.md5(parameters.toString() + b);
        stringBuilder.append(StringDecoder.decode("ABoUHU4"));
        stringBuilder.append(signStr);
        // The whole query, signature included, is Base64-encoded from getBytes() using the
        // platform default charset.
        return EncodeUtil.encodeBase64(stringBuilder.toString().getBytes());
    }
}
