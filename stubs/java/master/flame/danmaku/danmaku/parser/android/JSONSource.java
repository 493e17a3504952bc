// Stand-in for DanmakuFlameMaster's JSONSource: a JSON array as parser input.
package master.flame.danmaku.danmaku.parser.android;

import org.json.JSONArray;
import org.json.JSONException;

import master.flame.danmaku.danmaku.parser.IDataSource;

public class JSONSource implements IDataSource<JSONArray> {
    private final JSONArray array;

    public JSONSource(JSONArray array) { this.array = array; }

    public JSONSource(String json) throws JSONException { this(new JSONArray(json)); }

    @Override
    public JSONArray data() { return array; }
}
