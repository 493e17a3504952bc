/*
 * Builds danmaku items from JSON. parse() accepts only a JSONSource and hands its array to
 * parseDanmakuArray, which feeds each object element into parseDanmakus with one shared Danmakus
 * collection. parseDanmakus splits a delimited attribute string into time, color, type and size
 * fields, and asks the context's factory for an item of that type. It then sets the item's timing,
 * size, colors, text, index and timer before adding it. Entries with missing keys or unparsable
 * numbers add nothing.
 */
package app.danmaku;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;

import strings.codec.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DanmakuJsonParser extends master.flame.danmaku.danmaku.parser.BaseDanmakuParser {

    /**
     * A null danmakus starts a fresh collection. The collection that receives items is returned,
     * so callers can chain calls, as parseDanmakuArray does.
     */
    public final Danmakus parseDanmakus(JSONObject jsonObject, Danmakus danmakus) {
        if (danmakus == null) {
            danmakus = new Danmakus();
        }

        if (jsonObject == null || jsonObject.length() == 0) {
            return danmakus;
        }

        for (int i = 0; i < jsonObject.length(); i++) {
            // A missing key throws JSONException and a non-numeric field throws
            // NumberFormatException. Both are swallowed, so a bad entry simply adds nothing.
            try {
                String[] split = jsonObject.getString(StringDecoder.decode("EA")).split(StringDecoder.decode("Xw"));

                // Indexes 0 to 3 are read, so at least four fields are required.
                if (split.length > 3) {
                    int type = Integer.parseInt(split[2]);

                    if (type != 7) {
                        // Field 0 is seconds as a float, converted to milliseconds and truncated:
                        // "1.5" gives 1500.
                        long time = (long) (Float.parseFloat(split[0]) * 1000);

                        int color = Integer.parseInt(split[1]);
                        // Forces the alpha byte to opaque, so an RGB value such as 16777215
                        // becomes -1, which is opaque white.
                        color |= 0xff << 24;

                        float textSize = Float.parseFloat(split[3]);

                        BaseDanmaku createItem = this.mContext.mDanmakuFactory.createDanmaku(type, this.mContext);

                        if (createItem != null) {
                            createItem.setTime(time);
                            // Scales the raw size by display density minus 0.6: size 25 at density
                            // 2.0 gives 35.0.
                            createItem.textSize = (textSize * (mDispDensity - 0.6f));
                            createItem.textColor = color;
                            // After the alpha is forced, color is at least -16777216, so this test
                            // holds only for opaque black. Black text gets a white (-1) shadow;
                            // every other color gets a black shadow.
                            createItem.textShadowColor = (color <= -16777216) ? -1 : -16777216;
                            // Uses the object's text field, or a fixed fallback string when that
                            // key is absent.
                            master.flame.danmaku.danmaku.util.DanmakuUtils.fillText(createItem, jsonObject.optString(StringDecoder.decode("Hg"), StringDecoder.decode("XV1dXQ")));
                            createItem.index = i;
                            createItem.setTimer(mTimer);
                            danmakus.addItem(createItem);
                        }
                    }
                }
            } catch (JSONException e) {
            } catch (NumberFormatException e) {
            }
            break;
        }

        return danmakus;
    }

    public final Danmakus parseDanmakuArray(JSONArray jsonArray) {
        Danmakus danmakus = new Danmakus();

        if (jsonArray == null || jsonArray.length() == 0) {
            return danmakus;
        }

        // Every element shares one accumulator. An element that is not an object throws
        // JSONException, which is printed and skipped so later elements still parse.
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
     * Returns an empty collection unless the source is an master.flame.danmaku.danmaku.parser.android.JSONSource.
     */
    @Override
    public Danmakus parse() {
        master.flame.danmaku.danmaku.parser.IDataSource<?> source = this.mDataSource;
        if (source == null || !(source instanceof master.flame.danmaku.danmaku.parser.android.JSONSource)) {
            return new Danmakus();
        }
        return parseDanmakuArray(((master.flame.danmaku.danmaku.parser.android.JSONSource) source).data());
    }
}
