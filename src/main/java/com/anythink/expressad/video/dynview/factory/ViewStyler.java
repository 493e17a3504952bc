/*
 * Styles and animates views inflated from dynamic templates: a level badge, a click-to-action
 * card, a label-and-value block and a group of four images. Views are found by the resource names
 * held in the string fields, which getViewId resolves against the application context from
 * InitManager. Colors come from string fields passed to Color.parseColor. Margins come from the
 * static MarginConfig values, and orientation, template type and target view come from the
 * DynViewConfig passed in. Animators are built by ViewAnimationHelper and handed to the custom
 * container or text views through their setters.
 */
package com.anythink.expressad.video.dynview.factory;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.foundation.device.CommonUtils;
import com.anythink.expressad.foundation.device.ResourceUtil;
import com.anythink.expressad.video.dynview.DynViewConfig;
import com.anythink.expressad.video.dynview.config.MarginConfig;
import com.anythink.expressad.video.dynview.render.ViewAnimationHelper;
import com.anythink.expressad.video.dynview.util.gradient.GradientTextHelper;
import com.anythink.expressad.video.dynview.widget.AnyThinkFramLayout;
import com.anythink.expressad.video.dynview.widget.AnyThinkLevelLayoutView;
import com.anythink.expressad.video.dynview.widget.AnyThinkRelativeLayout;
import com.anythink.expressad.video.dynview.widget.AnyThinkTextView;
import com.anythink.expressad.video.module.AnythinkClickCTAView;
import com.anythink.expressad.video.widget.SoundImageView;

import strings.codec.StringDecoder;

/**
 * Styles and animates the views of dynamic templates, one method per view slot.
 */
public final class ViewStyler {

    /**
     * Resource id names resolved with getViewId; every step that uses one checks the findViewById
     * result for null and skips the view if it is absent.
     */
    public String tileImageId = StringDecoder.decode("");
    public String coreImageId = StringDecoder.decode("");
    public String leftImageId = StringDecoder.decode("");
    public String rightImageId = StringDecoder.decode("");
    public String labelTextId = StringDecoder.decode("");
    public String soundIconId = StringDecoder.decode("");
    public String cardLayoutId = StringDecoder.decode("");
    public String titleTextId = StringDecoder.decode("");
    public String descTextId = StringDecoder.decode("");
    public String ctaTextId = StringDecoder.decode("");
    public String levelLayoutId = StringDecoder.decode("");
    public String extraResName = StringDecoder.decode("");
    public String levelTextId = StringDecoder.decode("");
    public String containerLayoutId = StringDecoder.decode("");
    public String backgroundDrawableName = StringDecoder.decode("");
    /**
     * Color strings passed to Color.parseColor, which throws IllegalArgumentException on text it
     * cannot parse, so each one must hold a valid color.
     */
    public String primaryTextColor = StringDecoder.decode("");
    public String altTextColor = StringDecoder.decode("");
    public String altStrokeColor = StringDecoder.decode("");
    public String gradientEndColor = StringDecoder.decode("");
    public String accentGradientStartColor = StringDecoder.decode("");
    public String accentStrokeColor = StringDecoder.decode("");
    public String gradientStartColor = StringDecoder.decode("");
    public String accentGradientEndColor = StringDecoder.decode("");

    /**
     * Cleared at the start of updateLevelView, updateLabelView and applyImageAnimations.
     */
    public boolean styled = false;

    /** Update level layout views with the given config. */
    public final void updateLevelView(View v, DynViewConfig config) {
        // A null view or config leaves everything untouched.
        if (v == null || config == null)
            return;

        Context context = v.getContext();
        // Without a context the styling is skipped, but the entrance animation still runs.
        if (context == null) {
            new ViewAnimationHelper();
            ViewAnimationHelper.startEntranceAnimation(v);
            return;
        }

        styled = false;

        LinearLayout levelLayout = v.findViewById(getViewId(levelLayoutId));
        View levelText = v.findViewById(getViewId(levelTextId));

        // Orientation 1 stacks the level layout vertically; any other value lays it out
        // horizontally.
        if (levelLayout != null && levelLayout instanceof AnyThinkLevelLayoutView) {
            levelLayout.setOrientation(config.getOrientation() == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        }

        RelativeLayout parentLayout = v.findViewById(getViewId(containerLayoutId));
        // Orientation also picks the params class, which has to match the container's parent
        // layout: 1 expects a FrameLayout parent and any other value a RelativeLayout parent.
        // Fresh params start with zero margins, so a MarginConfig.left of 12 gives a left margin
        // of exactly 12.
        if (parentLayout != null) {
            if (config.getOrientation() == 1) {
                FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                fp.setMargins(
                        fp.leftMargin + MarginConfig.left,
                        fp.topMargin + MarginConfig.top,
                        fp.rightMargin + MarginConfig.right,
                        fp.bottomMargin + MarginConfig.bottom);
                parentLayout.setLayoutParams(fp);
            } else {
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                rp.setMargins(
                        rp.leftMargin + MarginConfig.left,
                        rp.topMargin + MarginConfig.top,
                        rp.rightMargin + MarginConfig.right,
                        rp.bottomMargin + MarginConfig.bottom);
                parentLayout.setLayoutParams(rp);
            }
        }

        if (levelText != null) {
            if (levelText instanceof TextView) {
                TextView tv = (TextView) levelText;
                // Level text uses 25 sp, larger than the 15 sp CTA text. Its gradient runs left to
                // right between the two gradient colors, and the end color is also passed on its
                // own.
                tv.setTextColor(Color.parseColor(primaryTextColor));
                tv.setTextSize(25F);
                String[] colors = {gradientStartColor, gradientEndColor};
                GradientTextHelper.applyGradient(levelText, 1.0f, 5.0f, gradientEndColor,
                        colors,
                        GradientDrawable.Orientation.LEFT_RIGHT);
            }

            // The attention animator is wrapped in a set, which is stored on the root only when
            // the root is one of the two custom container types.
            AnimatorSet animatorSet = new AnimatorSet();
            new ViewAnimationHelper();
            ObjectAnimator anim = ViewAnimationHelper.createAttentionAnimator(levelText);
            animatorSet.playTogether(anim);

            if (v instanceof AnyThinkFramLayout)
                ((AnyThinkFramLayout) v).setAnimatorSet(animatorSet);
            if (v instanceof AnyThinkRelativeLayout)
                ((AnyThinkRelativeLayout) v).setAnimatorSet(animatorSet);
        }

        // Runs even when no level text was found, so the whole view still gets its entrance
        // animation.
        new ViewAnimationHelper();
        ViewAnimationHelper.startEntranceAnimation(v);
    }

    /** Update click-CTA view with the given config. */
    public final void updateCtaView(View v, DynViewConfig config) {
        if (v == null || config == null)
            return;

        Context context = v.getContext();
        if (context == null)
            return;

        int margin;
        // Orientation 1 swaps in a drawable background resolved by name, recolors the title and
        // description and uses a 2 dp outer margin. Other orientations keep the current background
        // at alpha 100 of 255 and use 10 dp.
        if (config.getOrientation() == 1) {
            int resId = ResourceUtil.getResourceId(context, backgroundDrawableName,
                    StringDecoder.decode(""));
            v.setBackgroundDrawable(context.getResources().getDrawable(resId));

            TextView ctaText = v.findViewById(getViewId(titleTextId));
            if (ctaText != null) {
                ctaText.setTextColor(Color.parseColor(altTextColor));
            }

            ctaText = v.findViewById(getViewId(descTextId));
            if (ctaText != null) {
                ctaText.setTextColor(Color.parseColor(altTextColor));
            }

            margin = CommonUtils.dip2px(context, 2.0f);
        } else {
            margin = CommonUtils.dip2px(context, 10.0f);
            // getBackground returns null for a view with no background, so this branch needs the
            // view to have one already.
            v.getBackground().setAlpha(100);
        }

        // The bottom margin is 8 dp in both orientations.
        int marginBottom = CommonUtils.dip2px(context, 8.0f);

        View starsText = v.findViewById(getViewId(ctaTextId));
        if (starsText != null) {
            // The animator for the CTA text is handed to the target view through
            // setObjectAnimator, and only when that target is an AnythinkClickCTAView.
            if (config.getTargetView() != null && config.getTargetView() instanceof AnythinkClickCTAView) {
                new ViewAnimationHelper();
                ObjectAnimator anim = ViewAnimationHelper.createAttentionAnimator(starsText);
                ((AnythinkClickCTAView) config.getTargetView()).setObjectAnimator(anim);
            }
            if (starsText instanceof TextView) {
                TextView starsTv = (TextView) starsText;
                starsTv.setTextColor(Color.parseColor(primaryTextColor));
                starsTv.setTextSize(15F);
                String[] colors = {gradientStartColor, gradientEndColor};
                GradientTextHelper.applyGradient(starsTv, 1.0f, 5.0f, gradientEndColor,
                        colors,
                        GradientDrawable.Orientation.LEFT_RIGHT);
            }
        }

        // Only create new LayoutParams if view has none yet
        if (v.getLayoutParams() == null) {
            // With a screen density of 2.0 and orientation 1, this gives margins of 4, 4, 4 and 16
            // px and a fixed height of 120 px, while the width wraps its content.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, marginBottom);
            lp.height = CommonUtils.dip2px(context, 60.0f);
            v.setLayoutParams(lp);
        }
    }

    /** Update label and value text views with the given config. */
    public final void updateLabelView(View v, DynViewConfig config) {
        // The view, its context and the config must all be present.
        Context context = v != null ? v.getContext() : null;
        if (context == null || config == null)
            return;

        styled = false;

        TextView deTitle = v.findViewById(getViewId(labelTextId));
        TextView deValue = v.findViewById(getViewId(StringDecoder.decode("")));

        // The label gets a drawable background resolved by name, the primary color and 11 sp text.
        if (deTitle != null) {
            deTitle.setBackgroundResource(ResourceUtil.getResourceId(context,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")));
            deTitle.setTextColor(Color.parseColor(primaryTextColor));
            deTitle.setTextSize(11F);
        }

        if (deValue != null) {
            deValue.setTextSize(20F);
            // Only an AnyThinkTextView can take the attention animator.
            if (deValue instanceof AnyThinkTextView) {
                new ViewAnimationHelper();
                ObjectAnimator anim = ViewAnimationHelper.createAttentionAnimator(deValue);
                ((AnyThinkTextView) deValue).setObjectAnimator(anim);
            }
        }

        if (config != null) {
            String textColor = altTextColor;
            String gradientColor = gradientEndColor;

            float gradientTop;
            float gradientBottom;

            // Template type picks the value's text color, gradient color and the two float
            // arguments. For 802 the value keeps altTextColor and receives applyGradient(deValue,
            // 0.5f, 25.0f, altStrokeColor, ...). Types other than 302 and 802 fall back to
            // altTextColor, gradientEndColor, 5 and 1.
            switch (config.getTemplateType()) {
                case 302:
                    textColor = primaryTextColor;
                    gradientColor = accentStrokeColor;
                    gradientTop = 10.0f;
                    gradientBottom = 1.0f;
                    break;
                case 802:
                    gradientColor = altStrokeColor;
                    gradientTop = 25.0f;
                    gradientBottom = 0.5f;
                    break;
                default:
                    gradientTop = 5.0f;
                    gradientBottom = 1.0f;
                    break;
            }

            if (deValue != null) {
                deValue.setTextColor(Color.parseColor(textColor));
                GradientTextHelper.applyGradient(deValue, gradientBottom, gradientTop, gradientColor,
                        new String[]{},
                        GradientDrawable.Orientation.LEFT_RIGHT);
            }

            if (config.getTargetView() != null) {
                // The cast needs the target view's params to be non-null
                // RelativeLayout.LayoutParams. A null target view skips this step, and the margins
                // are reset to zero on every side.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) config.getTargetView().getLayoutParams();
                lp.setMargins(0, 0, 0, 0);
                config.getTargetView().setLayoutParams(lp);
            }

            RelativeLayout parentLayout = v.findViewById(getViewId(cardLayoutId));
            // The card fades in only when at least one MarginConfig side is non-zero. It is
            // hidden, given a 200 ms alpha animation and shown again, so the animation plays from
            // its start.
            if (parentLayout != null && (MarginConfig.left != 0 || MarginConfig.right != 0 || MarginConfig.top != 0 || MarginConfig.bottom != 0)) {
                parentLayout.setVisibility(View.INVISIBLE);
                AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 100.0f);
                fadeIn.setDuration(200L);
                parentLayout.startAnimation(fadeIn);
                parentLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Places the sound icon 10 dp from the left and 60 dp above the bottom by editing its existing
     * params, which must be FrameLayout.LayoutParams.
     */
    private void adjustSoundIcon(Context context, View v, DynViewConfig config) {
        SoundImageView soundIcon = v.findViewById(getViewId(soundIconId));

        int dip2px60 = CommonUtils.dip2px(context, 60.0f);
        int dip2px10 = CommonUtils.dip2px(context, 10.0f);

        if (soundIcon != null) {
            config.getOrientation();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) soundIcon.getLayoutParams();
            lp.setMargins(dip2px10, 0, 0, dip2px60);
        }
    }

    /** Animate views in the given container. */
    public final void applyImageAnimations(View v) {
        if (v == null) return;
        // Only an AnyThinkFramLayout root can hold the resulting animator set.
        if (!(v instanceof AnyThinkFramLayout)) return;

        AnyThinkFramLayout container = (AnyThinkFramLayout) v;
        AnimatorSet animatorSet = new AnimatorSet();

        Context context = v.getContext();
        if (context == null) return;

        styled = false;

        ImageView imageTile = v.findViewById(getViewId(tileImageId));
        ImageView imageCore = v.findViewById(getViewId(coreImageId));
        ImageView imageLeft = v.findViewById(getViewId(leftImageId));
        ImageView imageRight = v.findViewById(getViewId(rightImageId));

        ObjectAnimator tileAnim = null;
        // The tile and left images get the standard image animator, and the core and right images
        // get the alternate one.
        if (imageTile != null) {
            new ViewAnimationHelper();
            tileAnim = ViewAnimationHelper.createImageAnimator(imageTile);
        }

        ObjectAnimator coreAnim = null;
        if (imageCore != null) {
            new ViewAnimationHelper();
            coreAnim = ViewAnimationHelper.createAlternateImageAnimator(imageCore);
        }

        ObjectAnimator leftAnim = null;
        if (imageLeft != null) {
            new ViewAnimationHelper();
            leftAnim = ViewAnimationHelper.createImageAnimator(imageLeft);
        }

        ObjectAnimator rightAnim = null;
        if (imageRight != null) {
            new ViewAnimationHelper();
            rightAnim = ViewAnimationHelper.createAlternateImageAnimator(imageRight);
        }

        // All or nothing: if any of the four images is missing, no set is stored, even for the
        // images that were found.
        if (tileAnim != null && leftAnim != null && coreAnim != null && rightAnim != null) {
            animatorSet.playTogether(tileAnim, leftAnim, coreAnim, rightAnim);
            container.setAnimatorSet(animatorSet);
        }
    }

    public static void initialize() {
    }

    /**
     * Returns -1 for null or empty input and otherwise the string's hashCode; for example "a"
     * gives 97. A non-empty string can also hash to -1, so -1 alone does not prove the input was
     * empty.
     */
    public static int hashOrDefault(String str) {
        if (!TextUtils.isEmpty(str))
            return str.hashCode();
        return -1;
    }

    /**
     * Uses the same fade-in rule as the end of updateLabelView and runs only when a MarginConfig
     * side is non-zero.
     */
    private void fadeInCard(View v) {
        RelativeLayout cardLayout = v.findViewById(getViewId(cardLayoutId));

        if (cardLayout != null && (MarginConfig.left != 0 || MarginConfig.right != 0 || MarginConfig.top != 0 || MarginConfig.bottom != 0)) {
            cardLayout.setVisibility(View.INVISIBLE);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 100.0f);
            fadeIn.setDuration(200L);
            cardLayout.startAnimation(fadeIn);
            cardLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves an id name through ResourceUtil with the application context from InitManager, so
     * it needs no view or view context and can be called statically.
     */
    public static int getViewId(String idName) {
        return ResourceUtil.getResourceId(InitManager.getInstance().getContext(), idName,
                StringDecoder.decode(""));
    }

    /**
     * Uses the same container margin logic as updateLevelView. Orientation 1 gives full-size
     * FrameLayout params, and any other value gives RelativeLayout params; both get their margins
     * from MarginConfig.
     */
    private void applyContainerMargins(View v, DynViewConfig config) {
        RelativeLayout parentLayout = v.findViewById(getViewId(containerLayoutId));
        if (parentLayout != null) {
            if (config.getOrientation() == 1) {
                FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                fp.setMargins(
                        fp.leftMargin + MarginConfig.left,
                        fp.topMargin + MarginConfig.top,
                        fp.rightMargin + MarginConfig.right,
                        fp.bottomMargin + MarginConfig.bottom);
                parentLayout.setLayoutParams(fp);
            } else {
                RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                rp.setMargins(
                        rp.leftMargin + MarginConfig.left,
                        rp.topMargin + MarginConfig.top,
                        rp.rightMargin + MarginConfig.right,
                        rp.bottomMargin + MarginConfig.bottom);
                parentLayout.setLayoutParams(rp);
            }
        }
    }
}
