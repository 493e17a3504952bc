package com.android.movie.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.config.ConfigManager;
import app.session.AppHelper;

import com.android.movie.h5.WebViewActivity;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class VideoLoadingView extends LinearLayout {
    public VideoLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.liao_view_video_loading_view, this);

        ((TextView) findViewById(R.id.tv_error)).setText(AppHelper.getInstance().toHtmlText(StringDecoder.decode("TxUcHQdNldDzlcb4lvvDlfHbls7glvr-lOn3lNTIlvnbm8zjm-PWlub1lsTBlenxlvLvl8vJTxEBTZXv35bJ55Tn25X845fN6JTO4pTI75Xv_pb50pzP_5vcxE8VHB0HUxAcHxwBTlRQNTVEQENDVE2W-_SV_tGUzuKUyO9PXBUcHQdNT1wVHB0HTQ")));
        findViewById(R.id.view_error).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String unlockJump = ConfigManager.getInstance().getConfig().getUnlock_jump();
                if (!TextUtils.isEmpty(unlockJump)) {
                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(StringDecoder.decode("BgEf"), unlockJump);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public void showLoadingState() {
        findViewById(R.id.view_error).setVisibility(GONE);
        findViewById(R.id.view_loading).setVisibility(VISIBLE);

        // Switches to the error view after five seconds.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.view_loading).setVisibility(GONE);
                findViewById(R.id.view_error).setVisibility(VISIBLE);
            }
        }, 5000);

        findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = AppHelper.getInstance().findActivity(getContext());
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
    }
}
