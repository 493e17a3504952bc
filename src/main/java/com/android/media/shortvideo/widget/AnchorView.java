/*
 * Shows an anchor avatar that moves across the screen in a repeating cycle, and turns taps on it
 * into a VIP reminder or a reward-ad request. start() cancels any running cycle and posts an
 * AnchorTask. The task calls animateAvatar, which runs a horizontal and a vertical animator with
 * the same duration. When the vertical one reaches the screen height, both are cancelled and a new
 * AnchorTask is posted after intervalDuration. The animators and the pending task are kept in
 * fields so cancelAnimations can stop every stage of the cycle, while timing and visibility come
 * from the shared MainTabs singleton.
 */
package com.android.media.shortvideo.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.constant.AdConstants;
import app.ad.provider.RewardAdManager;
import app.ad.provider.ScreenUtils;
import app.main.tabs.MainTabs;
import app.main.tabs.UserSession;
import app.main.tabs.VipReminderManager;
import app.util.StringUtil;

import com.android.media.platform.data.PostConfig;
import com.brooch.disproof.criticism.R;

import rx.functions.Action1;
import strings.codec.StringDecoder;

public class AnchorView extends FrameLayout {
    /**
     * Length of one pass in milliseconds; only positive values are ever stored.
     */
    public long animationDuration = 0l;
    /**
     * Pause in milliseconds between the end of one pass and the next; it also delays start() once
     * MainTabs reports ready.
     */
    public long intervalDuration = 0l;
    public ImageView avatarView;

    public ObjectAnimator avatarAnimator;
    public ObjectAnimator positionAnimator;
    /**
     * Runnable currently posted to this view's queue, kept so cancelAnimations can remove it
     * before it runs.
     */
    public AnchorTask pendingTask;

    public AnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_anchor_avatar, this);

        // MainTabs supplies the timings as text, and 20 and 10 are the fallbacks handed to
        // parseIntOr.
        setAnimationDurtaion(StringUtil.parseIntOr(MainTabs.getInstance().getTimeLength(), 20));
        setIntervalDurtaion(StringUtil.parseIntOr(MainTabs.getInstance().getTimeSpace(), 10));

        // In youxun mode the avatar is hidden unless MainTabs reports being outside the campaign,
        // the same case in which start() posts nothing.
        if(MainTabs.getInstance().isYouxun() && !MainTabs.getInstance().isOutsideCampaign()){
            findViewById(R.id.user_anatar).setVisibility(GONE);
        }
    }

    /**
     * Millisecond setter; zero or negative input keeps the previous value.
     */
    public void setAnimationDurtaion(long time){
        if(time <= 0) return;

        animationDuration = time;
    }

    public void setIntervalDurtaion(long time){
        if(time <= 0) return;

        intervalDuration = time;
    }

    /**
     * Seconds setter: 20 becomes 20 * 1000L = 20000 ms, and the long multiplication keeps large
     * inputs from overflowing int.
     */
    public void setAnimationDurtaion(int animationTimeSecond){
        if(animationTimeSecond <= 0) return;

        setAnimationDurtaion(animationTimeSecond * 1000L);
    }

    public void setIntervalDurtaion(int intervalTimeSecond){
        if(intervalTimeSecond <= 0) return;

        setIntervalDurtaion(intervalTimeSecond * 1000L);
    }

    public void start(){
        // Cancelling first means repeated start() calls never leave two cycles running.
        cancelAnimations();

        if(MainTabs.getInstance().isYouxun()) {
            if(MainTabs.getInstance().isOutsideCampaign()) {
                // The first start while MainTabs is not ready runs at once; the ready flag is then
                // set on the shared singleton, so later starts from this or any other AnchorView
                // wait intervalDuration.
                postDelayed(pendingTask = new AnchorTask(), MainTabs.getInstance().isReady() ? intervalDuration : 0);

                MainTabs.getInstance().setReady(true);
            }
        }else {
            postDelayed(pendingTask = new AnchorTask(), MainTabs.getInstance().isReady() ? intervalDuration : 0);

            MainTabs.getInstance().setReady(true);
        }
    }

    @SuppressLint("ObjectAnimatorBinding")
    public void animateAvatar(boolean cancel){
        // AnchorTask passes false, because the previous pass already cleared its animators before
        // posting the task.
        if(cancel) cancelAnimations();

        // The view and its click listener are looked up once and reused by later passes.
        if(avatarView == null) {
            avatarView = findViewById(R.id.user_anatar);
            avatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Non-VIP users get a VIP reminder with no delay; VIP users trigger a
                    // reward-ad request whose result is ignored.
                    if(!UserSession.getInstance().isVip()){
                        VipReminderManager.getInstance().scheduleDelayed(0);
                        return;
                    }

                    RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.AD_ANCHOR_AVATAR, null).subscribe(new Action1<PostConfig>() {
                        @Override
                        public void call(PostConfig adCache) {

                        }
                    });
                }
            });
        }

        // The image is set on every pass because the end of a pass and cancelAnimations clear it
        // with resource 0.
        avatarView.setImageResource(R.mipmap.ic_igip_anchor_xunjrr_default);

        float screenWidthDp = ScreenUtils.getInstance().getScreenWidthDp();
        int screenWidthPx = ScreenUtils.getInstance().dpToPx(screenWidthDp);

        // The horizontal end value is the screen width in pixels, e.g. 0 to 1080 when the width
        // converts to 1080 px.
        int[] values = new int[]{ 0, screenWidthPx };

        // horizontal movement
        String propertyName = StringDecoder.decode("HQYeERYB");
        // Both animators target this view through the same decoded property name; the update
        // listeners do the actual positioning with setX and setY on the avatar.
        avatarAnimator = ObjectAnimator.ofInt(this, propertyName, values);
        avatarAnimator.setDuration(animationDuration);
        avatarAnimator.setInterpolator(new LinearInterpolator());

        avatarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if(getAvatarView() != null) getAvatarView().setX(value);
            }
        });

        avatarAnimator.start();

        // vertical movement
        int screenHeight = ScreenUtils.getInstance().getScreenHeight();
        // The vertical animator has the same duration but runs to the full screen height, so the
        // avatar moves diagonally and both axes finish together.
        values = new int[]{ 0, screenHeight };

        positionAnimator = ObjectAnimator.ofInt(this, propertyName, values);
        positionAnimator.setDuration(animationDuration);
        positionAnimator.setInterpolator(new LinearInterpolator());

        positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                if(getAvatarView() != null) getAvatarView().setY(value);

                // reached the bottom: stop both animations and schedule the next run
                if(screenHeight == value){
                    if(getAvatarAnimator() != null){
                        getAvatarAnimator().cancel();
                        setAvatarAnimator(null);
                    }

                    if(getPositionAnimator() != null){
                        getPositionAnimator().cancel();
                        setPositionAnimator(null);
                    }

                    // Clearing the image hides the avatar during the pause between passes.
                    if(getAvatarView() != null) getAvatarView().setImageResource(0);

                    setPendingTask(new AnchorTask());
                    // The next pass starts intervalDuration later, e.g. 10000 ms for an interval
                    // of 10 seconds.
                    postDelayed(getPendingTask(),getIntervalDuration());
                }
            }
        });

        positionAnimator.start();
    }

    /**
     * Stops both animators, hides the avatar and removes the posted task, so no further pass
     * begins until start() runs again.
     */
    public void cancelAnimations() {
        if(avatarAnimator != null){
            avatarAnimator.cancel();
            avatarAnimator = null;
        }

        if(positionAnimator != null){
            positionAnimator.cancel();
            positionAnimator = null;
        }

        if(avatarView != null) avatarView.setImageResource(0);

        if(pendingTask != null){
            removeCallbacks(pendingTask);
            pendingTask = null;
        }
    }

    protected ImageView getAvatarView() {
        return avatarView;
    }

    protected ObjectAnimator getPositionAnimator() {
        return positionAnimator;
    }

    /**
     * Setters return the value they store; the end-of-pass listener uses them to null the finished
     * animators.
     */
    protected ObjectAnimator setPositionAnimator(ObjectAnimator positionAnimator) {
        return this.positionAnimator = positionAnimator;
    }

    protected ObjectAnimator getAvatarAnimator() {
        return avatarAnimator;
    }

    protected ObjectAnimator setAvatarAnimator(ObjectAnimator avatarAnimator) {
        return this.avatarAnimator = avatarAnimator;
    }

    protected long getIntervalDuration() {
        return intervalDuration;
    }

    protected AnchorTask getPendingTask() {
        return pendingTask;
    }

    protected AnchorTask setPendingTask(AnchorTask pendingTask) {
        return this.pendingTask = pendingTask;
    }

    /**
     * Runs the avatar animation again without cancelling first.
     */
    public class AnchorTask implements Runnable {
        public AnchorTask() {
        }

        @Override
        public void run() {
            boolean cancel = false;
            animateAvatar(cancel);
        }
    }
}
