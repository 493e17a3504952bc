/*
 * Shows a reward task screen. onCreate reads the task id from the intent and wires the close
 * button. initViews fills the title, message, sub-tabs and cover from TaskManager's current task,
 * then adds a GIF overlay next to the right button once layout is done. Tapping that button
 * launches a reward ad, and a returned config with an ad code opens TaskStatusActivity with
 * request code 100. A result of 101 from that screen closes this one, and the overlay is removed
 * on finish and on destroy.
 */
package com.android.media.task.widget;

import rx.functions.Action1;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.danmaku.RoundOutlineProvider;
import app.ad.constant.AdConstants;
import app.ad.provider.AdReporter;
import app.ad.provider.RewardAdManager;
import app.ad.provider.ScreenUtils;
import app.ad.provider.RewardTipsManager;
import app.download.TaskManager;

import com.android.media.base.BaseActivity;
import com.android.media.platform.data.PostConfig;
import com.android.media.task.data.RewardTask;
import com.brooch.disproof.criticism.R;

import app.session.ImageLoader;
import app.util.StringUtil;

import java.util.Map;

import strings.codec.StringDecoder;

import pl.droidsonroids.gif.GifImageView;

public class TaskActivity extends BaseActivity {

    /**
     * Set by readIntent from the incoming intent and defaults to 0 when the extra is absent; the
     * same value goes to the load report, the ad launch and the status screen.
     */
    public int taskId;

    @Override
    public void initData() {

    }

    /**
     * Returns null for null or empty input, or when splitting throws, so callers must check for
     * null before indexing.
     */
    public final String[] splitTabs(String input) {
        try {
            if (!TextUtils.isEmpty(input)) {
                return input.split(StringDecoder.decode("Xw"));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the right-hand submit label for btn_perview2 and the left-hand label for any other id,
     * falling back to a fixed decoded string when there is no current task.
     */
    public final String getSubmitText(int id) {
        RewardTask task = TaskManager.getInstance().getCurrentTask();
        if (task != null){
            return id == R.id.btn_perview2 ? task.getSubmit_right() : task.getSubmit_left();
        }
        return StringDecoder.decode("le_ZlOzW");
    }

    /**
     * Removes any existing overlay with the reward_task id first, so repeated calls keep exactly
     * one GIF on the decor view.
     */
    public final void showRewardAnimation(View anchor) {
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
        if (viewGroup.findViewById(R.id.reward_task) != null) {
            viewGroup.removeView(viewGroup.findViewById(R.id.reward_task));
        }
        GifImageView gifImageView = new GifImageView(this);
        gifImageView.setAdjustViewBounds(true);
        gifImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        gifImageView.setImageResource(R.mipmap.ic_ewkt_two_hander);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.getInstance().dpToPx(76.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
        gifImageView.setId(R.id.reward_task);
        gifImageView.setLayoutParams(layoutParams);
        viewGroup.addView(gifImageView);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The overlay is positioned relative to the anchor's window location: for example, an
        // anchor at x=100px that is 200px wide, with 45dp equal to 135px, gives x = 100 + 100 +
        // 135 = 335px.
        gifImageView.setX(location[0] + anchor.getMeasuredWidth() / 2 + ScreenUtils.getInstance().dpToPx(45.0F));
        gifImageView.setY(location[1] + ScreenUtils.getInstance().dpToPx(31.0F));
    }

    /**
     * Called from both onCreate and onNewIntent, so a reused instance reports and launches ads
     * with the new task id.
     */
    public final void readIntent(Intent intent) {
        taskId = intent.getIntExtra(StringDecoder.decode("ABAWHRY-HBcWHw"), 0);
        AdReporter.getInstance().recordLoad(StringDecoder.decode("RA"), taskId);

        View closeView = findViewById(R.id.btn_closed);
        closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        // The close type is passed straight to setVisibility, so it must hold a View visibility
        // constant.
        closeView.setVisibility(TaskManager.getInstance().getCloseType());
    }

    public final void removeRewardAnimation() {
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
        if (viewGroup.findViewById(R.id.reward_task) != null) {
            viewGroup.removeView(viewGroup.findViewById(R.id.reward_task));
        }
    }

    /**
     * Back presses are ignored, so the user can leave through the close button but not the back
     * key.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the overlay is cleared as soon as finishing starts, rather
        // than waiting for onDestroy.
        removeRewardAnimation();
    }

    @Override
    public void initViews() {
        String keyHeight = StringDecoder.decode("Gw");
        String keyWidth = StringDecoder.decode("BA");
        // View outline providers need API 21 or later, so older devices keep square corners.
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById(R.id.root_view_activity).setOutlineProvider(
                    new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(6.0F)));
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The label is resolved at click time from the current task and forwarded to the
                // status screen as its title.
                final String title = getSubmitText(view.getId());
                RewardTipsManager.getInstance().clearTips(title);
                // The finished flag is reset before the ad starts, so the status screen begins
                // from an unfinished state.
                TaskManager.getInstance().setFinished(false);
                RewardAdManager.getInstance().launchRewardWithFlags(AdConstants.AD_TYPE_REWARD, AdConstants.AD_SCENE_TASK, 2, false, taskId, null).subscribe(new Action1<PostConfig>() {
                            @Override
                            public void call(PostConfig postConfig) {
                                // A null config, or one without an ad code, opens nothing and
                                // leaves this screen as it is.
                                if (postConfig != null && !TextUtils.isEmpty(postConfig.getAd_code())) {
                                    Intent intent = new Intent(TaskActivity.this, TaskStatusActivity.class);
                                    intent.putExtra(StringDecoder.decode("EhcgHAYBEBY"), postConfig.getAd_source());
                                    intent.putExtra(StringDecoder.decode("ABAWHRY-HBcWHw"), taskId);
                                    intent.putExtra(StringDecoder.decode("BxoHHxY"), title);
                                    // Request code 100 is what onActivityResult checks for.
                                    startActivityForResult(intent, 100);
                                }
                            }
                        });
            }
        };
        TextView viewRight = findViewById(R.id.btn_perview2);
        viewRight.setOnClickListener(clickListener);

        RewardTask task = TaskManager.getInstance().getCurrentTask();
        if (task != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(task.getTitle());
            ((TextView) findViewById(R.id.tv_message)).setText(StringUtil.fromHtml(task.getTips()));
            viewRight.setText(task.getSubmit_right());

            String []labs =splitTabs(task.getSub_tab());
            // With fewer than four labels, the layout's own sub-tab texts stay in place.
            if (labs != null && labs.length >= 4) {
                ((TextView) findViewById(R.id.tv_sub_tab1)).setText(labs[0]);
                ((TextView) findViewById(R.id.tv_sub_tab2)).setText(labs[1]);
                ((TextView) findViewById(R.id.tv_sub_tab3)).setText(labs[2]);
                ((TextView) findViewById(R.id.tv_sub_tab4)).setText(labs[3]);
            }

            if (!TextUtils.isEmpty(task.getCover())) {
                ImageView imageView = findViewById(R.id.ic_cover);
                try {
                    // Scale the cover height to the screen width using the size given in the cover URL
                    Map<String, String> params = StringUtil.parseParams(task.getCover());
                    if (params != null && params.get(keyWidth) != null && params.get(keyHeight) != null) {
                        int width = ScreenUtils.getInstance().dpToPx(ScreenUtils.getInstance().getScreenWidthDp() - 60.0F);
                        // The cover height keeps the aspect ratio from the URL: on a 360dp-wide
                        // screen the width is 300dp, and cover params w=600, h=400 give a height
                        // of 200dp in pixels.
                        int height = width * StringUtil.parseIntSafe(params.get(keyHeight)) / StringUtil.parseIntSafe(params.get(keyWidth));
                        imageView.getLayoutParams().height = height;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    // The image loads even when the size parameters are missing or the calculation
                    // throws.
                    ImageLoader.getInstance().loadImageWithoutContext(imageView, task.getCover());
                }

            }

        }

        // Waiting for global layout ensures the button's measured width and window location are
        // valid. The listener removes itself on its first call, so the overlay is added once.
        viewRight.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View viewRight = findViewById(R.id.btn_perview2);
                viewRight.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                showRewardAnimation(viewRight);
            }
        });


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the status screen's result 101 closes this screen; any other result keeps it open.
        if (100 == requestCode && 101 == resultCode) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowWindowAd(false);
        super.onCreate(savedInstanceState);
        // Touches outside the dialog window do not dismiss it.
        setFinishOnTouchOutside(false);
        setContentView(R.layout.activity_reward_task);
        readIntent(getIntent());

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        WindowManager wm = (WindowManager) getSystemService(StringDecoder.decode("BBodFxwE"));
        DisplayMetrics dm = new DisplayMetrics();
        // The dim amount and match-parent size are written into the window's attribute object,
        // while the filled display metrics are not read afterwards.
        lp.dimAmount = 0.9f;
        wm.getDefaultDisplay().getMetrics(dm);
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the overlay cleanup for destruction paths that do not go through finish.
        removeRewardAnimation();

    }


}
