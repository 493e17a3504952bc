/*
 * Feeds video entries into a banner carousel. Each page is an ImageView built in code that fills
 * its parent with center crop, and binding loads the entry's URL into it. A null entry skips the
 * load, so a recycled page keeps whatever image it last showed.
 */
package com.android.media.user.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.ImageLoader;

import com.android.media.comment.bean.VideoInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<VideoInfo, ImageBannerAdapter.BannerViewHolder> {

    public ImageBannerAdapter(List<VideoInfo> data) {
        super(data);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Nothing is inflated. The holder wraps this single ImageView directly, so onBindView
        // reaches it without any view lookup.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, VideoInfo info, int position, int size) {
        if (info != null) {
            ImageLoader.getInstance().loadImageWithoutContext(holder.imageView, info.getUrl());
        }
    }


    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter
     * instance.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
