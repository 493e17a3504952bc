/*
 * Inflates its own layout and fills the loading, error and tips texts from ConfigLoader config
 * strings rendered as HTML. showLoading shows the loading panel and, five seconds later, switches
 * to the error panel. Tapping the error panel opens WebViewActivity with the MainTabs config's
 * unlock URL when one is set. The back button forwards to the hosting activity's onBackPressed.
 */
package com.android.media.film.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.provider.ConfigLoader;
import app.main.tabs.MainTabs;
import app.util.StringUtil;

import com.android.movie.h5.WebViewActivity;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class VideoLoadingView extends LinearLayout {

    /**
     * Constructor used for XML inflation; it delegates with defStyleAttr 0 so all setup lives in
     * the three-argument constructor.
     */
    public VideoLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void showLoading() {
        findViewById(R.id.view_error).setVisibility(GONE);
        findViewById(R.id.view_loading).setVisibility(VISIBLE);
        // getHandler() returns null while the view is not attached to a window, so showLoading
        // must only be called once the view is attached; each call queues its own switch to the
        // error panel.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.view_loading).setVisibility(GONE);
                findViewById(R.id.view_error).setVisibility(VISIBLE);
            }
        }, 5000);
        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // ConfigLoader resolves the Activity from this view's context; a null result makes
                // the tap do nothing.
                Activity activity = ConfigLoader.getInstance().getActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }


    public VideoLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children.
        inflate(context, R.layout.view_video_loading_view, this);
        TextView tvError = findViewById(R.id.tv_error);
        tvError.setText(StringUtil.fromHtml(ConfigLoader.getInstance().getConfig().getMovie_load_error()));

        TextView tvIng = findViewById(R.id.view_tv_ing);
        tvIng.setText(StringUtil.fromHtml(ConfigLoader.getInstance().getConfig().getMovie_load_ing()));

        TextView tvErrorTips = findViewById(R.id.view_tv_error);
        tvErrorTips.setText(StringUtil.fromHtml(ConfigLoader.getInstance().getConfig().getMovie_load_tips()));

        findViewById(R.id.view_error).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read at tap time, so it reflects the MainTabs config current then; a
                // null or empty URL makes the tap do nothing.
                String url = MainTabs.getInstance().getConfig().getUnlock_jump();
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when getContext() is not
                    // an Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The URL travels under a decoded extra key that the receiving activity reads
                    // back.
                    intent.putExtra(StringDecoder.decode("BgEf"), url);
                    getContext().startActivity(intent);
                }
            }
        });
    }
}
