/*
 * Binds a mixed list of VideoInfo rows to layouts chosen by item type: 0 for video cards, 1 for
 * feed ads built from a KsFeedAd, 2 for express ads set up from AdConfigManager's stream config,
 * and 100 for a placeholder. convert dispatches each row to one bind method per kind. The cover
 * height is computed once in the constructor and applied to every video card. When the adapter is
 * attached to a GridLayoutManager, video cards take one span and every other row takes two.
 */
package com.android.media.shortvideo.adapter;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.danmaku.RoundOutlineProvider;
import app.ad.provider.ScreenUtils;
import app.ui.video.VideoEntryHelper;
import app.main.tabs.UserSession;
import app.util.StringUtil;
import app.session.ImageLoader;
import app.ad.provider.AdConfigManager;
import com.chad.library.adapter.base.module.LoadMoreModule;

import com.android.media.comment.bean.ImageBlur;
import com.android.media.comment.bean.VideoInfo;
import com.android.media.platform.data.PostConfig;
import com.android.media.platform.view.ExpressAdView;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kwad.sdk.api.KsFeedAd;

import java.util.List;

import app.main.tabs.MainTabs;
import strings.codec.StringDecoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VideoListAdapter extends BaseMultiItemQuickAdapter<VideoInfo, BaseViewHolder> implements LoadMoreModule {

    /**
     * Cover height in pixels, fixed at construction. For example, a 1080 px screen where 40dp is
     * 120 px gives (1080 - 120) / 2 = 480, then 480 * 208 / 167 = 597 after integer division,
     * evaluated left to right.
     */
    public final int coverHeight;

    public VideoListAdapter(@Nullable List<VideoInfo> data) {
        super(data);
        // Type 100 maps to a layout that convert leaves unbound.
        addItemType(100, R.layout.item_unknown);
        addItemType(0, R.layout.item_video_list);
        addItemType(1, R.layout.item_ad_stream);
        addItemType(2, R.layout.item_ad_topon);
        // Two columns: half of the screen width minus 40dp spacing, scaled to a 167:208 cover ratio
        coverHeight = (ScreenUtils.getInstance().getScreenWidth() - ScreenUtils.getInstance().dpToPx(40.0F)) / 2 * 208 / 167;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, VideoInfo item) {
        // A null item binds nothing, so the recycled view keeps whatever it showed before.
        if (item == null) return;
        switch (item.getItemType()) {
            case 0:
                bindVideoItem(helper, item);
                break;
            case 1:
                bindFeedAd(helper, item);
                break;
            case 2:
                bindExpressAd(helper, item);
                break;
            case 100:
                break;
            default:
                break;
        }
    }

    /**
     * Rounds the container by 5dp and sizes it to the screen width less 32dp, with wrap-content
     * height. It then replaces any earlier ad view, since the holder may be recycled from another
     * row. With no KsFeedAd the container is left empty.
     */
    public final void bindFeedAd(BaseViewHolder helper, VideoInfo item) {
        FrameLayout frameLayout = helper.getView(R.id.item_stream);
        KsFeedAd ksFeedAd = item.getKsFeedAd();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            frameLayout.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(5.0F)));
        }
        float margin = ScreenUtils.getInstance().getScreenWidthDp() - 32.0F;
        frameLayout.getLayoutParams().width = ScreenUtils.getInstance().dpToPx(margin);
        frameLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        frameLayout.removeAllViews();
        if (ksFeedAd != null) {
            View ksFeedView = ksFeedAd.getFeedView(frameLayout.getContext());
            // addView rejects a child that already has a parent, so the feed view is detached from
            // any earlier container first.
            ScreenUtils.getInstance().removeFromParent(ksFeedView);
            frameLayout.addView(ksFeedView);
        }
    }

    /**
     * If the stream config is missing or has no ad code, the view is left as it was and no load
     * starts. The width is passed in dp, not pixels.
     */
    public final void bindExpressAd(BaseViewHolder helper, VideoInfo item) {
        if (item == null) return;
        ExpressAdView express_ad = helper.getView(R.id.express_ad);
        PostConfig stream = AdConfigManager.getInstance().getStream();
        if (stream == null || TextUtils.isEmpty(stream.getAd_code())) return;
        express_ad.setAdWidth(ScreenUtils.getInstance().getScreenWidthDp());
        express_ad.setAdType(stream.getAd_type());
        express_ad.setAdSource(stream.getAd_source());
        express_ad.setAdPost(stream.getAd_code());
        express_ad.loadAd();
    }

    /**
     * Fills in the title, the formatted count and the description, then loads the cover. VIP users
     * always get the plain cover. Other users get the blurred load with the default placeholder
     * only when the config's is_blur value matches the decoded flag and shouldBlurCover agrees.
     * Every other case, including a missing blur config, falls back to the plain load.
     */
    public final void bindVideoItem(BaseViewHolder helper, VideoInfo item) {
        ImageView item_status = helper.getView(R.id.item_status);
        VideoEntryHelper.getInstance().applyVipIcon(item_status);
        // The count text goes through parseIntSafe before formatting, and the description is
        // decoded with a decoded default passed as the fallback.
        helper.setText(R.id.item_title, VideoEntryHelper.getInstance().decodeUrl(item.getNickname()))
                .setText(R.id.item_num, StringUtil.formatCount(StringUtil.parseIntSafe(item.getNum()), true))
                .setText(R.id.item_desp, VideoEntryHelper.getInstance().decodeUrlOrDefault(item.getTitle(), StringDecoder.decode("lenxleTTlfz8m8zD")));
        FrameLayout item_root_content = helper.getView(R.id.item_root_content);
        // Every card gets the same constructor-computed height, so covers line up across the grid.
        item_root_content.getLayoutParams().height = coverHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            item_root_content.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4.0F)));
        }
        ImageView item_cover = helper.getView(R.id.item_cover);
        // The early return keeps VIP users off the blur path entirely.
        if (UserSession.getInstance().isVip()) {
            ImageLoader.getInstance().loadImageWithoutContext(item_cover, item.getCover_url());
            return;
        }
        ImageBlur default_image_config = MainTabs.getInstance().getConfig().getDefault_image_config();
        if (default_image_config != null) {
            String is_blur = default_image_config.getIs_blur();
            if (StringDecoder.decode("Qg").equals(is_blur) && shouldBlurCover()) {
                ImageLoader.getInstance().loadImageAdvanced(null, item_cover, item.getCover_url(), R.mipmap.ic_kbo_default_zyhyp_cover, 0, true);
                return;
            }
        }
        ImageLoader.getInstance().loadImageWithoutContext(item_cover, item.getCover_url());
    }

    public final boolean shouldBlurCover() {
        return true;
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager has span sizes; other managers are left untouched. The lookup
        // is set only on attach, so the layout manager must already be on the RecyclerView when
        // the adapter is attached.
        if (layoutManager != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Everything except video items fills the whole row
                    if (VideoListAdapter.this.getItemViewType(position) != 0) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }

}
