package app.session;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import app.ad.provider.ScreenUtils;
import app.util.StatusBarUtil;

/**
 * Screen helpers for the movie tree: ScreenUtils' sizes plus view capture and status-bar mode.
 */
public class DensityUtil extends ScreenUtils {
    private static volatile DensityUtil densityUtil;

    public static DensityUtil getInstance() {
        if (densityUtil == null) {
            synchronized (DensityUtil.class) {
                if (densityUtil == null) {
                    densityUtil = new DensityUtil();
                }
            }
        }
        return densityUtil;
    }

    // Draws the view into a bitmap of its size; null when the view is missing or not laid out.
    public Bitmap captureView(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void setStatusBarLightMode(Activity activity, boolean light) {
        if (activity != null) {
            StatusBarUtil.setStatusBarModeByRom(activity, light);
        }
    }
}
