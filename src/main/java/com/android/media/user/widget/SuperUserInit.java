/*
 * Shows three counters (day, moon, quarter) using texts from the MainTabs deblocking config, and
 * raises them by small random amounts every second. updateView reads the counts from a preference
 * string of three separator-joined numbers, falls back to the config's value when none is saved,
 * then starts the timer. Each tick adds to the counts, rewrites the texts and saves the joined
 * string, so the next updateView continues from the saved values. Detaching stops a running timer
 * and reattaching restarts it, while release stops it until updateView or startTimer runs again.
 */
package com.android.media.user.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.tabs.MainTabs;
import app.session.PrefsHelper;
import app.util.StringUtil;

import com.android.media.comment.bean.SuperDeblocking;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class SuperUserInit extends RelativeLayout {


    /**
     * These are looked up once, on the first updateView, and are null before then.
     */
    public TextView      dayText, moonText, quarterText;
    public CountDownTimer timer;
    /**
     * True only when a detach stopped a running timer, so a view that was released or never
     * started stays stopped after it reattaches.
     */
    private boolean restartOnAttach;
    /**
     * Shared between updateView, which loads these counts, and the timer ticks, which raise and
     * save them.
     */
    public long           dayCount;
    public long           moonCount;
    public long           quarterCount;

    public SuperUserInit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperUserInit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_super_user_view, this);
    }

    public void updateView() {
        if (dayText == null) {
            dayText = findViewById(R.id.tv_num1);
            moonText = findViewById(R.id.tv_num2);
            quarterText = findViewById(R.id.tv_num3);
        }
        SuperDeblocking deblocking = MainTabs.getInstance().getConfig().getDeblocking();
        if (deblocking != null) {
            // saved counts: day, moon and quarter joined by a separator
            String dayNum = PrefsHelper.getInstance().getString(StringDecoder.decode("Eg"));
            if (TextUtils.isEmpty(dayNum)) {
                dayNum = deblocking.getDeblocking_number_people();
            }
            if (!TextUtils.isEmpty(dayNum)) {
                // The saved or configured string must split into at least three parts, because
                // split[2] is read without a check. For example, parts 120, 30 and 8 give a
                // dayCount of 120, a moonCount of 30 and a quarterCount of 8.
                String[] split = dayNum.split(StringDecoder.decode("Xw"));
                this.dayCount = StringUtil.parseLongSafe(split[0]);
                this.moonCount = StringUtil.parseLongSafe(split[1]);
                this.quarterCount = StringUtil.parseLongSafe(split[2]);

                // Each format string from the config takes the matching count as its single
                // argument.
                dayText.setText(String.format(deblocking.getDay_format(), dayCount));
                moonText.setText(String.format(deblocking.getMoon_format(), moonCount));
                quarterText.setText(String.format(deblocking.getQuarter_format(), quarterCount));
            }
            ((TextView) findViewById(R.id.tv_tips)).setText(deblocking.getDeblocking_tips());
            ((TextView) findViewById(R.id.day_submit)).setText(deblocking.getDay_submit());
            ((TextView) findViewById(R.id.moon_submit)).setText(deblocking.getMoon_submit());
            ((TextView) findViewById(R.id.quarter_submit)).setText(deblocking.getQuarter_submit());
            ((TextView) findViewById(R.id.day_desc)).setText(deblocking.getDay_desc());
        }
        // The timer starts even when the config has no deblocking entry, and its ticks then change
        // nothing.
        startTimer();
    }

    public final void startTimer() {
        // Cancelling first keeps repeated updateView calls from leaving two timers running against
        // the same counts.
        cancelTimer();

        // The timer runs for 24 hours with one tick per second, so there are at most 86,400 ticks.
        // onFinish is empty, so the counts stop rising after that unless the timer is restarted.
        timer = new CountDownTimer(1000 * 60 * 60 * 24L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {

                SuperDeblocking deblocking = MainTabs.getInstance().getConfig().getDeblocking();
                if (deblocking != null) {
                    // Each tick adds between 5 and 10 to the day count and between 2 and 4 to each
                    // of the other two, within whatever bounds StringUtil.randomInt keeps.
                    dayCount += StringUtil.randomInt(5, 10);
                    moonCount += StringUtil.randomInt(2, 4);
                    quarterCount += StringUtil.randomInt(2, 4);

                    // Only dayText is checked because updateView sets all three views together.
                    // The counts are saved even before the views exist.
                    if (dayText != null) {
                        dayText.setText(String.format(deblocking.getDay_format(), dayCount));
                        moonText.setText(String.format(deblocking.getMoon_format(), moonCount));
                        quarterText.setText(String.format(deblocking.getQuarter_format(), quarterCount));
                    }
                    String separator = StringDecoder.decode("Xw");
                    // The counts are saved in the same separator-joined form that updateView
                    // splits.
                    PrefsHelper.getInstance().putString(StringDecoder.decode("Eg"), dayCount + separator + moonCount + separator + quarterCount);
                }
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    public void release() {
        cancelTimer();
    }

    public final synchronized void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is cleared before restarting, so each detach that stopped a timer leads to
        // exactly one restart. The new 24-hour timer continues from the current counts.
        if (restartOnAttach) {
            restartOnAttach = false;
            startTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A null timer means the view was released or never started, so no restart is scheduled.
        if (timer != null) {
            restartOnAttach = true;
            cancelTimer();
        }
        super.onDetachedFromWindow();
    }
}
