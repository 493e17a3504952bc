/*
 * Compound view that inflates one layout and switches it between a loading state (progress bar
 * shown, image hidden) and an error or empty state (progress bar hidden, image shown with a
 * drawable), with a caption text in both states. The three child views are looked up once in the
 * constructor and kept in public fields, and every state method null-checks them before use. A
 * click on the root child calls the registered RefreshListener, so a host can start loading again
 * from the error or empty state.
 */
package com.android.media.platform.view;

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

public class LoadingView extends LinearLayout {

    public ProgressBar progressBar;
    public ImageView imageView;
    public TextView contentText;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Both shorter constructors chain here, so inflation and child lookup happen once per
     * instance; the layout is inflated with this LinearLayout as parent, which is why findViewById
     * on this finds the children.
     */
    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.view_loading_view, this);
        progressBar = findViewById(R.id.pb_loading);
        imageView = findViewById(R.id.iv_loading);
        contentText = findViewById(R.id.tv_content);
        // The listener reads the refreshListener field at click time, so a listener set after
        // construction is still used; with none set the click does nothing.
        findViewById(R.id.lv_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
            }
        });
    }

    public void setTextColor(int textColor) {
        if (contentText != null) {
            contentText.setTextColor(textColor);
        }
    }

    public void showError(String content) {
        // Error and empty states differ only in the default drawable, since showErrorView and
        // showEmptyView have the same body.
        showErrorView(content, R.mipmap.ic_zhfkd_list_erbal_error);
    }

    public void showEmpty(String content) {
        showEmptyView(content, R.mipmap.ic_zad_list_gnemja_empty);
    }

    public void showErrorView(String content, @DrawableRes int res) {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (contentText != null) {
            contentText.setText(content);
        }
        if (imageView != null) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(res);
        }

    }

    public void showEmptyView(String content, @DrawableRes int res) {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (contentText != null) {
            contentText.setText(content);
        }
        if (imageView != null) {
            imageView.setVisibility(VISIBLE);
            imageView.setImageResource(res);
        }
    }

    public void showLoading() {
        // Shows the loading state with a built-in caption obtained from StringDecoder at call
        // time.
        showLoadingText(StringDecoder.decode("ld7Qlu_blvnTm87Ol8veXV1d"));
    }


    public void showLoadingText(String text) {
        if (imageView != null) {
            imageView.setVisibility(GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(VISIBLE);
        }
        if (contentText != null) {
            contentText.setText(text);
        }
    }


    /**
     * Hides both the image and the progress bar but leaves the caption text as it was.
     */
    public void hideLoading() {
        if (imageView != null) {
            imageView.setVisibility(GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
        if (imageView != null) {
            imageView.setVisibility(GONE);
        }
    }

    /**
     * The height is written into the existing layout params without requestLayout, so it shows
     * only on the next layout pass.
     */
    public void setHeight(int height) {
        View view = findViewById(R.id.lv_root);
        view.getLayoutParams().height = height;
    }

    /**
     * Null means clicks on the root are ignored.
     */
    public RefreshListener refreshListener;

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
