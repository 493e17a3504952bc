/*
 * Shows one of three states in one inflated layout: a spinner with a message, or an image with a
 * message for empty and error results. Each show method sets the visibility of the progress bar
 * and the image and sets the text, so the methods can be called in any order. Tapping the root
 * view calls the refresh listener whenever one is set, whatever state is showing.
 */
package com.android.movie.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

/**
 * 加载提示
 */
public class LoadingView extends LinearLayout {
    public ProgressBar progressBar;
    public TextView contentText;
    public ImageView loadingImage;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.liao_view_loading_view, this);
        progressBar = findViewById(R.id.pb_loading);
        loadingImage = findViewById(R.id.iv_loading);
        contentText = findViewById(R.id.tv_content);
        // The click is wired once here, and setRefreshListener can later replace or clear the
        // listener; the latest one is used.
        findViewById(R.id.lv_root).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    /**
     * Does nothing if the layout has no content text view.
     */
    public void setTextColor(int color) {
        if (contentText != null) {
            contentText.setTextColor(color);
        }
    }

    public void showLoading() {
        // Uses a built-in default message when the caller gives none.
        showLoading(StringDecoder.decode("ld7Qlu_blvnTm87Ol8veXV1d"));
    }

    public void showLoading(String tip) {
        if (loadingImage != null) {
            loadingImage.setVisibility(GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(VISIBLE);
        }
        if (contentText != null) {
            contentText.setText(tip);
        }
    }

    public void showEmpty(String tip) {
        // Behaves like showError but uses the empty-list image; both hide the spinner and show the
        // image.
        showEmpty(tip, R.mipmap.liao_vuqca_ic_list_flj_empty);
    }

    public void showEmpty(String tip, @DrawableRes int resId) {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (contentText != null) {
            contentText.setText(tip);
        }
        if (loadingImage != null) {
            loadingImage.setVisibility(VISIBLE);
            loadingImage.setImageResource(resId);
        }
    }

    public void showError(String tip) {
        showError(tip, R.mipmap.liao_pkfaeh_ic_list_qrgbhi_error);
    }

    public void showError(String tip, @DrawableRes int resId) {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (contentText != null) {
            contentText.setText(tip);
        }
        if (loadingImage != null) {
            loadingImage.setVisibility(VISIBLE);
            loadingImage.setImageResource(resId);
        }
    }

    /**
     * Only visibility changes here, and the message text keeps its last value and visibility.
     */
    public void hideLoading() {
        if (loadingImage != null) {
            loadingImage.setVisibility(GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (loadingImage != null) {
            loadingImage.setVisibility(GONE);
        }
    }

    /**
     * Null by default, and clicks are ignored until a listener is set.
     */
    public OnRefreshListener refreshListener;

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface OnRefreshListener{
        void onRefresh();
    }
}
