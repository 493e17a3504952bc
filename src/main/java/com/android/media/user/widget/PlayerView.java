/*
 * Binds BasePlayer, with a MovieVerticalController, to the view_player_layout layout.
 */
package com.android.media.user.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.media.film.controller.MovieVerticalController;
import com.android.player.base.BasePlayer;
import com.brooch.disproof.criticism.R;

public class PlayerView extends BasePlayer<MovieVerticalController> {

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_player_layout;
    }

    /**
     * Left empty, so this subclass adds no controller setup of its own.
     */
    @Override
    public void initController() {

    }

}
