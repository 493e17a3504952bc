package com.android.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import app.session.AppHelper;
import app.session.DensityUtil;

import com.brooch.disproof.criticism.R;

public class TitleView extends LinearLayout {
    public TitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.liao_view_title_view, this);

        findViewById(R.id.iv_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBackClick();
                }
            }
        });
    }

    public BackListener listener;

    public void setBackRes(@DrawableRes int res) {
        ((ImageView) findViewById(R.id.iv_back)).setImageResource(res);
    }

    public void setTitle(String text) {
        ((TextView) findViewById(R.id.tv_title)).setText(text);
    }

    public void setTitleColor(int color) {
        ((TextView) findViewById(R.id.tv_title)).setTextColor(color);
    }

    public void setTitleListener(BackListener listener) {
        this.listener = listener;
    }

    public void setStatusBarLightStyle(boolean light) {
        DensityUtil.getInstance().setStatusBarLightMode(AppHelper.getInstance().findActivity(getContext()), light);
    }

    public void applyStatusBarPadding() {
        ViewGroup.LayoutParams layoutParams = findViewById(R.id.vw_status).getLayoutParams();
        layoutParams.height = DensityUtil.getInstance().getStatusBarHeight(getContext());
    }

    public interface BackListener {
        void onBackClick();
    }
}
