/*
 * Draws a horizontal progress track with a filled segment and a rounded bubble above the current
 * position that shows a tip text. onSizeChanged builds trackPath and loads it into pathMeasure.
 * onDraw then calls drawProgress and drawBubble, and both turn progress, a fraction of the track
 * length, into a point through pathMeasure. setProgress updates progress and tipsText and redraws,
 * while animateProgress drives the same change through an ObjectAnimator from 0 to a target. A
 * listener set with setOnProgressListener fires once, when a drawn frame reaches targetProgress.
 */
package com.android.media.film.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.ad.provider.ConfigLoader;
import app.ad.provider.ScreenUtils;

import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class BubbleProgressView extends View {

    public int progressBgColor = Color.WHITE;
    public int tipsTextColor = Color.WHITE;
    public int progressColor;

    public float progressHeight = ScreenUtils.getInstance().dpToPx(16);
    /**
     * progress is a fraction of the track length, expected in 0..1; arrowOffset and bubbleRadius
     * are raw pixels, unlike the dp-converted sizes.
     */
    public float progress = 0f, arrowOffset = 5, bubbleRadius = 6;

    public boolean showTips = true;
    /**
     * When true, setProgress formats tipsTemplate with the whole percentage; when false, the
     * template is shown as it is.
     */
    public boolean formatTips = false;

    public Paint strokePaint;
    public Paint bubblePaint;
    public Paint textPaint;
    public Paint.FontMetricsInt fontMetrics;

    public String tipsText;
    /**
     * Read once at construction; the constructor copies it into tipsText so a tip shows before any
     * setProgress call.
     */
    public String tipsTemplate = ConfigLoader.getInstance().getConfig().getMovie_bubble_progress();

    public float tipsTextSize = ScreenUtils.getInstance().dpToPx(12);
    /**
     * Added to both the text's width and its height to size the bubble, which leaves half of this
     * margin on each side of the text.
     */
    public float tipsPadding = 15;
    /**
     * Set by animateProgress; drawProgress compares progress with it to decide when to fire the
     * listener.
     */
    public float targetProgress;

    public Path trackPath;
    public Path progressPath;
    public Path bubblePath;
    public ProgressListener progressListener;
    public PathMeasure pathMeasure;

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Paints, paths and pathMeasure must exist before onSizeChanged or onDraw run, because
        // both use them directly.
        initPaints();
        this.tipsText = tipsTemplate;
    }

    public final void drawBubble(Canvas canvas) {
        Rect tipsBounds = new Rect();
        if (!TextUtils.isEmpty(tipsText)) {
            textPaint.getTextBounds(tipsText, 0, tipsText.length(), tipsBounds);
        }

        int bubbleWidth = (int) (tipsBounds.width() + tipsPadding);
        int bubbleHeight = (int) (tipsBounds.height() + tipsPadding);

        bubblePath.reset();

        float[] posXY = new float[2];
        float[] tanXY = new float[2];
        // Finds the point on the track at progress: a 940 px track at progress 0.25 gives the
        // point 235 px from its start.
        pathMeasure.getPosTan(pathMeasure.getLength() * progress, posXY, tanXY);

        // Arrow pointing at the current progress position
        bubblePath.moveTo(posXY[0], posXY[1] - progressHeight);
        // The triangle's tip sits progressHeight above the track's center line, and its base is
        // arrowOffset higher and 2 * arrowOffset wide.
        bubblePath.lineTo(posXY[0] + arrowOffset, posXY[1] - arrowOffset - progressHeight);
        bubblePath.lineTo(posXY[0] - arrowOffset, posXY[1] - arrowOffset - progressHeight);
        bubblePath.close();

        // The bubble's horizontal extent slides with progress so it stays over the track ends.
        // With arrowOffset 5, bubbleRadius 6 and width 40, progress 0 gives x-8..x+48, 0.5 gives
        // x-28..x+28 and 1 gives x-48..x+8, where x is the arrow tip.
        RectF bubbleRect = new RectF(posXY[0] - arrowOffset - bubbleRadius / 2 - progress * bubbleWidth,
                posXY[1] - arrowOffset - progressHeight - bubbleHeight,
                posXY[0] + arrowOffset + bubbleRadius / 2 + (1 - progress) * bubbleWidth,
                posXY[1] - arrowOffset - progressHeight);
        bubblePath.addRoundRect(bubbleRect, bubbleRadius, bubbleRadius, Path.Direction.CW);

        // The path is rebuilt even when showTips is false; the flag only skips drawing.
        if (showTips) {
            canvas.drawPath(bubblePath, bubblePaint);
        }

        // Shifts the baseline so the glyphs center on the bubble's middle: ascent -28 and bottom 8
        // give 36 / 2 - 8 = 10.
        int mValueOffset = (fontMetrics.bottom - fontMetrics.ascent) / 2 - fontMetrics.bottom;
        if (showTips) {
            canvas.drawText(tipsText, bubbleRect.centerX(), bubbleRect.centerY() + mValueOffset, textPaint);
        }

    }

    public final void drawProgress(Canvas canvas) {
        progressPath.reset();

        strokePaint.setColor(progressBgColor);
        // The whole track is drawn first in the background color, then the segment is drawn over
        // it in progressColor with the same paint.
        canvas.drawPath(trackPath, strokePaint);

        // Length of the filled segment in pixels, the same distance drawBubble uses to place the
        // arrow.
        float bias = pathMeasure.getLength() * progress;
        // Copies the first bias pixels of the track into progressPath, starting with a moveTo so
        // the segment stands on its own.
        pathMeasure.getSegment(0, bias, progressPath, true);

        strokePaint.setColor(progressColor);
        canvas.drawPath(progressPath, strokePaint);

        // One-shot: it fires only when progress equals targetProgress exactly, as on an animator's
        // last frame, and the listener is then cleared.
        if (progress == targetProgress && progressListener != null) {
            progressListener.onProgress(progress);
            progressListener = null;
        }
    }

    public final void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Track thickness comes from progressHeight as it is at construction.
        strokePaint.setStrokeWidth(progressHeight);

        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setStrokeCap(Paint.Cap.ROUND);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setStrokeJoin(Paint.Join.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(tipsTextColor);
        textPaint.setTextSize(tipsTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        trackPath = new Path();
        progressPath = new Path();
        bubblePath = new Path();
        pathMeasure = new PathMeasure();

        // The progress segment and the bubble fill both start with the accent color;
        // setProgressColor changes only the segment.
        progressColor = getResources().getColor(R.color.colorAccent);
        bubblePaint.setColor(getResources().getColor(R.color.colorAccent));
        // Cached for drawBubble's baseline math; setTipsTextSize refreshes it.
        fontMetrics = textPaint.getFontMetricsInt();
    }

    /**
     * Always animates from 0, not from the current progress; durationMills is in milliseconds.
     */
    public void animateProgress(float value, long durationMills) {
        targetProgress = value;
        float[] progressValues = new float[]{0f, value};
        // ObjectAnimator resolves the named property to a setter on this view by reflection and
        // calls it on each frame.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, StringDecoder.decode("AwEcFAEWAAA"), progressValues);
        animator.setDuration(durationMills);
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawBubble(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        trackPath.reset();
        // The track is a straight line inset 30 px from each side, at twice progressHeight above
        // the bottom, so its length is w - 60.
        trackPath.moveTo(30, h - (progressHeight * 2));
        trackPath.lineTo(w - 30, h - (progressHeight * 2));

        // pathMeasure measures only the path given here, so it must be reloaded whenever trackPath
        // is rebuilt.
        pathMeasure.setPath(trackPath, false);
        invalidate();
    }

    public void setOnProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setProgress(float progress) {
        this.progress = progress;

        if (formatTips) {
            // Formats with the truncated percentage, so progress 0.457 gives 45; the template
            // needs one integer placeholder.
            this.tipsText = String.format(tipsTemplate, (int) ((progress) * 100));
        } else {
            this.tipsText = tipsTemplate;
        }

        invalidate();
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressHeight(float progressHeight) {
        // Only the field changes; it is read again at the next onSizeChanged and draw.
        this.progressHeight = progressHeight;
    }

    public void setTipsTextColor(int tipsTextColor) {
        this.tipsTextColor = tipsTextColor;
        textPaint.setColor(tipsTextColor);
    }

    /**
     * Replaces tipsTemplate; the new text appears after the next setProgress call.
     */
    public void setTipsTextColor(String tipsText) {
        this.tipsTemplate = tipsText;
    }

    public void setTipsTextSize(float tipsTextSize) {
        this.tipsTextSize = tipsTextSize;
        textPaint.setTextSize(tipsTextSize);
        // Font metrics depend on text size, so they are refreshed to keep drawBubble's centering
        // right.
        fontMetrics = textPaint.getFontMetricsInt();
    }

    /**
     * Callback that drawProgress fires once, when the drawn progress reaches the animation target.
     */
    public interface ProgressListener {
        void onProgress(float value);
    }

}
