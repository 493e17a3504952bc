// Stand-in for the Kuaishou SDK's view helpers: visibility checks, sizes, click wiring.
package com.kwad.sdk.view.kwai;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

public final class ViewChecker {
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Context getViewContext(View view) {
        return view.getContext();
    }

    /** At least percent of the view's area is on screen. */
    public static boolean isVisible(View view, int percent) {
        Rect rect = new Rect();
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && (long) rect.width() * rect.height() * 100 >= area * percent;
    }

    public static boolean isViewVisible(View view, int percent, boolean checkWindowFocus) {
        return isVisible(view, percent) && (!checkWindowFocus || view.hasWindowFocus());
    }

    public static void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(listener);
            }
        }
    }
}
