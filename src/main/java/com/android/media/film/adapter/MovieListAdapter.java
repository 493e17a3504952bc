/*
 * Renders a mixed Movie feed where each entry's getItemType picks one of five layouts, and convert
 * uses that same type to choose a bind method. The movie, comment and grid binders size their
 * cover container from the screen width, round an outline and load the cover image. The title
 * binder only sets text. When attached to a GridLayoutManager, the adapter also sets how many
 * spans each row takes.
 */
package com.android.media.film.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.provider.ScreenUtils;
import app.session.ImageLoader;

import app.danmaku.RoundOutlineProvider;
import com.chad.library.adapter.base.module.LoadMoreModule;

import com.android.media.film.bean.Movie;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MovieListAdapter extends BaseMultiItemQuickAdapter<Movie, BaseViewHolder> implements LoadMoreModule {

    /**
     * Each of the five type codes Movie defines is mapped to its layout, and a row's view holder
     * is inflated from the layout of its code.
     */
    public MovieListAdapter(@Nullable List<Movie> data) {
        super(data);
        addItemType(Movie.ITEM_TYPE_UNKNOWN, R.layout.item_unknown);
        addItemType(Movie.ITEM_TYPE_ITEM_MOVIE, R.layout.item_movie_list);
        addItemType(Movie.ITEM_TYPE_ITEM_COMMENT, R.layout.item_movie_comment_list);
        addItemType(Movie.ITEM_TYPE_ITEM_TITLE, R.layout.item_movie_title_list);
        addItemType(Movie.ITEM_TYPE_ITEM_GRID, R.layout.item_movie_grid_list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, Movie item) {
        // Returning early leaves a recycled row showing whatever it was last bound to.
        if (item == null || helper == null) {
            return;
        }
        // ITEM_TYPE_UNKNOWN has no case, so those rows keep item_unknown exactly as inflated and
        // bind no data.
        switch (item.getItemType()) {
            case Movie.ITEM_TYPE_ITEM_MOVIE:
                bindMovieItem(helper, item);
                break;
            case Movie.ITEM_TYPE_ITEM_COMMENT:
                bindCommentItem(helper, item);
                break;
            case Movie.ITEM_TYPE_ITEM_TITLE:
                bindTitleItem(helper, item);
                break;
            case Movie.ITEM_TYPE_ITEM_GRID:
                bindGridItem(helper, item);
                break;
        }

    }

    public final void bindMovieItem(BaseViewHolder helper, Movie item) {
        // The tag lets code that holds only the row view read back the Movie bound to it.
        helper.itemView.setTag(item);
        // cover height keeps a fixed aspect ratio relative to the screen width
        int imgHeight = 140 * (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(32.0F)) / 343;

        helper.setText(R.id.item_desp, item.getTitle());

        TextView item_subtitle = helper.getView(R.id.item_subtitle);
        item_subtitle.setText(item.getSub_title());
        item_subtitle.setBackgroundColor(ContextCompat.getColor(item_subtitle.getContext(), R.color.colorAccent));

        // The imgHeight computed above is applied here. With a 1080 px screen and dpToPx(32) of
        // 96, it is 140 * 984 / 343 = 401 px, because multiplying first means the integer division
        // truncates only once.
        FrameLayout container = helper.getView(R.id.item_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = imgHeight;
        // This binder rounds the whole root container, while the comment binder rounds only the
        // cover container.
        if (Build.VERSION.SDK_INT >= 21) {
            helper.getView(R.id.item_root_container).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0F)));
        }

        ImageView icon = helper.getView(R.id.item_cover);
        ImageLoader.getInstance().loadImageWithoutContext(icon, item.getImg());
    }

    public final void bindCommentItem(BaseViewHolder helper, Movie item) {
        helper.itemView.setTag(item);
        // This uses the same screen-width formula with a taller ratio: 1080 px wide with a 96 px
        // margin gives 152 * 984 / 343 = 436 px.
        int imgHeight = 152 * (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(32.0F)) / 343;

        helper.setText(R.id.item_collect, item.getLike())
                .setText(R.id.item_comment, item.getMsg())
                .setText(R.id.item_give, item.getStar())
                .setText(R.id.item_desp, item.getTitle());
        FrameLayout container = helper.getView(R.id.item_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = imgHeight;
        if (Build.VERSION.SDK_INT >= 21) {
            container.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0F)));
        }
        ImageView icon = helper.getView(R.id.item_cover);
        ImageLoader.getInstance().loadImageWithoutContext(icon, item.getImg());
    }

    public final void bindGridItem(BaseViewHolder helper, Movie item) {
        helper.itemView.setTag(item);
        // The width, less a 40 dp margin, is halved for two columns and then scaled by 64/168. For
        // example, with 1080 px and dpToPx(40) of 120, 960 / 2 = 480, 480 * 64 = 30720, and 30720
        // / 168 truncates to 182 px.
        int imgHeight = (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(40.0F)) / 2 * 64 / 168;

        TextView item_desp = helper.getView(R.id.item_desp);
        item_desp.setText(item.getTitle());
        item_desp.setBackgroundColor(ContextCompat.getColor(item_desp.getContext(), R.color.white));
        FrameLayout container = helper.getView(R.id.item_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.height = imgHeight;
        if (Build.VERSION.SDK_INT >= 21) {
            helper.getView(R.id.item_root_container).setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0F)));
        }

        ImageView icon = helper.getView(R.id.item_cover);
        ImageLoader.getInstance().loadImageWithoutContext(icon, item.getImg());
    }

    /**
     * Title rows set no tag and no height, so only their text changes on each bind.
     */
    public final void bindTitleItem(BaseViewHolder helper, Movie item) {
        helper.setText(R.id.item_desp, item.getTitle());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only when a GridLayoutManager is already set at attach
        // time, and any other manager or none leaves spans alone.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager != null) {
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager layoutManager = ((GridLayoutManager) manager);
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // Grid rows take one span and every other type takes two, so with a span
                        // count of 2, grid items pair up while the rest fill a whole row.
                        return getItemViewType(position) == Movie.ITEM_TYPE_ITEM_GRID ? 1 : 2;
                    }
                });
            }
        }
    }

}
