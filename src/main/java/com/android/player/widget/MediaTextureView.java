package com.android.player.widget;

import android.content.Context;
import android.view.TextureView;

/**
 * The surface PlayerController renders into. Scale mode 1 fits the video inside the view keeping
 * its aspect ratio; any other mode fills the view.
 */
public class MediaTextureView extends TextureView {
    public int scaleMode = 1;
    public int videoWidth;
    public int videoHeight;

    public MediaTextureView(Context context) {
        super(context);
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
        requestLayout();
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (scaleMode == 1 && videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else {
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }
}
