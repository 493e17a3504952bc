package base.app.common.media.danmu;

import android.content.Context;

import com.android.movie.view.DanmuPaserView;

/**
 * Holds the one barrage view that players share; it is made and initialised on first use.
 */
public class DanmuManager {
    private static volatile DanmuManager instance;
    private DanmuPaserView danmuView;

    public static DanmuManager getInstance() {
        if (instance == null) {
            synchronized (DanmuManager.class) {
                if (instance == null) {
                    instance = new DanmuManager();
                }
            }
        }
        return instance;
    }

    public DanmuPaserView getDanmuView(Context context) {
        if (danmuView == null) {
            danmuView = new DanmuPaserView(context.getApplicationContext());
            danmuView.initDanmaku();
        }
        return danmuView;
    }
}
