/*
 * Toast view that gives BaseToastView its own layout id and copies each styling setter onto its
 * root or text child after the base class has handled it. Text is passed through
 * StringUtil.fromHtml, so markup in the string is rendered rather than shown as raw tags.
 */
package com.android.media.platform.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtil;

import com.brooch.disproof.criticism.R;

public class ToastAppView extends BaseToastView {

    public ToastAppView(@NonNull Context context) {
        this(context, null);
    }

    public ToastAppView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToastAppView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_toast_app_layout;
    }

    @Override
    public void setBackGroundColor(int color) {
        super.setBackGroundColor(color);
        findViewById(R.id.window_root).setBackgroundColor(color);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        TextView textView = findViewById(R.id.window_text);
        // The string is converted from HTML before display, so tags in it are rendered.
        textView.setText(StringUtil.fromHtml(text));
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        TextView textView = findViewById(R.id.window_text);
        textView.setTextColor(color);
    }

    @Override
    public void setTextSize(float textSize) {
        super.setTextSize(textSize);
        TextView textView = findViewById(R.id.window_text);
        // The size is applied in dip units, so 14 gives 14 dip, which scales with screen density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }

    @Override
    public void setViewHeight(int height) {
        super.setViewHeight(height);
        // The height is set on the root's existing layout params without requestLayout, so it
        // shows on the next layout pass.
        findViewById(R.id.window_root).getLayoutParams().height = height;
    }
}
