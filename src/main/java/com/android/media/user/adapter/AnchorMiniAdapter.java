/*
 * Shows video entries as a grid of square, round-cornered cover thumbnails. The constructor
 * computes one side length from the screen width, and convert applies it to each item's frame,
 * sets a fixed status icon and loads the cover by URL. Null items are left unbound.
 */
package com.android.media.user.adapter;

import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.danmaku.RoundOutlineProvider;
import app.ad.provider.ScreenUtils;
import app.session.ImageLoader;

import com.android.media.comment.bean.VideoInfo;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnchorMiniAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> {

    public final int itemSize;

    public AnchorMiniAdapter(@Nullable List<VideoInfo> data) {
        super(R.layout.item_anchor_mini_video,data);
        int screenWidth = ScreenUtils.getInstance().getScreenWidth();
        // Four tiles fit per row after 68dp of total spacing is taken off. For example, a 1080px
        // screen at 3x density loses 204px, and (1080-204)/4 gives 219px. Integer division drops
        // any remainder.
        itemSize = (screenWidth - ScreenUtils.getInstance().dpToPx(68.0f)) / 4;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, VideoInfo item) {
        if (item != null) {
            ImageView status = helper.getView(R.id.item_private);
            status.setImageResource(R.mipmap.ic_fpov_video_lnhbv_status);

            FrameLayout itemLayout = helper.getView(R.id.item_index_item);
            itemLayout.getLayoutParams().width = itemSize;
            itemLayout.getLayoutParams().height = itemSize;
            // Outline providers only exist from Lollipop on, so older devices keep square corners.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemLayout.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0f)));
            }
            ImageView icon = helper.getView(R.id.item_iv_icon);
            ImageLoader.getInstance().loadImageWithoutContext(icon,item.getCover_url());
        }
    }
}
