package app.common.core.photo.presenter;

import app.ad.provider.ConfigLoader;
import app.api.ApiUrls;
import app.api.base.ApiClient;
import app.base.BasePresenter;
import app.common.core.photo.contract.IPhotoView;

import com.android.media.picture.bean.Photo;
import com.android.media.picture.bean.PhotoPan;
import com.common.http.domain.ResultInfo;
import com.common.http.domain.ResultList;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import subscriber.ResponseObserver;

/**
 * Loads the photo albums and an album's download info, the way the other media presenters do:
 * code 1 is success, anything else goes to showError with the server's message.
 */
public class PhotoPresenter extends BasePresenter<IPhotoView> {

    public void loadPhotoList() {
        if (isLoading()) return;
        setLoading(true);
        if (view != null) view.showLoading(null, ConfigLoader.getInstance().getConfig().getText_loading());
        addSubscription(ApiClient.getInstance().request(ApiUrls.getInstance().getPhotoUrl(),
                new TypeToken<ResultInfo<ResultList<Photo>>>() {}.getType(), getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultInfo<ResultList<Photo>>>() {
                    @Override
                    public void onNext(ResultInfo<ResultList<Photo>> result) {
                        setLoading(false);
                        if (view == null) return;
                        if (result == null) {
                            view.showError(null, -1, ConfigLoader.getInstance().getConfig().getText_error());
                        } else if (result.getCode() == 1 && result.getData() != null && result.getData().getList() != null
                                && !result.getData().getList().isEmpty()) {
                            view.showPhotoList(result.getData().getList());
                        } else {
                            view.showError(null, result.getCode() == 1 ? -2 : result.getCode(), result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        setLoading(false);
                        if (view != null) view.showError(null, -1, e.getMessage());
                    }
                }));
    }

    public void requestPhotoPan(String photoId) {
        Map<String, String> params = getParams();
        params.put("id", photoId);
        if (view != null) view.showLoading(null, ConfigLoader.getInstance().getConfig().getText_loading());
        addSubscription(ApiClient.getInstance().request(ApiUrls.getInstance().getPhotoPanUrl(),
                new TypeToken<ResultInfo<PhotoPan>>() {}.getType(), params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultInfo<PhotoPan>>() {
                    @Override
                    public void onNext(ResultInfo<PhotoPan> result) {
                        if (view == null) return;
                        if (result != null && result.getCode() == 1 && result.getData() != null) {
                            view.showPhotoPan(result.getData());
                        } else {
                            view.showError(null, result == null ? -1 : result.getCode(), result == null ? null : result.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) view.complete(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.showError(null, -1, e.getMessage());
                    }
                }));
    }
}
