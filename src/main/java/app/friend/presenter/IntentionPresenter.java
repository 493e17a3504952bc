/*
 * Loads an IntetionBeam with a GET request and passes it to an IntentionView, following the same
 * flow as GirlsPresenter: a loading-flag guard, a loading indicator, delivery on the main thread
 * and the same mapping of response codes to view errors. The flag is cleared in onNext,
 * onCompleted and onError, so a failed or empty response does not block the next call.
 */
package app.friend.presenter;

import app.ad.provider.ConfigLoader;
import app.api.ApiUrls;
import app.api.base.ApiClient;
import app.base.BasePresenter;
import app.base.BaseView;
import app.friend.view.IntentionView;

import com.android.media.friend.bean.IntetionBeam;
import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;

import strings.codec.StringDecoder;

import rx.Subscriber;

import java.lang.reflect.Type;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

public class IntentionPresenter extends BasePresenter {
    public void loadIntention() {
        // An early return while the flag is set drops the call instead of queuing it.
        if (isLoading()) {
            return;
        }

        setLoading(true);

        BaseView baseView=view;
        if (baseView != null) {
            baseView.showLoading(null, ConfigLoader.getInstance().getConfig().getText_loading());
        }

        Map<String, String> params = buildParams();
        Type type = new TypeToken<ResultInfo<IntetionBeam>>() {
        }.getType();
        // Targets the getSearchUrl address and registers the subscription with the base presenter.
        addSubscription(ApiClient.getInstance().get(ApiUrls.getInstance().getSearchUrl(), type, params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultInfo<IntetionBeam>>() {
                    @Override
                    public void onNext(ResultInfo<IntetionBeam> resultInfo) {
                        setLoading(false);
                        if (view == null) {
                            return;
                        }
                        String default_msg=StringDecoder.decode("m9zElcLxltfCm8fWX5vcxJr0_pvc5g");
                        if (resultInfo != null) {
                            // Code 1 shows the data only when it is non-null, and otherwise shows
                            // error -2 with the fixed message; code -2 keeps the server message,
                            // other codes pass through, and a null response becomes -1.
                            if (1 == resultInfo.getCode()) {
                                if (resultInfo.getData() != null) {
                                    ((IntentionView) view).showIntion(resultInfo.getData());
                                } else {
                                    view.showError(null, -2, default_msg);
                                }
                            } else if (-2 == resultInfo.getCode()) {
                                view.showError(null, -2, resultInfo.getMsg());
                            } else {
                                view.showError(null, resultInfo.getCode(), resultInfo.getMsg());
                            }
                        } else {
                            view.showError(null, -1, default_msg);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        if (view == null) {
                            return;
                        }

                        // A transport failure shows -1 with the exception's own message.
                        view.showError(null, -1, e.getMessage());
                    }
                })
        );
    }
}
