/*
 * Loads two things for a user page: a paged list of the user's videos and the user's anchor
 * profile. Each method shows a loading state on the attached view, builds common parameters plus
 * the target user id, sends the request with the presenter's headers, and registers the
 * subscription through addSubscription. Replies are delivered on the main thread and mapped to
 * either a data call or showError on UserView, tagged with a decoded type string that tells the
 * view which section failed. The attached view must be a UserView, since every callback casts it.
 */
package app.user.presenter;

import android.text.TextUtils;

import app.ad.provider.ConfigLoader;
import app.api.ApiUrls;
import app.api.base.ApiClient;
import app.base.BasePresenter;
import app.user.view.UserView;

import strings.codec.StringDecoder;

import com.android.media.comment.bean.VideoInfo;
import com.android.media.user.bean.Anchor;
import com.common.http.domain.ResultInfo;
import com.common.http.domain.ResultList;
import com.google.gson.reflect.TypeToken;

import subscriber.ResponseObserver;

import java.lang.reflect.Type;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class UserMediaPresenter extends BasePresenter {

    /**
     * A call is ignored while an earlier video request is still loading. The flag is cleared in
     * onNext, onCompleted and onError, so whichever terminal event arrives first frees it. The
     * page number is sent as its decimal text, so page 2 becomes "2".
     */
    public void loadVideoList(String type, String userId, int page) {
        if (isLoading()) return;
        setLoading(true);
        if (view != null) {
            UserView userView = (UserView) view;
            String loadingText = ConfigLoader.getInstance().getConfig().getText_loading();
            userView.showLoading(StringDecoder.decode("QQ"), loadingText);
        }
        Map<String, String> data = createParams();
        data.put(StringDecoder.decode("BxwsBgAWARoX"), userId);
        data.put(StringDecoder.decode("AxIUFg"), page + "");
        // A type equal to the decoded constant selects the config URL, and any other value, null
        // included, selects the order URL.
        String apiUrl = StringDecoder.decode("Qg").equals(type) ? ApiUrls.getInstance().getConfigUrl() : ApiUrls.getInstance().getOrderUrl();
        Type ty = new TypeToken<ResultInfo<ResultList<VideoInfo>>>() {
        }.getType();
        Map<String, String> headers = getHeaders();
        addSubscription(ApiClient.getInstance().request(apiUrl, ty, data, headers).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ResultInfo<ResultList<VideoInfo>>>() {
            @Override
            public void onNext(ResultInfo<ResultList<VideoInfo>> t) {
                setLoading(false);
                if (view != null) {
                    String type = StringDecoder.decode("QQ");
                    if (t != null) {
                        if (1 == t.getCode()) {
                            // A successful reply with a missing or empty list is shown as an error
                            // with code -2 and the configured empty text, not as an empty list.
                            if (t.getData() != null && t.getData().getList() != null && t.getData().getList().size() > 0) {
                                ((UserView) view).showUserMedias(t.getData().getList());
                            } else {
                                ((UserView) view).showError(type, -2, ConfigLoader.getInstance().getConfig().getText_empty());
                            }
                        } else if (3007 == t.getCode()) {
                            ((UserView) view).showError(type, -2, TextUtils.isEmpty(t.getMsg()) ? ConfigLoader.getInstance().getConfig().getText_empty() : t.getMsg());
                        } else {
                            ((UserView) view).showError(type, t.getCode(), t.getMsg());
                        }
                    } else {
                        ((UserView) view).showError(type, -1, StringDecoder.decode("m9zElcLxltfCm8fWX5vcxJr0_pvc5g"));
                    }
                }
            }

            @Override
            public void onCompleted() {
                setLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                setLoading(false);
                if (view != null) {
                    ((UserView) view).showError(StringDecoder.decode("QQ"), -1, StringDecoder.decode("m9zElcLxltfCm8fWX5vcxJXQ85Xs1pTO4pTI75vM7ZX91pT5xZXz8g"));
                }
            }
        }));
    }

    /**
     * Unlike loadVideoList, this has no loading flag, so repeated calls send repeated requests.
     * Success needs code 1 and non-null data; any other reply passes the server's code and message
     * to showError.
     */
    public void loadAnchorInfo(String userId) {
        if (view != null) {
            UserView userView = (UserView) view;
            String loadingText = ConfigLoader.getInstance().getConfig().getText_loading();
            userView.showLoading(StringDecoder.decode("Qg"), loadingText);
        }
        Map<String, String> data = createParams();
        data.put(StringDecoder.decode("BxwsBgAWARoX"), userId);
        String apiUrl = ApiUrls.getInstance().getUserUrl();
        Type ty = new TypeToken<ResultInfo<Anchor>>() {
        }.getType();
        Map<String, String> headers = getHeaders();
        addSubscription(ApiClient.getInstance().request(apiUrl, ty, data, headers).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<ResultInfo<Anchor>>() {
            @Override
            public void onNext(ResultInfo<Anchor> t) {
                if (view != null) {
                    String type = StringDecoder.decode("Qg");
                    if (t != null) {
                        if (1 == t.getCode() && t.getData() != null) {
                            ((UserView) view).showUserInfo(t.getData());
                        } else {
                            ((UserView) view).showError(type, t.getCode(), t.getMsg());
                        }
                    } else {
                        ((UserView) view).showError(type, -1, StringDecoder.decode("m9zElcLxltfCm8fWX5vcxJr0_pvc5g"));
                    }
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    ((UserView) view).showError(StringDecoder.decode("Qg"), -1, e.getMessage());
                }
            }
        }));
    }
}
