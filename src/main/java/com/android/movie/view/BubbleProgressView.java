/*
 * Draws a horizontal progress track with a filled part and a speech-bubble label that rides above
 * the progress point. onSizeChanged builds the track path and binds pathMeasure to it. Each onDraw
 * then takes a segment and a position along that path at the fraction held in progress, so both
 * drawing steps need a size to have been set. setProgress updates the fraction and the bubble text
 * and redraws. animateProgress drives the fraction from 0 to a target with an ObjectAnimator, and
 * the listener is told once when a draw finds the target reached.
 */
package com.android.movie.view;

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

import app.session.TabManager;
import app.session.DensityUtil;

import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

/**
 * 气泡进度条
 */
public class BubbleProgressView extends View {

    public Paint fillPaint; //填充
    public Paint strokePaint; //描边
    public Paint textPaint;
    public Paint.FontMetricsInt fontMetrics;

    public Path tipsPath; //气泡
    public Path bgPath; // 进度背景
    public Path progressPath; //进度
    public PathMeasure pathMeasure;

    public OnProgressListener progressListener;

    //相关参数设置
    public int progressColor;
    public int progressBgColor = Color.WHITE;
    public int tipsTextColor = Color.WHITE;  //文字颜色
    /**
     * Field initialisers run before the constructor body, so initPaints sees these pixel sizes and
     * colours.
     */
    public float progressHeight = DensityUtil.getInstance().dpToPx(16f); //进度条高度
    public float progress = 0; //当前进度.
    public float endProgress; //终点进度
    public float arrowSize = 5f; //箭头大小
    public float cornerRadius = 6f; //圆角大小
    public boolean showTips = true; //是否显示气泡内容.
    public boolean formatTips = false; //是否支持格式化传入的进度值.

    public String tipsFormat;
    /**
     * tipsText and tipsFormat start as the same string, and setProgress rebuilds tipsText from
     * tipsFormat.
     */
    public String tipsText = tipsFormat = TabManager.getInstance().getStrings().getBubble_progress(); //气泡文字

    public float tipsTextSize = DensityUtil.getInstance().dpToPx(12f); //气泡文字大小
    public float tipsPadding = 15f; //气泡内边距

    /**
     * onSizeChanged reads this when it rebuilds the track, and drawTips reads it on each draw; no
     * redraw is requested here.
     */
    public void setProgressHeight(float progressHeight) {
        this.progressHeight = progressHeight;
    }

    /**
     * fontMetrics is refreshed together with the size because drawTips uses it to centre the text.
     */
    public void setTipsTextSize(float tipsTextSize) {
        this.tipsTextSize = tipsTextSize;
        textPaint.setTextSize(tipsTextSize);
        fontMetrics = textPaint.getFontMetricsInt();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public void setTipsTextColor(int tipsTextColor) {
        this.tipsTextColor = tipsTextColor;
        textPaint.setColor(tipsTextColor);
    }

    public interface OnProgressListener {
        void onProgressFinished(float progress);
    }

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(progressHeight);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(1f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(tipsTextColor);
        textPaint.setTextSize(tipsTextSize);
        textPaint.setTextAlign(Paint.Align.CENTER);


        bgPath = new Path();
        progressPath = new Path();
        tipsPath = new Path();
        pathMeasure = new PathMeasure();

        // progressColor has no initialiser, so this resource colour is its starting value, and the
        // bubble fill takes the same colour.
        progressColor = getResources().getColor(R.color.colorAccent);
        fillPaint.setColor(getResources().getColor(R.color.colorAccent));
        fontMetrics = textPaint.getFontMetricsInt();
    }

    public void animateProgress(float endProgress, long durationMillis) {
        this.endProgress = endProgress;
        float[] values = new float[]{0f, endProgress};
        String localName = StringDecoder.decode("AwEcFAEWAAA");
        // ObjectAnimator resolves the decoded property name to a setter on this view by reflection
        // and calls it with values from 0 to endProgress over the given duration.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, localName, values);
        objectAnimator.setDuration(durationMillis);
        objectAnimator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
        drawTips(canvas);
    }

    public final void drawTips(Canvas canvas) {
        Rect tipsTextBound = new Rect();
        if (!TextUtils.isEmpty(tipsText)) {
            textPaint.getTextBounds(tipsText, 0, tipsText.length(), tipsTextBound);
        }
        // With empty text the bounds stay zero, so the bubble measures just tipsPadding each way.
        int tipsBgWidth = (int) (tipsTextBound.width() + tipsPadding);
        int tipsBgHeight = (int) (tipsTextBound.height() + tipsPadding);
        // 绘制气泡
        tipsPath.reset();
        float[] tipsStartPoint = new float[2];
        float[] tipsStartNorm = new float[2];
        // This is the distance along the track for the current fraction, and getPosTan returns the
        // point there, which anchors the bubble.
        float currentProgressValue = progress * pathMeasure.getLength();
        pathMeasure.getPosTan(currentProgressValue, tipsStartPoint, tipsStartNorm);
        tipsPath.moveTo(tipsStartPoint[0], tipsStartPoint[1] - progressHeight);
        tipsPath.lineTo(tipsStartPoint[0] + arrowSize, tipsStartPoint[1] - arrowSize - progressHeight);
        tipsPath.lineTo(tipsStartPoint[0] - arrowSize, tipsStartPoint[1] - arrowSize - progressHeight);
        tipsPath.close();

        // The bubble slides so that its arrow moves from the bubble's left end to its right end as
        // progress goes from 0 to 1. With tipsBgWidth 60, arrowSize 5, cornerRadius 6 and progress
        // 0.25, it spans from x-23 to x+53 around the anchor x, since 5 + 3 + 0.25*60 = 23 and 5 +
        // 3 + 0.75*60 = 53.
        RectF tipsBg = new RectF(
                tipsStartPoint[0] - arrowSize - cornerRadius / 2 - progress * tipsBgWidth,
                tipsStartPoint[1] - arrowSize - progressHeight - tipsBgHeight,
                tipsStartPoint[0] + arrowSize + cornerRadius / 2 + (1 - progress) * tipsBgWidth,
                tipsStartPoint[1] - arrowSize - progressHeight);
        tipsPath.addRoundRect(tipsBg, cornerRadius, cornerRadius, Path.Direction.CW);

        if (showTips) {
            canvas.drawPath(tipsPath, fillPaint);
        }

        // 绘制tip的文字.
        int baseline = (fontMetrics.bottom - fontMetrics.ascent) / 2 - fontMetrics.bottom;
        if (showTips) {
            canvas.drawText(tipsText, tipsBg.centerX(), tipsBg.centerY() + baseline, textPaint);
        }
    }

    public final void drawProgress(Canvas canvas) {
        progressPath.reset();
        // The track length times the fraction gives the filled length; for example, 1020 px at 0.5
        // fills 510 px from the track start.
        float progressValue = pathMeasure.getLength() * progress;
        strokePaint.setColor(progressBgColor);
        canvas.drawPath(bgPath, strokePaint);
        pathMeasure.getSegment(0, progressValue, progressPath, true);
        //绘制路径
        strokePaint.setColor(progressColor);
        canvas.drawPath(progressPath, strokePaint);
        // The listener fires only when progress equals endProgress exactly, and it is cleared so
        // that it fires once.
        if (progress == endProgress && progressListener != null) {
            progressListener.onProgressFinished(progress); //当前进度到达指定进度
            progressListener = null;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bgPath.reset();
        // The track runs 30 px in from each side, at twice progressHeight above the bottom, so a
        // 1080 px wide view gives a track 1020 px long.
        bgPath.moveTo(30, h - progressHeight * 2);
        bgPath.lineTo(w - 30, h - progressHeight * 2);
        pathMeasure.setPath(bgPath, false);
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (formatTips) {
            // tipsFormat needs an integer placeholder here, and progress 0.375 is formatted as 37.
            tipsText = String.format(tipsFormat, (int) (progress * 100));
        } else {
            tipsText = tipsFormat;
        }
        invalidate();
    }

    /**
     * Sets tipsFormat, which setProgress uses for the bubble text from its next call.
     */
    public void setTipsTextColor(String tipsFormat) {
        this.tipsFormat = tipsFormat;
    }

    public void setOnProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }
}
