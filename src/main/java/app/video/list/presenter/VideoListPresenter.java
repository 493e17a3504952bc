/*
 * Loads one page of a channel's video list over the API and hands the outcome to a VideoListView,
 * optionally routing it through ad insertion first. loadVideoList guards against a missing view
 * and overlapping requests with the inherited loading flag, adds request parameters to the base
 * parameters, and subscribes on the main thread. Every path through the response and error
 * callbacks clears that flag before showing a list or an error, except the ad path, which passes a
 * copied list to insertAdItem. onVideoListLoaded clears the flag and shows the list it is given.
 */
package app.video.list.presenter;

import rx.functions.Action1;
import android.text.TextUtils;

import app.api.ApiUrls;
import app.api.base.ApiClient;
import app.media.video.base.BasePresenter;
import app.ad.provider.ConfigLoader;
import app.video.list.view.VideoListView;
import app.util.StringUtil;

import strings.codec.StringDecoder;

import com.android.media.shortvideo.bean.VideoData;
import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class VideoListPresenter extends BasePresenter {
    @Override
    public void onVideoListLoaded(int type, List videos) {
        // The inherited handling runs first. The flag is then cleared so a later loadVideoList
        // call is not rejected as overlapping, and the list goes to the view only if one is still
        // attached.
        super.onVideoListLoaded(type, videos);

        setLoading(false);

        if (null != view) {
            ((VideoListView) view).showVideoList(videos);
        }
    }

    public void loadVideoList(String channelId, int page, String keyword, boolean shouldShowAD) {
        // Without a view there is nowhere to show results, so the call returns before the loading
        // flag is touched.
        if (null == view) {
            return;
        }

        // A second call while a request is in flight is dropped, not queued; the flag set just
        // below is what the callbacks later clear.
        if (isLoading()) {
            return;
        }

        setLoading(true);

        ((VideoListView) view).showLoading(StringDecoder.decode("Qg"), null);

        // Starts from the base parameters and adds the page number, the channel id and the
        // keyword, each under a decoded key; the keyword is put as given.
        Map<String, String> params = this.getParams();
        params.put(StringDecoder.decode("AxIUFg"), StringUtil.longToString(page));
        params.put(StringDecoder.decode("BwoDFg"), channelId);
        params.put(StringDecoder.decode("BxwsBgAWARoX"), keyword);

        // TextUtils.isEmpty treats null and "" alike, so a null or "" keyword goes to the refresh
        // URL and a keyword such as "cats" goes to the user URL. The anonymous TypeToken keeps the
        // generic ResultInfo<VideoData> type for parsing, and the subscription is handed to
        // addSubscription.
        this.addSubscription(ApiClient.getInstance()
                .request(
                        (TextUtils.isEmpty(keyword)
                                ? ApiUrls.getInstance().getRefreshUrl()
                                : ApiUrls.getInstance().getUserUrl()),
                        new TypeToken<ResultInfo<VideoData>>() {
                        }.getType(),
                        params, getHeaders())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResultInfo<VideoData>>() {
                    @Override
                    public void call(ResultInfo<VideoData> result) {
                        // The view may have gone while the request was pending; in that case only
                        // the flag is cleared.
                        if (null != view) {
                            String tag = StringDecoder.decode("Qg");

                            if (null != result) {
                                // Code 1 is the only success code here. Any other code, say 0,
                                // reaches the view as showError(tag, 0, server message).
                                if (1 == result.getCode()) {
                                    // A success response without data or without a list is
                                    // reported with the local code -2.
                                    if (null != result.getData() && null != result.getData().getList()) {
                                        if (shouldShowAD) {
                                            // Ads are inserted only when the caller asked for them
                                            // and the response's ad config passes isAdConfigValid;
                                            // otherwise the plain list is shown.
                                            if (isAdConfigValid(result.getData().getAd_item_config())) {
                                                List aListData = result.getData().getList();
                                                // The items are copied one by one into a new list,
                                                // so insertAdItem works on a list separate from the
                                                // response's own. Unlike the other branches, this
                                                // one does not clear the loading flag itself.
                                                List listData = new ArrayList();
                                                for (int i = 0; i < aListData.size(); i++) {
                                                    listData.add(aListData.get(i));
                                                }
                                                insertAdItem(1, result.getData().getAd_item_config().getShow_index(), listData);
                                            } else {
                                                setLoading(false);
                                                ((VideoListView) view).showVideoList(result.getData().getList());
                                            }
                                        } else {
                                            setLoading(false);
                                            ((VideoListView) view).showVideoList(result.getData().getList());
                                        }
                                    } else {
                                        setLoading(false);
                                        ((VideoListView) view).showError(tag, -2, StringDecoder.decode("lebDlf7dl8vJlNrJ"));
                                    }
                                } else {
                                    setLoading(false);
                                    ((VideoListView) view).showError(tag, result.getCode(), result.getMsg());
                                }
                            } else {
                                // A null result is reported with code -1 and the configured error
                                // text, the same pair the error callback uses.
                                setLoading(false);
                                ((VideoListView) view).showError(tag, -1, ConfigLoader.getInstance().getConfig().getText_error());
                            }
                        } else {
                            setLoading(false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network and parsing failures land here. The flag is cleared even when
                        // the view is gone, so the presenter can load again.
                        setLoading(false);
                        if (null != view) {
                            ((VideoListView) view).showError(StringDecoder.decode("Qg"), -1, ConfigLoader.getInstance().getConfig().getText_error());
                        }
                    }
                }));
    }
}
