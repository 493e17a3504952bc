package com.android.movie.player.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Player container: inflates the subclass layout and lays a controller over it. The danmu hooks
 * are for subclasses; the base keeps the controller's danmu icon in step.
 */
public abstract class BasePlayer<C extends BaseController> extends FrameLayout {
    public C controller;
    public String cover;
    public int orientation;

    public BasePlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, getLayoutResId(), this);
    }

    public abstract int getLayoutResId();

    public void setController(C controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.player = this;
            controller.setScrrenOrientation(orientation);
        }
    }

    public C getController() {
        return controller;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setScrrenOrientation(int orientation) {
        this.orientation = orientation;
        if (controller != null) {
            controller.setScrrenOrientation(orientation);
        }
    }

    public void toggleDanmuVisibility() {
    }

    public void onDanmuVisibilityChanged(boolean visible) {
        if (controller != null) {
            controller.setDanmuIcon(visible);
        }
    }

    public void startDanmu() {
    }

    public void pauseDanmu() {
    }

    public void resumeDanmu() {
    }
}
