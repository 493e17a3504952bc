/*
 * Draws text with a thickened look by stroking glyph outlines as well as filling them, with stroke
 * width and a focus flag read from XML attributes.
 */
package com.android.media.comment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources.attrs.Styleable;

public class BoldTextView extends AppCompatTextView {
    public float strokeWidth = 0.6f;
    /**
     * Reported by isFocused in place of the view's real focus state; set from the XML attribute or
     * directly, since it is public.
     */
    public boolean focused;

    public BoldTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean isFocused() {
        return focused;
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.BoldTextView);
            // Index 1 of the Styleable array is the stroke width and index 0 the flag; a missing
            // attribute keeps 0.6.
            strokeWidth = typedArray.getFloat(1, strokeWidth);
            focused = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // Set before each draw so a width from setStrokeWidth takes effect; FILL_AND_STROKE keeps
        // the fill and adds an outline.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        // invalidate schedules a redraw, which reaches onDraw and applies the new width.
        invalidate();
    }

}
