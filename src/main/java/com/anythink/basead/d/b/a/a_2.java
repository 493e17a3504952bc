/*
 * Opens an HTTP connection to a URL and, on a 200 answer, reads the whole body, parses it as JSON
 * and builds a d_2 from two strings in a nested object. Any other status code and any exception
 * are passed to c_2.a together with the request URL, and both yield null. A second method pulls
 * one named query parameter out of a URL string.
 */
package com.anythink.basead.d.b.a;

import android.net.Uri;

import com.anythink.basead.model.d_2;
import com.anythink.core.common.ad.i_2;
import com.anythink.core.common.ad.j;
import com.anythink.core.common.report.c_2;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * Fetches the given URL and builds a {@link d_2} from the response.
 * Failed requests are reported and yield null.
 */
public final class a_2 {

    /**
     * The connection is declared outside the try so that finally can disconnect it on every path,
     * including the early return and the catch.
     */
    public static d_2 a(j adKeyInfo, i_2 entity, String requestUrl) {
        HttpURLConnection connection = null;
        try {
            final URL url = new URL(requestUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(StringDecoder.decode("NDYn"));
            // Redirects are not followed, so a 3xx answer takes the non-200 branch below and is
            // reported rather than chased.
            connection.setInstanceFollowRedirects(false);
            // Both the connect and read timeouts are 30 000 ms; expiry throws and lands in the
            // catch block.
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.connect();

            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                // The status code is passed as text with an empty message, the reverse of the
                // catch block, which passes an empty code and the exception message.
                c_2.a(adKeyInfo, entity, entity.B(), requestUrl, String.valueOf(responseCode), "");
                return null;
            }
            InputStream is = connection.getInputStream();
            InputStreamReader isr = new InputStreamReader(is);
            BufferedReader in = new BufferedReader(isr);
            StringBuilder buffer = new StringBuilder();
            String line;
            // readLine drops line breaks, so the lines are concatenated with no separator before
            // JSON parsing.
            while ((line = in.readLine()) != null) {
                buffer.append(line);
            }
            String content = buffer.toString();

            final JSONObject dataObj = new JSONObject(content).optJSONObject(StringDecoder.decode("FxIHEg"));
            String updateTime = dataObj.optString(StringDecoder.decode("FwAHHxodGA"));
            String strategy = dataObj.optString(StringDecoder.decode("EB8aEBgaFw"));
            // The middle constructor argument is always an empty string here.
            d_2 result = new d_2(updateTime, "", strategy);
            in.close();
            isr.close();
            if (is != null) {
                is.close();
            }
            return result;
        } catch (Exception e) {
            // Any exception, from connecting through JSON parsing, is reported here, and the
            // caller only sees null.
            c_2.a(adKeyInfo, entity, entity.B(), requestUrl, "", e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


    /**
     * Returns null when the parameter is absent, and also when parsing throws, since every
     * Throwable is caught.
     */
    public static String a(String url) {
        try {
            Uri uri = Uri.parse(url);
            return uri.getQueryParameter(StringDecoder.decode("AgksFBcH"));
        } catch (Throwable e) {
            return null;
        }
    }
}
