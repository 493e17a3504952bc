package app.ui.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ad.provider.ScreenUtils;
import app.main.tabs.MainTabs;
import app.main.tabs.UserSession;
import app.main.tabs.VipReminderManager;
import app.session.ImageLoader;

import com.android.media.comment.bean.ImageConfig;
import com.android.media.comment.bean.VideoInfo;
import com.android.media.shortvideo.widget.VideoPlayerAvtivity;
import com.brooch.disproof.criticism.R;
import com.google.gson.Gson;

import strings.codec.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class VideoEntryHelper {

    public static volatile VideoEntryHelper instance;

    public static VideoEntryHelper getInstance() {
        synchronized (VideoEntryHelper.class) {
            synchronized (VideoEntryHelper.class) {
                if (instance == null) {
                    instance = new VideoEntryHelper();
                }

                return instance;
            }
        }
    }

    public String decodeUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                return URLDecoder.decode(url, StringDecoder.decode("Jic1Xks"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        return url;
    }

    public String decodeUrlOrDefault(String url, String defaultUrl) {
        if (!TextUtils.isEmpty(url)) {
            return decodeUrl(url);
        }

        return defaultUrl;
    }

    public void applyVipIcon(ImageView ivVideoVip) {
        if (ivVideoVip == null) {
            return;
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivVideoVip.getLayoutParams();
        if (UserSession.getInstance().isVip()) {
            ImageConfig imgConfig = MainTabs.getInstance().getConfig().getImg_config();
            if (imgConfig != null && !TextUtils.isEmpty(imgConfig.getVip_img())) {
                lp.width = ScreenUtils.getInstance().dpToPx(26f);
                lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                ivVideoVip.setLayoutParams(lp);
                ImageLoader.getInstance().loadImageWithoutContext(ivVideoVip, imgConfig.getVip_img());
            } else {
                ivVideoVip.setImageResource(R.mipmap.ic_usukr_video_ccxrk_super);
            }
        } else {
            lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            ivVideoVip.setLayoutParams(lp);
            ivVideoVip.setImageResource(R.mipmap.ic_fpov_video_lnhbv_status);
        }

    }

    public void openVideoPlayer(Context context, List<VideoInfo> videolist, int index, int tabIndex, String tabKey, String title) {
        if (!UserSession.getInstance().isVip()) {
            VipReminderManager.getInstance().scheduleDelayed(0L);
            return;
        }

        if (context == null) {
            return;
        }

        // 列表为空返回
        if (videolist == null || videolist.size() <= 0) {
            return;
        }

        // 播放用的集合
        final List<VideoInfo> videoItems = new ArrayList<>();
        int playIndex = index;
        // 组装播放用的集合
        for (int i = 0; i < videolist.size(); i++) {
            VideoInfo originVideoInfo = videolist.get(i);

            if (originVideoInfo.getItemType() == 0) {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setId(originVideoInfo.getId());
                videoInfo.setCover_url(originVideoInfo.getCover_url());
                videoInfo.setUrl(originVideoInfo.getUrl());
                videoInfo.setUp_num(originVideoInfo.getUp_num());
                videoInfo.setAvatar(originVideoInfo.getAvatar());
                videoInfo.setNickname(originVideoInfo.getNickname());
                videoInfo.setNum(originVideoInfo.getNum());
                videoInfo.setTitle(originVideoInfo.getTitle());
                videoInfo.setUserid(originVideoInfo.getUserid());
                videoItems.add(videoInfo);
            } else if (i < index) {
                playIndex--;
            }

        }

        if (videoItems.size() <= 0) {
            return;
        }

        Gson gson = new Gson();
        String videoItemsJson = gson.toJson(videoItems);
        Intent intent = new Intent(context, VideoPlayerAvtivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecoder.decode("Gh0XFgs"), playIndex);
        intent.putExtra(StringDecoder.decode("GQAcHQ"), videoItemsJson);
        intent.putExtra(StringDecoder.decode("AxIUFg"), tabIndex);
        if (!TextUtils.isEmpty(tabKey))
            intent.putExtra(StringDecoder.decode("BwoDFg"), tabKey);
        if (!TextUtils.isEmpty(title))
            intent.putExtra(StringDecoder.decode("BhoX"), title);
        context.startActivity(intent);
    }

}
