/*
 * Shows a loading screen with texts from the shared ConfigLoader config, then after a fixed
 * two-second delay switches to the unavailable text and the error state, whatever else has
 * happened. The delayed task is posted on a Handler bound to the current looper, and onDestroy
 * clears that handler's queue so the task cannot run after the activity is gone. Both the close
 * and refresh buttons just finish the activity.
 */
package com.android.media.film.widget;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.provider.ConfigLoader;

import com.android.media.base.BaseActivity;
import com.android.media.platform.view.LoadingView;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class MovieWebActivity extends BaseActivity {

    public LoadingView mLoadingView;
    public Handler handler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_web_activity);
        TextView tvLoading = findViewById(R.id.tv_loading);
        tvLoading.setText(ConfigLoader.getInstance().getConfig().getText_loading());
        mLoadingView = findViewById(R.id.view_loading);
        mLoadingView.showLoadingText(ConfigLoader.getInstance().getConfig().getMovie_loading());
        // The text color comes from a decoded string passed to Color.parseColor, which throws
        // IllegalArgumentException if the decoded text is not a valid color.
        int txtColor = Color.parseColor(StringDecoder.decode("UEBAQEBAQA"));
        mLoadingView.setTextColor(txtColor);

        // onCreate runs on the UI thread, so Looper.myLooper() is the main looper and the delayed
        // task may touch views.
        handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Leaves the views alone if the activity began finishing within the 2000 ms
                // window.
                if (!isFinishing()) {
                    TextView tvLoading = findViewById(R.id.tv_loading);
                    tvLoading.setText(ConfigLoader.getInstance().getConfig().getMovie_inavil());
                    if (mLoadingView != null) {
                        mLoadingView.showError(ConfigLoader.getInstance().getConfig().getMovie_error());
                    }
                }
            }
        }, 2000);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // One listener serves both buttons, so refresh closes the screen exactly as close does.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.btn_close).setOnClickListener(onClickListener);
        findViewById(R.id.btn_refresh).setOnClickListener(onClickListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending callback and message, including the delayed error
            // switch; removeMessages(0) then covers only what-code 0.
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
        }
    }
}
