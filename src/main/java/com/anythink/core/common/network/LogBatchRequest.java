/*
 * Packs a list of JSON log strings into one encrypted, signed body. buildBody fills the createJson
 * header with the app id, device extras and the parsed items, and adds the error fields to the
 * common info. It encrypts both objects and signs the key-sorted key/value string with the app key
 * in front. toBytes gzips that body, and SocketClient frames it with type 2.
 */
package com.anythink.core.common.network;

import android.text.TextUtils;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.network.CommonParams;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.EncryptUtil;
import com.anythink.core.common.util.HashUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LogBatchRequest extends BaseRequest {
    public int count;
    public List<String> items;

    /**
     * The count is taken once here, so later changes to the list do not update it; a null list
     * throws at size().
     */
    public LogBatchRequest(List<String> items) {
        this.items = items;
        this.count = items.size();
    }

    private String buildBody() {
        JSONObject jsonObjectCreateJson = createJson();
        JSONObject commonInfo = CommonParams.getCommonInfo();
        if (jsonObjectCreateJson != null) {
            try {
                jsonObjectCreateJson.put(StringDecoder.decode("EgMDLBoX"), InitManager.getInstance().getAppId());
                jsonObjectCreateJson.put(StringDecoder.decode("HQQsBRYB"), DeviceInfo.getExtraJson());
                JSONArray jSONArray = new JSONArray();
                List<String> list = this.items;
                // Empty entries are skipped. An entry that is not valid JSON is skipped on its own,
                // so the rest of the array is still put.
                if (list != null && list.size() > 0) {
                    for (String item : this.items) {
                        if (!TextUtils.isEmpty(item)) {
                            try {
                                jSONArray.put(new JSONObject(item));
                            } catch (Exception unused1) {
                            }
                        }
                    }
                }
                jsonObjectCreateJson.put(StringDecoder.decode("FxIHEg"), jSONArray);
            } catch (Exception unused2) {
            }
        }
        // Unlike TrackingRequest, the error fields go into the common info object rather than the
        // header.
        try {
            commonInfo.put(StringDecoder.decode("BxADLAcYLBcSLAcKAxY"), errorCode);
            commonInfo.put(StringDecoder.decode("BxADLAESBxY"), this.errorMessage);
        } catch (Exception unused3) {
        }
        HashMap map = new HashMap();
        String content = EncryptUtil.encrypt(jsonObjectCreateJson.toString());
        String content2 = EncryptUtil.encrypt(commonInfo.toString());
        // The map holds three entries at this point, all of which go into the signed string; the
        // signature entry is added only after signing.
        map.put(StringDecoder.decode("EgMaLAUWAQ"), StringDecoder.decode("Ql1D"));
        map.put(StringDecoder.decode("Aw"), content);
        map.put(StringDecoder.decode("A0E"), content2);
        ArrayList keys = new ArrayList(map.size());
        keys.addAll(map.keySet());
        // Sorting the keys makes the signed string independent of HashMap iteration order, so the
        // same entries always give the same signature.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        Iterator it = keys.iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            // The separator goes only between pairs: for three keys the result is key1, equals,
            // value1, separator, key2, and so on, with no leading or trailing separator.
            if (sb.length() > 0) {
                sb.append(StringDecoder.decode("VQ"));
            }
            sb.append(key);
            sb.append(StringDecoder.decode("Tg"));
            sb.append((String) map.get(key));
        }
        // The app key is prepended to the joined pairs before hashing; the hash then joins the map
        // under its own key, so the final JSON holds four entries.
        String signature = HashUtil.hash(InitManager.getInstance().getAppKey() + sb);
        map.put(StringDecoder.decode("ABoUHQ"), signature);
        return new JSONObject(map).toString();
    }

    public final int getCount() {
        return this.count;
    }

    @Override // com.anythink.core.common.network.BaseRequest
    public final byte[] toBytes() {
        // gzipString returns null only for an empty string, and buildBody always returns a
        // non-empty JSON object string, so this normally yields bytes.
        return BaseRequest.gzipString(buildBody());
    }

    @Override // com.anythink.core.common.network.BaseRequest
    public final int getType() {
        return 2;
    }

    @Override // com.anythink.core.common.network.BaseRequest
    public final int getVersion() {
        return 3;
    }

    @Override // com.anythink.core.common.network.BaseRequest
    public final boolean isRaw() {
        return false;
    }
}
