package app.danmaku;

import e.a.a.b.a.d_2;
import e.a.a.b.a.r.e_2;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds danmaku items from JSON objects, each carrying a delimited parameter string and a text
 * value.
 */
public class DanmakuJsonParser extends e.a.a.b.b.a_2 {

    /**
     * Appends to the given collection, creating one when null. A null or empty object returns the
     * collection unchanged. Malformed numbers or missing keys are skipped silently.
     */
    public final e_2 parseDanmakus(JSONObject jsonObject, e_2 danmakus) {
        if (danmakus == null) {
            danmakus = new e_2();
        }

        if (jsonObject == null || jsonObject.length() == 0) {
            return danmakus;
        }

        for (int i = 0; i < jsonObject.length(); i++) {
            try {
                String[] split = jsonObject.getString(StringDecoder.decode("EA")).split(StringDecoder.decode("Xw"));

                if (split.length > 0) {
                    // Fields in the split string are 0 time in seconds, 1 color, 2 type and 3 text
                    // size.
                    int type = Integer.parseInt(split[2]);

                    if (type != 7) {
                        // Converts seconds to milliseconds, for example 1.5 becomes 1500.
                        long time = (long) (Float.parseFloat(split[0]) * 1000);

                        int color = Integer.parseInt(split[1]);
                        // Forces full alpha, for example 0xFF0000 becomes 0xFFFF0000.
                        color |= 0xff << 24;

                        float textSize = Float.parseFloat(split[3]);

                        d_2 createItem = this.g.D.e(type, this.g);

                        if (createItem != null) {
                            createItem.B(time);
                            createItem.k = (textSize * (e_4 - 0.6f));
                            createItem.f = color;
                            // With alpha forced, only opaque black (-16777216) is at or below the
                            // bound. That case gets white (-1), and every other color gets black.
                            createItem.i = (color <= -16777216) ? -1 : -16777216;
                            e.a.a.b.d.a_2.e(createItem, jsonObject.optString(StringDecoder.decode("Hg"), StringDecoder.decode("XV1dXQ")));
                            createItem.r = i;
                            createItem.D(b);
                            danmakus.g(createItem);
                        }
                    }
                }
            } catch (JSONException e) {
            } catch (NumberFormatException e) {
            }
        }

        return danmakus;
    }

    /**
     * Feeds every object into one shared collection. An entry that is not an object is logged and
     * skipped.
     */
    public final e_2 parseDanmakuArray(JSONArray jsonArray) {
        e_2 danmakus = new e_2();

        if (jsonArray == null || jsonArray.length() == 0) {
            return danmakus;
        }

        for(int i = 0;i < jsonArray.length();++i) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject != null)
                    danmakus = parseDanmakus(jsonObject, danmakus);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return danmakus;
    }

    /**
     * Returns an empty collection unless the source is an e.a.a.b.b.c.a_2.
     */
    @Override
    public e_2 d() {
        e.a.a.b.b.b_2 source = this.a;
        if (source == null || !(source instanceof e.a.a.b.b.c.a_2)) {
            return new e_2();
        }
        return parseDanmakuArray(((e.a.a.b.b.c.a_2) source).a());
    }
}
