/*
 * Gives a view a rounded-rectangle outline over its full bounds and turns on clipping, so its
 * content is drawn inside that shape.
 */
package app.danmaku;

import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.RequiresApi;

/**
 * 圆角轮廓绘制
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RoundOutlineProvider extends ViewOutlineProvider {
    public float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Reads the view's current width and height, so the outline matches the size at the moment
        // it is requested.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        view.setClipToOutline(true);
    }
}
