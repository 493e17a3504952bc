// Stand-in for DanmakuFlameMaster's JSONSource: holds a JSON array of items.
package master.flame.danmaku.danmaku.parser.android;

import org.json.JSONArray;

import master.flame.danmaku.danmaku.parser.IDataSource;

public class JSONSource implements IDataSource<JSONArray> {
    private JSONArray data;

    @Override
    public JSONArray data() {
        return data;
    }
}
