/*
 * Shows video entries in a two-column list with load-more support, filling in the name, view
 * count, title, avatar and cover. The item height is computed once in the constructor from the
 * screen width, at a 260:180 ratio. How the cover is loaded depends on three things: the user's
 * VIP state, the default image config from MainTabs, and isBlurEnabled. Either a plain load is
 * used, or the advanced loader with a default cover placeholder.
 */
package com.android.media.user.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ad.provider.ScreenUtils;
import app.main.tabs.MainTabs;
import app.main.tabs.UserSession;
import app.ui.video.VideoEntryHelper;
import app.session.ImageLoader;
import app.util.StringUtil;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.android.media.comment.bean.ImageBlur;
import com.android.media.comment.bean.VideoInfo;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import strings.codec.StringDecoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AnchorVideoAdapter extends BaseQuickAdapter<VideoInfo, BaseViewHolder> implements LoadMoreModule {

    public final int itemHeight;

    public AnchorVideoAdapter(@Nullable List<VideoInfo> data) {
        super(R.layout.item_anchor_video,data);
        int screenWidth = ScreenUtils.getInstance().getScreenWidth();
        // Each column gets half of the screen width minus 6dp, and is then scaled by 260/180. For
        // example, 1080px at 3x density gives (1080-18)/2 = 531, then 531*260 = 138060, and /180
        // gives 767px. Multiplying before dividing keeps integer truncation to the last step.
        itemHeight = ((screenWidth - ScreenUtils.getInstance().dpToPx(6.0f)) / 2) * 260 / 180;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, VideoInfo item) {
        if (item != null) {

            ImageView statusView = helper.getView(R.id.item_private);
            VideoEntryHelper.getInstance().applyVipIcon(statusView);

            helper.setText(R.id.item_user_name, VideoEntryHelper.getInstance().decodeUrl(item.getNickname()));
            helper.setText(R.id.item_look_num, StringUtil.formatCountString(item.getNum(),true));
            // The title is passed with an empty default rather than null.
            helper.setText(R.id.item_signtrue, VideoEntryHelper.getInstance().decodeUrlOrDefault(item.getTitle(),""));

            FrameLayout itemLayout = helper.getView(R.id.item_index_item);
            itemLayout.getLayoutParams().height = itemHeight;

            ImageView icon = helper.getView(R.id.item_iv_icon);
            // VIP users always get the plain cover load. The image config is only consulted for
            // other users.
            if (UserSession.getInstance().isVip()) {
                ImageLoader.getInstance().loadImageWithoutContext(icon,item.getCover_url());
            } else {
                ImageBlur blur = MainTabs.getInstance().getConfig().getDefault_image_config();
                // A missing default image config gives the plain load, the same as a non-matching
                // flag.
                if (blur != null) {
                    String is_blur = blur.getIs_blur();
                    // The advanced load with the default cover placeholder runs only when the
                    // config flag equals the decoded constant and isBlurEnabled holds.
                    if (StringDecoder.decode("Qg").equals(is_blur) && isBlurEnabled()) {
                        ImageLoader.getInstance().loadImageAdvanced(null, icon, item.getCover_url(), R.mipmap.ic_kbo_default_zyhyp_cover, 0, true);
                    } else {
                        ImageLoader.getInstance().loadImageWithoutContext(icon,item.getCover_url());
                    }
                } else {
                    ImageLoader.getInstance().loadImageWithoutContext(icon,item.getCover_url());
                }
            }

            ImageView anchorIcon = helper.getView(R.id.item_user_icon);
            ImageLoader.getInstance().loadImageWithoutContext(anchorIcon,item.getAvatar());
        }
    }

    /**
     * Returns true unless the channel is restricted. In that case the result follows
     * isOutsideCampaign.
     */
    public final boolean isBlurEnabled() {
        if (MainTabs.getInstance().isRestrictedChannel()) {
            return MainTabs.getInstance().isOutsideCampaign();
        }
        return true;
    }
}
