/*
 * Vertical player view for the movie screen; it supplies its own layout and adds no setup of its
 * own.
 */
package com.android.media.film.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.media.film.controller.MovieVerticalController;
import com.android.player.base.BasePlayer;
import com.brooch.disproof.criticism.R;

public class MovieVerticalPlayerView extends BasePlayer<MovieVerticalController> {

    public MovieVerticalPlayerView(@NonNull Context context) {
        super(context);
    }

    public MovieVerticalPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieVerticalPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        // The layout the base class inflates for this player.
        return R.layout.view_movie_player_vertical_layout;
    }

    @Override
    public void onInit() {

    }
}
