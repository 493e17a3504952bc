package app.session;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ad.provider.ScreenUtils;
import app.util.StatusBarUtil;

/**
 * The movie tree's screen helper: ScreenUtils under the name its callers use, plus the few
 * conversions they add.
 */
public final class DensityUtil extends ScreenUtils {

    private static final DensityUtil densityInstance = new DensityUtil();

    public static DensityUtil getInstance() {
        return densityInstance;
    }

    public int dp2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * A width in dp, rounded to the whole dp an ad size takes.
     */
    public int convertWidth(float widthDp) {
        return Math.round(widthDp);
    }

    public void setStatusBarLightMode(Activity activity, boolean light) {
        StatusBarUtil.setStatusBarModeByRom(activity, light);
    }

    /**
     * Draws the view as it is now into a new bitmap of its size.
     */
    public Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
