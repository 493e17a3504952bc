/*
 * Shows a blurred copy of another view behind this frame's content. showBlur(true, view) captures
 * the given view to a bitmap, hands it to ImageLoader for the inflated image and makes the overlay
 * visible, and showBlur(false, ...) clears the image and hides the overlay.
 */
package com.android.movie.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.ImageLoader;
import app.session.DensityUtil;

import com.brooch.disproof.criticism.R;

/**
 * 背景模糊视图
 */
public class BackgroungBlurView extends FrameLayout {

    public View blurView;
    public ImageView blurImage;

    public BackgroungBlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroungBlurView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.liao_view_blur_layout, this);
        blurView = findViewById(R.id.blur);
    }

    public void showBlur(boolean show, View background) {
        if (blurImage == null) {
            // The image view is looked up lazily on the first showBlur call, not in the
            // constructor.
            blurImage = findViewById(R.id.ic_blur);
        }
        if (show) {
            Bitmap bitmap = DensityUtil.getInstance().captureView(background);
            // If the capture yields null, nothing changes and the overlay keeps its current
            // visibility and image.
            if (bitmap != null) {
                if (blurView != null) {
                    blurView.setVisibility(VISIBLE);
                }
                ImageLoader.getInstance().loadImageAdvancedWithoutContext(blurImage, bitmap, show);
            }
        } else {
            blurImage.setImageBitmap(null);
            if (blurView != null) {
                blurView.setVisibility(GONE);
            }
        }
    }
}
