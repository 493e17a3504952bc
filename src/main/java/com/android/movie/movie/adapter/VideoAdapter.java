/*
 * Binds video entries into cards with a bold title, formatted look and up counts, a cover image
 * and a lock badge. The cover height is computed once per adapter from the screen width and
 * applied to every row it binds. The badge depends on the UserSession state at bind time, so rows
 * refresh it only when they are rebound.
 */
package com.android.movie.movie.adapter;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.danmaku.RoundOutlineProvider;
import app.session.AppHelper;
import app.session.DensityUtil;
import app.session.ImageLoader;
import app.session.UserSession;

import com.android.movie.movie.entity.Video;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {
    // Cover height for two columns at a 16:9 ratio
    public final int coverHeight = (int) ((DensityUtil.getInstance().getScreenWidth() - DensityUtil.getInstance().dp2px(40.0F)) / 2 / 16.0F * 9.0F);

    public VideoAdapter(@Nullable List<Video> data) {
        super(R.layout.liao_item_video_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Video item) {
        helper.itemView.setTag(item);

        TextView name=helper.getView(R.id.tv_name);
        name.getPaint().setFakeBoldText(true);
        name.setText(item.getTitle());
        helper.setText(R.id.tv_look_num, AppHelper.getInstance().formatCountString(item.getLook_number(), true))
                .setText(R.id.tv_price_num, AppHelper.getInstance().formatCountString(item.getUp_number(), true));

        ImageView cover = helper.getView(R.id.ic_cover);
        // Only the existing layout params object is changed. The new height applies on the layout
        // pass that follows binding.
        cover.getLayoutParams().height = coverHeight;

        // The 6dp rounded outline is set on the cover container, not on the image itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View view=helper.getView(R.id.cover);
            view.setOutlineProvider(new RoundOutlineProvider(DensityUtil.getInstance().dp2px(6.0F)));
        }

        ImageView vip=helper.getView(R.id.vip_status);
        // Resource id 0 clears the image, so the lock icon appears only while isRemainExhausted
        // returns false.
        vip.setImageResource(UserSession.getInstance().isRemainExhausted()?0:R.mipmap.liao_cnl_ic_zln_locker);

        ImageLoader.getInstance().loadImageDefaultWithoutContext(cover, item.getImage());
    }


}
