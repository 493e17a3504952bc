package com.android.movie.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ad.constant.AdConstants;
import app.config.ConfigManager;
import app.session.AppHelper;
import app.session.PrefsHelper;

import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class SuperUserInit extends RelativeLayout {
    public CountDownTimer timer;
    private boolean restartOnAttach;
    public long num1;
    public long num2;
    public long num3;
    public TextView tvNum1;
    public TextView tvNum2;
    public TextView tvNum3;

    public SuperUserInit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperUserInit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.liao_view_super_user_init, this);
    }

    public void bindData() {
        if (tvNum1 == null) {
            tvNum1 = findViewById(R.id.tv_num1);
            tvNum2 = findViewById(R.id.tv_num2);
            tvNum3 = findViewById(R.id.tv_num3);
        }
        String numbers = PrefsHelper.getInstance().getString(AdConstants.SUPER_USER_NUMBERS);
        if (TextUtils.isEmpty(numbers)) {
            numbers = ConfigManager.getInstance().getConfig().getInit_number_people();
        }
        if (TextUtils.isEmpty(numbers)) {
            numbers = StringDecoder.decode("QEVGS0RKQkJfQERLQ0dEX0tKQENC");
        }
        String[] split = numbers.split(StringDecoder.decode("Xw"));
        num1 = AppHelper.getInstance().parseLong(split[0]);
        num2 = AppHelper.getInstance().parseLong(split[1]);
        num3 = AppHelper.getInstance().parseLong(split[2]);
        tvNum1.setText(String.format(StringDecoder.decode("VgCXycmV3tCW79uXzsyU59s"), num1));
        tvNum2.setText(String.format(StringDecoder.decode("VgCXycmV3tCW79uXzsyU59s"), num2));
        tvNum3.setText(String.format(StringDecoder.decode("VgCXycmV3tCW79uXzsyU59s"), num3));

        if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getSuper_user_tips())) {
            ((TextView) findViewById(R.id.tv_tips)).setText(ConfigManager.getInstance().getConfig().getSuper_user_tips());
        }

        if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getSuper_user_price2())) {
            ((TextView) findViewById(R.id.tv_num2_tips)).setText(ConfigManager.getInstance().getConfig().getSuper_user_price2());
        }

        if (!TextUtils.isEmpty(ConfigManager.getInstance().getConfig().getSuper_user_price3())) {
            ((TextView) findViewById(R.id.tv_num3_tips)).setText(ConfigManager.getInstance().getConfig().getSuper_user_price3());
        }

        startCountdown();
    }

    // Raises the shown counts every second and stores them for the next start.
    public final void startCountdown() {
        cancelCountdown();
        timer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                num1 += AppHelper.getInstance().randomInt(5, 10);
                num2 += AppHelper.getInstance().randomInt(2, 4);
                num3 += AppHelper.getInstance().randomInt(2, 4);
                if (tvNum1 != null) {
                    tvNum1.setText(String.format(StringDecoder.decode("VgCXycmV3tCW79uXzsyU59s"), num1));
                    tvNum2.setText(String.format(StringDecoder.decode("VgCXycmV3tCW79uXzsyU59s"), num2));
                    tvNum3.setText(String.format(StringDecoder.decode("VgCXycmV3tCW79uXzsyU59s"), num3));
                }
                PrefsHelper.getInstance().putString(AdConstants.SUPER_USER_NUMBERS, num1 + StringDecoder.decode("Xw") + num2 + StringDecoder.decode("Xw") + num3);
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    public void stopCountdown() {
        cancelCountdown();
    }

    public final synchronized void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach) {
            restartOnAttach = false;
            startCountdown();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            restartOnAttach = true;
            cancelCountdown();
        }
        super.onDetachedFromWindow();
    }
}
