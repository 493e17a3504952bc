/*
 * Hosts the vertical player layout that VerticalContronller drives, and manages a danmu overlay
 * inside danmuContainer. startDanmu moves the view obtained from DanmuManager into this container,
 * while pauseDanmu and resumeDanmu act on whatever view the manager returns for this context.
 * toggleDanmuVisibility flips the container and reports the new state. Each override calls the
 * BasePlayer version first and then applies this layout's own step.
 */
package com.android.movie.player.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.AppHelper;
import app.session.DensityUtil;
import app.session.ImageLoader;

import base.app.common.media.danmu.DanmuManager;

import com.android.movie.player.base.BasePlayer;
import com.android.movie.player.controller.VerticalContronller;
import com.android.movie.view.DanmuPaserView;
import com.brooch.disproof.criticism.R;

public class VerticalVideoPlayer extends BasePlayer<VerticalContronller> {
    /**
     * Null when the layout has no danmu_container; every use below checks for that.
     */
    public FrameLayout danmuContainer;

    public VerticalVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        danmuContainer = findViewById(R.id.danmu_container);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.liao_view_player_vertical;
    }

    @Override
    public void setCover(String cover) {
        super.setCover(cover);
        // A null or empty cover reaches only the base class and leaves the ImageView unchanged.
        if (!TextUtils.isEmpty(cover)) {
            ImageView videoCover = findViewById(R.id.video_cover);
            ImageLoader.getInstance().loadImageDefaultWithoutContext(videoCover, cover);
        }
    }

    @Override
    public void setScrrenOrientation(int orientation) {
        super.setScrrenOrientation(orientation);

        View view = findViewById(R.id.video_status_bar);
        if (view != null) {
            // Orientation 1 reserves status bar height for the spacer view, and any other value
            // collapses it to 0.
            view.getLayoutParams().height = (1 == orientation) ?
                    DensityUtil.getInstance().getStatusBarHeight(getContext()) : 0;
        }
    }

    @Override
    public void toggleDanmuVisibility() {
        super.toggleDanmuVisibility();
        if (danmuContainer != null) {
            // Any state other than VISIBLE, GONE included, counts as hidden, so the toggle then
            // shows the container and reports true.
            if (danmuContainer.getVisibility() != View.VISIBLE) {
                danmuContainer.setVisibility(View.VISIBLE);
                onDanmuVisibilityChanged(true);
            } else {
                danmuContainer.setVisibility(View.INVISIBLE);
                onDanmuVisibilityChanged(false);
            }
        }
    }

    @Override
    public void startDanmu() {
        super.startDanmu();
        DanmuPaserView danmuView = DanmuManager.getInstance().getDanmuView(getContext());
        // The view is paused and removed from any earlier parent before it is added, because
        // addView rejects a child that already has a parent. If danmuContainer is null, the view
        // stays paused and detached.
        danmuView.pauseDanmaku();
        AppHelper.getInstance().removeFromParent(danmuView);
        if (danmuContainer != null) {
            danmuContainer.addView(danmuView);
            danmuView.resumeDanmaku();
        }
    }

    @Override
    public void pauseDanmu() {
        super.pauseDanmu();
        DanmuManager.getInstance().getDanmuView(getContext()).pauseDanmaku();
    }

    @Override
    public void resumeDanmu() {
        super.resumeDanmu();
        DanmuManager.getInstance().getDanmuView(getContext()).resumeDanmaku();
    }
}
