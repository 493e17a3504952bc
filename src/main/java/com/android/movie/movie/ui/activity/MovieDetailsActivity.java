/*
 * Shows a loading screen for movie details and, after a fixed 2-second delay, switches the message
 * and the loading view to an error state. onCreate fills the texts from TabManager strings and
 * posts the delayed task. onDestroy removes pending callbacks so the task does not run after
 * destruction. The close and refresh buttons both just finish the activity.
 */
package com.android.movie.movie.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.session.TabManager;

import com.android.movie.base.BaseActivity;
import com.android.movie.view.LoadingView;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class MovieDetailsActivity extends BaseActivity {

    public LoadingView loadingView;
    public Handler timeoutHandler;

    /**
     * Static accessor used from the anonymous Runnable, which null-checks its result before
     * calling showError.
     */
    public static LoadingView getLoadingView(MovieDetailsActivity activity) {
        return activity.loadingView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liao_movie_details_activity);

        TextView tvMsg=findViewById(R.id.tv_loading);
        tvMsg.setText(TabManager.getInstance().getStrings().getText_loading());

        loadingView = findViewById(R.id.view_loading);

        loadingView.showLoading(TabManager.getInstance().getStrings().getMovie_loading());
        // The text colour comes from a decoded string passed to Color.parseColor, which throws
        // IllegalArgumentException if that text is not a valid colour.
        loadingView.setTextColor(Color.parseColor(StringDecoder.decode("UEBAQEBAQA")));


        //2秒后直接判定失败
        timeoutHandler = new Handler(Looper.myLooper());
        // The Handler uses the looper of the thread running onCreate, which is the main thread, so
        // the Runnable may safely touch views.
        timeoutHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This covers the case where finish() has been called but onDestroy has not yet
                // removed the callback, so the error state is not drawn on a closing screen.
                if (!isFinishing()){
                    TextView tvMsg=findViewById(R.id.tv_loading);
                    tvMsg.setText(TabManager.getInstance().getStrings().getMovie_inavil());

                    if (getLoadingView(MovieDetailsActivity.this) != null) {
                        getLoadingView(MovieDetailsActivity.this).showError(TabManager.getInstance().getStrings().getMovie_error());
                    }
                }

            }
        }, 2000);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy being reached without the handler ever being assigned.
        // Passing null removes every pending callback and message, including the timeout Runnable.
        if (timeoutHandler != null){
            timeoutHandler.removeCallbacksAndMessages(null);
            timeoutHandler.removeMessages(0);
        }
    }

    @Override
    public void initViews() {
        // One listener is shared by both buttons, so refresh does not reload anything; it closes
        // the screen exactly as close does.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };


        findViewById(R.id.btn_close).setOnClickListener(onClickListener);
        findViewById(R.id.btn_refresh).setOnClickListener(onClickListener);

    }
}
