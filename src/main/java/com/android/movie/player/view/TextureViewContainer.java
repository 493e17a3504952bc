/*
 * Inflates a layout into this frame and holds the VideoTextureView inside it, exposing it both as
 * a public field and through getTextureView for callers that drive video sizing.
 */
package com.android.movie.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brooch.disproof.criticism.R;

/**
 * 包裹TextureView容器
 */
public class TextureViewContainer extends FrameLayout {

    public VideoTextureView textureView;

    public TextureViewContainer(@NonNull Context context) {
        this(context, null);
    }

    public VideoTextureView getTextureView() {
        return textureView;
    }

    public TextureViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.liao_view_textureview_container, this);
        // Null if the inflated layout has no view with this id, and getTextureView then returns
        // null too.
        textureView = findViewById(R.id.texture_view);
    }
}
