/*
 * Sizes a TextureView to a video's dimensions inside its parent, using a display type read from
 * DisplayTypeConfig on every measure. setVideoSize, setRotation and setVideoDisplayType only
 * change state and request a layout, so all sizing happens in onMeasure. onMeasure first fits the
 * video into the measure spec and keeps its aspect ratio. Then, when the parent and the video both
 * have nonzero sizes, it may replace that result with a size taken from the parent's measured
 * size. Until a nonzero video size is set, the view takes the default size for its spec.
 */
package com.android.movie.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import app.player.display.DisplayTypeConfig;

/**
 * 播放视图
 */
public class VideoTextureView extends TextureView {

    public int videoWidth;
    public int videoHeight;

    public VideoTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout(); // 重新测量
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = videoWidth;
        int height = videoHeight;

        // Reads the parent's measured size as it stands at this moment; while it or the video size
        // is zero, the display-type adjustments are skipped.
        int parentHeight = ((View) getParent()).getMeasuredHeight();
        int parentWidth = ((View) getParent()).getMeasuredWidth();
        // For display type 1 the video height is reshaped to the parent's aspect ratio; for
        // example, 1920x1080 in a 1080x2340 parent gives height 1920*2340/1080 = 4160.
        if (parentWidth != 0 && parentHeight != 0 && width != 0 && height != 0
                && 1 == DisplayTypeConfig.getInstance().getDisplayType()) {
            // 按父布局的宽高比换算视频高度
            height = width * parentHeight / parentWidth;
        }

        int measuredWidth = getDefaultSize(width, widthMeasureSpec);
        int measuredHeight = getDefaultSize(height, heightMeasureSpec);

        if (width > 0 && height > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                // Both spec sizes are fixed, so the aspect ratios are compared by
                // cross-multiplying and the side that is too long is shrunk. Video 1920x1080 in an
                // exact 1080x1920 spec gives 1920*1920 = 3686400 against 1080*1080 = 1166400, so
                // the else branch sets height 1166400/1920 = 607 and keeps width 1080.
                int specAspectRatio = width * heightSize;
                int displayAspectRatio = measuredWidth * height;
                if (specAspectRatio < displayAspectRatio) {
                    measuredWidth = specAspectRatio / height;
                    measuredHeight = heightSize;
                } else if (specAspectRatio <= displayAspectRatio) {
                    measuredHeight = heightSize;
                } else {
                    measuredHeight = displayAspectRatio / width;
                }
            } else if (widthMode != MeasureSpec.EXACTLY) {
                // The width is free or capped, so it comes from the exact height or from the video
                // height clamped to an AT_MOST height. If that overruns an AT_MOST width, the size
                // is fitted by width instead.
                int scaledWidth;
                if (heightMode == MeasureSpec.EXACTLY) {
                    scaledWidth = heightSize * width / height;
                    if (widthMode == MeasureSpec.AT_MOST && scaledWidth > measuredWidth) {
                        measuredHeight = measuredWidth * height / width;
                    } else {
                        measuredWidth = scaledWidth;
                        measuredHeight = heightSize;
                    }
                } else {
                    if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                        scaledWidth = heightSize * width / height;
                    } else {
                        scaledWidth = width;
                        heightSize = height;
                    }
                    if (widthMode == MeasureSpec.AT_MOST && scaledWidth > measuredWidth) {
                        measuredHeight = measuredWidth * height / width;
                    } else {
                        measuredWidth = scaledWidth;
                        measuredHeight = heightSize;
                    }
                }
            } else {
                // 宽为EXACTLY模式
                measuredHeight = measuredWidth * height / width;
                // With an exact width the height follows the aspect ratio, and if it overruns an
                // AT_MOST height both sides are scaled down to that height.
                if (heightMode == MeasureSpec.AT_MOST && measuredHeight > heightSize) {
                    measuredWidth = heightSize * width / height;
                    measuredHeight = heightSize;
                }
            }
        }

        int finalWidth;
        int finalHeight;
        // With a zero parent or video size, or a display type other than 0, 2 and 3, the fitted
        // size is used unchanged.
        if (parentWidth != 0 && parentHeight != 0 && width != 0 && height != 0) {
            if (2 == DisplayTypeConfig.getInstance().getDisplayType()) {
                // Display type 2 uses the raw video size and ignores both the spec and the parent.
                finalWidth = width;
                finalHeight = height;
            } else if (DisplayTypeConfig.getInstance().getDisplayType() == 0) {
                // Both height/width ratios are compared by cross-multiplying in long, so
                // fractional ratios are compared exactly.
                long videoRatio = (long) height * parentWidth;
                long parentRatio = (long) parentHeight * width;
                // A smaller videoRatio means the video is relatively wider than the parent, so it
                // takes the parent's height and its width grows past the parent's. Continuing the
                // 1080x607 fit in a 1080x1920 parent, 1080*1080 < 1920*1920 gives a size of 3416
                // by 1920, since 1920*1080/607 = 3416. A taller video takes the parent's width
                // instead.
                if (videoRatio <= parentRatio) {
                    if (videoRatio < parentRatio) {
                        // The width is scaled by the same factor as the height, multiplying
                        // before dividing.
                        finalWidth = parentHeight * measuredWidth / measuredHeight;
                        finalHeight = parentHeight;
                    } else {
                        finalWidth = measuredWidth;
                        finalHeight = measuredHeight;
                    }
                } else {
                    finalWidth = parentWidth;
                    finalHeight = parentWidth * measuredHeight / measuredWidth;
                }
            } else if (3 != DisplayTypeConfig.getInstance().getDisplayType()) {
                finalWidth = measuredWidth;
                finalHeight = measuredHeight;
            } else {
                // Display type 3 matches the parent's width, so the height can end up shorter or
                // taller than the parent.
                finalWidth = parentWidth;
                // The height is scaled by the same factor as the width, keeping the aspect ratio.
                finalHeight = parentWidth * measuredHeight / measuredWidth;
            }
        } else {
            finalWidth = measuredWidth;
            finalHeight = measuredHeight;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    @Override
    public void setRotation(float rotation) {
        // A layout is requested only on a real change, so setting the current rotation again
        // triggers no new measure pass.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    public void setVideoDisplayType(int type) {
        // onMeasure reads the display type from DisplayTypeConfig on each pass, so requesting a
        // new layout is enough to apply a change.
        requestLayout();
    }
}
