/*
 * Screen measurement helpers built on App's resources: pixel width and height, dp and px
 * conversion with rounding, the status bar height looked up by resource name, and detaching a View
 * from its parent. Each value is read from the current display metrics on every call.
 */
package app.ad.provider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.android.media.App;

import strings.codec.StringDecoder;

// 屏幕尺寸相关的工具
public class ScreenUtils {

    public static volatile ScreenUtils instance;

    public static ScreenUtils getInstance() {
        if (instance == null) {
            synchronized (ScreenUtils.class) {
                if (instance == null) {
                    instance = new ScreenUtils();
                }
            }
        }
        return instance;
    }

    // 获取屏幕的宽度（单位：PX）
    public int getScreenWidth() {
        return App.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    // 获取屏幕的高度（单位：PX）
    public int getScreenHeight() {
        return App.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp转为px
     */

    public int dpToPx(float dp) {
        final float scale = App.getInstance().getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to nearest: 25 dp at density
        // 2.75 gives 68.75 + 0.5 = 69.25, cast to 69.
        return (int) (dp * scale + 0.5f);
    }

    // px转为dp
    public int pxToDp(float pxValue) {
        float scale = App.getInstance().getContext().getResources().getDisplayMetrics().density;
        // A zero or negative density is treated as 1 so the division cannot give infinity or NaN.
        if (scale <= 0) {
            scale = 1f;
        }
        return (int) (pxValue / scale + 0.5f);
    }

    public float getScreenWidthDp() {
        int screenWidth = getScreenWidth();
        // The result is a whole number of dp despite the float return type: 1080 px at density 3
        // gives 360.
        return pxToDp(screenWidth);
    }

    // 获取状态栏高度
    public int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            int resourceId = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decode("AAcSBwYALBESASwbFhoUGwc"),
                    StringDecoder.decode("FxoeFh0"), StringDecoder.decode("Eh0XARwaFw"));
            // getIdentifier returns 0 when the resource is absent, leaving the height 0; only an
            // exception falls back to 25 dp.
            if (resourceId > 0) {
                statusBarHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            statusBarHeight = dpToPx(25);
        }
        return statusBarHeight;
    }

    // 从父布局中移除View
    public void removeFromParent(View customView) {
        try {
            if (customView == null || customView.getParent() == null) {
                return;
            }
            // Only a ViewGroup parent can remove the child; any other parent type leaves the view
            // attached.
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            } else if (customView.getParent() instanceof ViewParent) {
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
