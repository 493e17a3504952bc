package app.config.presenter;

import app.ad.provider.ConfigLoader;
import app.api.ApiUrls;
import app.api.base.ApiClient;
import app.config.view.AppConfigView;
import app.main.tabs.MainTabs;
import app.util.AppConfigStore;

import app.base.BasePresenter;

import com.android.media.App;
import com.android.media.comment.bean.AppConfigBean;
import com.common.http.domain.ResultInfo;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class AppConfigPresenter extends BasePresenter<AppConfigView> {

    public void loadAppConfig() {
        Map<String, String> params = getParams();
        addSubscription(ApiClient.getInstance().request(ApiUrls.getInstance().getCartUrl(),
                new TypeToken<ResultInfo<AppConfigBean>>(){}.getType(),
                params, getRequestConfig()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResultInfo<AppConfigBean>>() {
            @Override
            public void call(ResultInfo<AppConfigBean> resultInfo) {
                if (resultInfo != null) {
                    if (1 == resultInfo.getCode()) {
                        if (resultInfo.getData() != null) {
                            // 保存App配置信息
                            MainTabs.getInstance().setConfig(resultInfo.getData());
                            // 保存到本地
                            AppConfigStore.getInstance().saveConfig(App.getInstance().getContext(), resultInfo.getData());
                            // 应用配置信息
                            if (view != null) {
                                view.showConfig(resultInfo.getData());
                            }
                        } else {
                            if (view != null) {
                                view.showError(null, resultInfo.getCode(), resultInfo.getMsg());
                            }
                        }
                    } else if (1010 == resultInfo.getCode()) {
                        System.exit(0);
                    } else {
                        if (view != null) {
                            view.showError(null, resultInfo.getCode(), resultInfo.getMsg());
                        }
                    }
                } else {
                    if (view != null) {
                        String text = ConfigLoader.getInstance().getConfig().getText_error();
                        view.showError(null, -1, text);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (view != null) {
                    view.showError(null, -1, ConfigLoader.getInstance().getConfig().getText_error());
                }
            }
        }));
    }

}
