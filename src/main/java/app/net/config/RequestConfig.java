/*
 * Holds the media type used for JSON request bodies and forwards shared parameters to
 * RequestUtils, which merges them into every signed request.
 */
package app.net.config;

import app.net.util.RequestUtils;

import java.util.Map;

import strings.codec.StringDecoder;

import okhttp3.MediaType;

public class RequestConfig {

    public static void applyCommonParams(Map<String,String> map){
        RequestUtils.setCommonParams(map);
    }

    public static final MediaType mediaType = MediaType.parse(StringDecoder.decode("BxYLB1wbBx4f"));
}
