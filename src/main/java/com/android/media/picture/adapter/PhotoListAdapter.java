/*
 * Binds each Photo to a grid cell showing its title and cover image, using the item_photo_list
 * layout. The load-more module is declared, but nothing here drives paging.
 */
package com.android.media.picture.adapter;

import android.widget.ImageView;

import app.session.ImageLoader;
import com.chad.library.adapter.base.module.LoadMoreModule;

import com.android.media.picture.bean.Photo;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PhotoListAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> implements LoadMoreModule {

    public PhotoListAdapter(@Nullable List<Photo> data) {
        super(R.layout.item_photo_list, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, Photo item) {
        // Stores the Photo on the row view so PhotoFragment's click listener can read it back from
        // the clicked view's tag instead of looking it up by position.
        helper.itemView.setTag(item);
        helper.setText(R.id.item_title, item.getTitle());
        ImageView imageView = helper.getView(R.id.item_cover);
        ImageLoader.getInstance().loadImageWithoutContext(imageView, item.getImg());
    }
}
