/*
 * View and drawing helpers. They widen a view's touch target through a TouchDelegate on its
 * parent, test how much of a view is visible, and build a rounded-rectangle Path. That path or a
 * half-disc is used as a DST_IN alpha mask on a canvas. Other helpers fit a size to an aspect
 * ratio and detach a view from its parent. The touch helpers post their work to the parent, so the
 * hit rectangle is read on a later message-loop turn. The mask helpers swallow any Throwable.
 */
package com.anythink.core.common.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 视图相关工具集合。
 */
public final class ViewUtils {

    /**
     * A parent holds only one TouchDelegate, so this replaces any earlier one; the grown rectangle
     * is not clipped to the parent.
     */
    public static void expandTouchArea(final View view, final int paddingPx) {
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                rect.top -= paddingPx;
                rect.bottom += paddingPx;
                rect.left -= paddingPx;
                rect.right += paddingPx;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }

    /**
     * 判断视图可见区域的高度是否超过视图高度的 30%。
     */
    public static boolean isMostlyVisible(View view) {
        Rect rect = new Rect();
        // False when the view is fully clipped or off screen.
        if (!view.getLocalVisibleRect(rect)) {
            return false;
        }
        // A visible rectangle reaching outside the view's own height counts as not visible.
        if (rect.top < 0 || rect.bottom > view.getHeight()) {
            return false;
        }
        // For a view 200 px high, the visible height must exceed 60, so 61 passes and 60 fails.
        return rect.height() > view.getHeight() * 0.3f;
    }

    /**
     * Grows each side by half the extra size, clamped to the parent. For example, factor 1.5 on a
     * 100×40 hit rect gives deltaX (int)(50)/2 = 25 and deltaY 10. A factor below 1 gives negative
     * deltas and shrinks the area.
     */
    public static void scaleTouchArea(final View view, final float factor) {
        final View touchArea = (View) view.getParent();
        touchArea.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                int deltaX = (int) (bounds.width() * (factor - 1.0f)) / 2;
                int deltaY = (int) (bounds.height() * (factor - 1.0f)) / 2;
                // The hit rect is in parent coordinates, so 0 and the parent's width and height
                // are the clamp edges.
                if ((bounds.top - deltaY) < 0) {
                    bounds.top = 0;
                } else {
                    bounds.top -= deltaY;
                }
                if (bounds.bottom + deltaY > touchArea.getHeight()) {
                    bounds.bottom = touchArea.getHeight();
                } else {
                    bounds.bottom += deltaY;
                }
                if ((bounds.left - deltaX) < 0) {
                    bounds.left = 0;
                } else {
                    bounds.left -= deltaX;
                }
                if (bounds.right + deltaX > touchArea.getWidth()) {
                    bounds.right = touchArea.getWidth();
                } else {
                    bounds.right += deltaX;
                }
                touchArea.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    /**
     * Each corner is a quadratic curve whose control point is the rectangle's corner,
     * approximating an arc of the given radius; a radius above half the width or height makes the
     * edges cross.
     */
    public static Path createRoundedPath(int radius, int width, int height) {
        Path path = new Path();
        path.moveTo(radius, 0);
        path.lineTo(width - radius, 0);
        path.quadTo(width, 0, width, radius);
        path.lineTo(width, height - radius);
        path.quadTo(width, height, width - radius, height);
        path.lineTo(radius, height);
        path.quadTo(0, height, 0, height - radius);
        path.lineTo(0, radius);
        path.quadTo(0, 0, radius, 0);
        path.close();
        return path;
    }

    /**
     * The mask is opaque where the rounded shape is drawn, and DST_IN keeps existing canvas pixels
     * only there, so the corners turn transparent. Content must be drawn before this call. Each
     * call allocates a new width×height bitmap.
     */
    public static void clipRoundCorners(Canvas canvas, int width, int height, int radius) {
        try {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(mask);
            Path path = createRoundedPath(radius, width, height);
            maskCanvas.drawPath(path, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mask, 0, 0, paint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void clipArc(Canvas canvas, int w, int h, RectF rectF) {
        try {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            Bitmap mArcMask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas maskCanvas = new Canvas(mArcMask);
            // Android angles run clockwise from three o'clock, so a 0–180 sweep with the center
            // included fills the lower half of the oval in rectF.
            maskCanvas.drawArc(rectF, 0, 180f, true, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(mArcMask, 0, 0, paint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits inside viewW×viewH while keeping aspectRatio as width over height. For example,
     * 1080×1920 at 16/9: 1.78 > 0.5625, so height is ceil(1080/1.778) = 608, giving {1080, 608}.
     * Otherwise the width is derived from the full height.
     */
    public static int[] calculateFitSize(int viewW, int viewH, float aspectRatio) {
        if (aspectRatio > ((float) viewW) / viewH) {
            int newH = (int) Math.ceil(viewW / aspectRatio);
            return new int[]{viewW, newH};
        }
        int newW = (int) Math.ceil(viewH * aspectRatio);
        return new int[]{newW, viewH};
    }

    public static void removeFromParent(View view) {
        if (view == null) return;
        ViewParent parent = view.getParent();
        // A missing parent, or one that is not a ViewGroup, leaves the view in place.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
