/*
 * Builds the OkHttp requests that ApiClient sends, along with their signature. buildRequest starts
 * a builder for the URL, copies non-empty headers, and posts either a gzip-compressed JSON body or
 * a form body. Both body paths first pass the parameter map through addSignedParams, which mixes
 * in the common parameters, a seconds timestamp and a random UUID, then signs the sorted,
 * URL-encoded query string and stores a slice of that digest as one more parameter. Caller maps
 * are modified in place.
 */
package app.net.util;

import android.text.TextUtils;

import app.net.config.RequestConfig;

import com.supercell.brawlstars.data.Response;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import strings.codec.StringDecoder;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class RequestUtils {
    /**
     * Set through RequestConfig.applyCommonParams; in addSignedParams its entries overwrite caller
     * parameters that have the same names.
     */
    public static Map<String,String> commonParams;

    public static void setCommonParams(Map<String,String> commonParams){
        RequestUtils.commonParams = commonParams;
    }

    public static String readStream(InputStream inputStream){
        return "";
    }

    /**
     * Copies the input in 1024-byte chunks into a gzip stream, then finishes and closes it, which
     * also closes outStream; inStream is left open.
     */
    public static void gzip(InputStream inStream,OutputStream outStream) throws Exception{
        GZIPOutputStream gZIPOutputStream=new GZIPOutputStream(outStream);
        byte[] buffer=new byte[1024];
        while(true){
            int read=inStream.read(buffer,0,buffer.length);
            if(read!=-1){
                gZIPOutputStream.write(buffer,0,read);
            }else{
                gZIPOutputStream.finish();
                gZIPOutputStream.close();
                return;
            }
        }
    }

    /**
     * Uses the platform default charset, and returns null if compression throws.
     */
    public static byte[] gzipString(String string) {
        try{
            byte[] byteArray;
            ByteArrayInputStream byteArrayInputStream=new ByteArrayInputStream(string.getBytes());
            ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
            gzip(byteArrayInputStream,byteArrayOutputStream);
            byteArray=byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
            byteArrayInputStream.close();
            return byteArray;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public static String nullToEmpty(String string){
        return string==null?"":string;
    }

    public static String buildQueryString(Map<String,String> map,boolean sortKeys,boolean needCode){
        String charset = StringDecoder.decode("Jic1Xks");
        if(map!=null&&!map.isEmpty()){
            // Entries with null or empty values are removed from the caller's map itself, so they
            // are gone from the output and from any later use of that map.
            Iterator<Map.Entry<String,String>> entries = map.entrySet().iterator();
            while(entries.hasNext()){
                Map.Entry<String,String> next = entries.next();
                if(next!=null&&TextUtils.isEmpty(next.getValue())){
                    entries.remove();
                }
            }
            try{
                ArrayList keys = new ArrayList(map.keySet());
                if(sortKeys){
                    Collections.sort(keys);
                }
                StringBuilder sb= new StringBuilder();
                String keyValueSeparator = StringDecoder.decode("Tg");
                String pairSeparator = StringDecoder.decode("VQ");
                // needCode URL-encodes both key and value with the decoded charset name; otherwise
                // they are joined raw.
                if(needCode){
                    Iterator it=keys.iterator();
                    while(it.hasNext()){
                        String key = (String)it.next();
                        sb.append(pairSeparator);
                        sb.append(URLEncoder.encode(key,charset));
                        sb.append(keyValueSeparator);
                        sb.append(URLEncoder.encode(nullToEmpty(map.get(key)),charset));
                    }
                }else{
                    Iterator it = keys.iterator();
                    while(it.hasNext()){
                        String key = (String) it.next();
                        sb.append(pairSeparator);
                        sb.append(key);
                        sb.append(keyValueSeparator);
                        sb.append(nullToEmpty(map.get(key)));
                    }
                }
                // Each pair is written as pair separator, key, key-value separator, value, so
                // substring(1) cuts the leading separator. If every value was empty, sb stays
                // empty, substring(1) throws, and the catch falls through to return the empty
                // string.
                return sb.substring(1);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Sets 30-second connect, read and write timeouts; proxies are turned off only while logging
     * is disabled.
     */
    public static OkHttpClient.Builder newClientBuilder(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30,TimeUnit.SECONDS);
        builder.readTimeout(30,TimeUnit.SECONDS);
        builder.writeTimeout(30,TimeUnit.SECONDS);
        if(!Logger.enabled){
            builder.proxy(Proxy.NO_PROXY);
        }
        return builder;
    }

    /**
     * When signed is true the body is JSON and signed decides the extra parameter; when both flags
     * are false, build decides it for the form body.
     */
    public static Request buildRequest(String url,Map<String,String> params,Map<String,String> headers,boolean signed,boolean json,boolean build){
        Request.Builder builder = newRequestBuilder(url);
        addHeaders(builder,headers);
        if(signed){
            json = true;
        }
        return json?builder.post(buildJsonRequestBody(params, json, signed) ).build():builder.post(buildFormBody(params,build).build()).build();
    }

    /**
     * Headers with null or empty values are skipped; addHeader keeps earlier values with the same
     * name and does not replace them.
     */
    public static void addHeaders(Request.Builder builder,Map<String,String> map){
        if(map!=null&&map.size()>0){
            for(Map.Entry<String,String> next:map.entrySet()){
                if(next!=null&&!TextUtils.isEmpty(next.getValue())){
                    builder.addHeader(next.getKey(),next.getValue());
                }
            }
        }
    }

    public static Request.Builder newRequestBuilder(String url) {
        String logPrefix = StringDecoder.decode("GwcHA1MUFgdTARYCBgAHSQ");
        StringBuilder sb = new StringBuilder();
        sb.append(url);
        Logger.info(logPrefix + sb.toString());
        // The URL is logged first and is also set as the request tag.
        return new Request.Builder().tag(url).url(url);
    }

    /**
     * A null map is swapped for a fresh one so signing always has a target; otherwise the caller's
     * map gains the added parameters.
     */
    public static FormBody.Builder buildFormBody(Map<String,String> map, boolean build) {
        if(map==null){
            map=new HashMap<>();
        }
        addSignedParams(map,build);

        FormBody.Builder builder = new FormBody.Builder();
        if(map!=null&&map.size()>0){
            for(Map.Entry<String,String> entry:map.entrySet()){
                if(entry!=null&&!TextUtils.isEmpty(entry.getValue())){
                    builder.add(entry.getKey(),entry.getValue());
                }
            }
        }
        String logPrefix = StringDecoder.decode("GwcHA1MDHAAHUwEWAgYAB0k");
        Logger.info(logPrefix+ new JSONObject(map).toString());

        return builder;
    }

    /**
     * Order matters: the flag parameter, common parameters, timestamp and UUID go in first, so
     * sign covers all of them, and the signature is added last so it is not part of the signed
     * string. substring(5, 21) keeps 16 hex characters starting at index 5.
     */
    public static void addSignedParams(Map<String,String> params, boolean signed) {
        if (signed) params.put(StringDecoder.decode("Fh0QAQoDBywBFgADHB0AFg"), StringDecoder.decode("BwEGFg"));
        if(commonParams!=null){
            params.putAll(commonParams);
        }
        // Whole seconds: 123456789 ms becomes "123456".
        params.put(StringDecoder.decode("BxoeFgAHEh4D"),String.valueOf(System.currentTimeMillis()/1000));
        params.put(StringDecoder.decode("HB0QFiwQHBcW"),String.valueOf(UUID.randomUUID()));
        String sign = sign(params);
        params.put(StringDecoder.decode("ABoUHRIHBgEW"),sign.substring(5, 21));
    }

    public static String sign(Map<String,String> params){
        // Sorted keys and URL encoding make the signed string independent of map iteration order;
        // that string is Base64-encoded and then hex-hashed.
        return HexDigest.hexDigest(Base64Encoder.encode(buildQueryString(params,true,true).getBytes()));
    }

    public static RequestBody buildJsonRequestBody(Map<String, String> params, boolean json, boolean signed) {
        return RequestBody.create(RequestConfig.mediaType, encodeJsonBody(params, json, signed));
    }

    /**
     * Signs the map the same way as the form path, but the map becomes a JSON object and the bytes
     * sent are its gzip compression; the log line shows the uncompressed JSON.
     */
    public static byte[] encodeJsonBody(Map<String,String> map,boolean json,boolean signed){
        if(map==null){
            map=new HashMap<>();
        }
        addSignedParams(map,signed);
        String body=new JSONObject(map).toString();
        String logPrefix = StringDecoder.decode("GwcHA0k");
        StringBuilder sb=new StringBuilder();
        sb.append(logPrefix);
        sb.append(body);
        Logger.info(sb.toString());
        return gzipString(body);
    }

    /**
     * Sets only code and body; ApiClient.execute attaches the raw response afterwards.
     */
    public static Response toResponse(int code,String body){
        Response response = new Response();
        response.code = code;
        response.body = body;
        return response;
    }
}
