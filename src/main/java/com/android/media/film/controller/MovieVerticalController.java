/*
 * Vertical variant of the movie controller. It supplies its own layout, fills two tip texts from
 * ConfigLoader's config after the base wiring, and builds its landscape counterpart as another
 * instance of itself that carries the same preview cap.
 */
package com.android.media.film.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.provider.ConfigLoader;

import com.android.player.base.BaseController;
import com.brooch.disproof.criticism.R;

public class MovieVerticalController extends BaseMovieController {
    public MovieVerticalController(@NonNull Context context) {
        super(context);
    }

    public MovieVerticalController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieVerticalController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_movie_controller_vertical;
    }

    @Override
    public void initView() {
        // super.initView() runs first so the shared listeners and view fields exist before the tip
        // texts are filled.
        super.initView();

        TextView tv = findViewById(R.id.controller_tv_deblocking);
        tv.setText(ConfigLoader.getInstance().getConfig().getVideo_tips());

        tv = findViewById(R.id.controller_tv_mobile);
        tv.setText(ConfigLoader.getInstance().getConfig().getVideo_mobile_tips());
    }

    @Override
    public BaseController getLandscapeController() {
        // The landscape controller is a new instance of this same class and only tryDuration is
        // copied, so vipPlaying and the bar progress start fresh.
        MovieVerticalController controller = new MovieVerticalController(getContext());
        controller.setPreViewTotalDuration(tryDuration);
        return controller;
    }
}
