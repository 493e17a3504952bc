/*
 * Drives a MovieView through four network requests. Each method builds the shared parameter map,
 * adds its own entries, and sends it with UrlRequest to an address from ApiUrls. The reply is
 * moved to the Android main thread and turned into a view call. Code 1 counts as success and other
 * codes go to showError with the server's code and message, while a null reply or a thrown error
 * goes to showError with type 3. The inherited loading flag is shared, so a detail or video
 * request is dropped while either one is still pending, and each subscription is kept in the base
 * class so clearSubscriptions can cancel them together.
 */
package app.movie.presenter;

import app.presenter.BasePresenter;
import app.net.request.ApiUrls;
import app.net.request.UrlRequest;
import app.movie.view.MovieView;

import com.android.movie.movie.entity.AnchorDetails;
import com.android.movie.movie.entity.Deblocking;
import com.android.movie.movie.entity.Video;
import com.google.gson.reflect.TypeToken;
import com.common.http.domain.ResultInfo;
import com.common.http.domain.ResultList;

import rx.Subscriber;

import app.ad.constant.AdConstants;

import java.util.Map;

import strings.codec.StringDecoder;

import rx.android.schedulers.AndroidSchedulers;

public class MoviePresenter extends BasePresenter {


    /**
     * Requests the anchor details; ignored while a request is running
     */
    public void loadAnchorDetails(String anchorId,String type) {
        // The flag is shared with loadVideos, so a pending video request also makes this call
        // return without doing anything.
        if (isLoading()) {
            return;
        }
        // The flag is cleared again in onNext, onCompleted and onError, so the next call can
        // proceed however this request ends.
        setLoading(true);
        if (null != view) {
            ((MovieView) view).showLoading();
        }
        // Starts from the shared base entries for device, user and package; only the anchor id is
        // added here.
        Map<String, String> param = buildParams();
        param.put(StringDecoder.decode("HxoFFhoX"), anchorId);
        // observeOn delivers the callbacks on the main thread, where the view is touched, and the
        // stored subscription lets clearSubscriptions cancel the request.
        addSubscription(UrlRequest.newInstance().request(ApiUrls.getInstance().getUrlSix(),
                new TypeToken<ResultInfo<AnchorDetails>>() {
                }.getType(), param, cacheEnabled, retryEnabled ,logEnabled).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<AnchorDetails>>() {
            @Override
            public void onNext(ResultInfo<AnchorDetails> r) {
                // The flag is reset before any view call, so a later request is accepted even if a
                // view method throws.
                setLoading(false);
                // With no view attached, the reply is dropped and has no other effect.
                if (null != view) {
                    // A null reply is reported as type 3, the same type used for thrown errors,
                    // with a fixed message.
                    if (null == r) {
                        ((MovieView) view).showError(3, StringDecoder.decode("lenxleTTlebDlf7d"));
                    } else if (1 == r.getCode()) {
                        ((MovieView) view).showAnchorDetails(r.getData());
                    } else if(3007 == r.getCode()){
                        ((MovieView) view).showError(r.getCode(), r.getMessage());
                    }else{
                        ((MovieView) view).showError(r.getCode(), r.getMessage());
                    }
                }
            }

            @Override
            public void onCompleted() {
                setLoading(false);
            }

            @Override
            public void onError(Throwable error) {
                // An error ends the stream without onCompleted, so the flag must be cleared here
                // as well.
                setLoading(false);
                if (null != view) {
                    ((MovieView) view).showError(3, error.getMessage());
                }
            }
        }));
    }

    /**
     * Requests a list of videos; ignored while a request is running
     */
    public void loadVideos(String anchorId,String type,String page) {
        if (isLoading()) {
            return;
        }
        setLoading(true);
        if (null != view) {
            ((MovieView) view).showLoading();
        }
        // The anchorId, type and page arguments are passed through as given, and HashMap accepts
        // null values for them.
        Map<String, String> param = buildParams();
        param.put(StringDecoder.decode("BwoDFg"), anchorId);
        param.put(StringDecoder.decode("BxIU"), type);
        param.put(StringDecoder.decode("EBsSHRQW"), page);
        addSubscription(UrlRequest.newInstance().request(ApiUrls.getInstance().getUrlEight(),
                new TypeToken<ResultInfo<ResultList<Video>>>() {
                }.getType(), param, cacheEnabled, retryEnabled ,logEnabled).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<ResultList<Video>>>() {
            @Override
            public void onNext(ResultInfo<ResultList<Video>> r) {
                setLoading(false);
                if (null != view) {
                    // The message is fetched once and reused for both the null reply and the
                    // empty-result case.
                    String errorMessage = StringDecoder.decode("lenxleTTlebDlf7d");
                    // Code 3007 is mapped to type 2, the same type as an empty result, while other
                    // failure codes keep the server's code.
                    if (null == r) {
                        ((MovieView) view).showError(3, errorMessage);
                    } else if (1 == r.getCode()) {
                        ResultList<Video> data = r.getData();
                        // A success whose data, list or list contents are missing goes to
                        // showError type 2, so showVideos only ever gets a non-empty list. For
                        // example, code 1 with a list of size 0 gives showError(2, ...).
                        if(null == data || null == data.getList() || data.getList().size() <= 0 ){
                            ((MovieView) view).showError(2, errorMessage);
                        }else{
                            ((MovieView) view).showVideos(data.getList());
                        }
                    } else if(3007 == r.getCode()){
                        ((MovieView) view).showError(2, r.getMessage());
                    }else{
                        ((MovieView) view).showError(r.getCode(), r.getMessage());
                    }
                }
            }

            @Override
            public void onCompleted() {
                setLoading(false);
            }

            @Override
            public void onError(Throwable error) {
                setLoading(false);
                if (null != view) {
                    ((MovieView) view).showError(3, error.getMessage());
                }
            }
        }));
    }

    /**
     * Sends the unlock request; only a missing response or a failure is reported
     */
    public void loadDeblockingInfo(String url) {
        // This method neither checks the loading flag nor shows the loading state before sending.
        Map<String, String> param = buildParams();
        // The url goes under the same key that loadAnchorDetails uses for the anchor id.
        param.put(StringDecoder.decode("HxoFFhoX"), url);
        addSubscription(UrlRequest.newInstance().request(ApiUrls.getInstance().getUrlFour(),
                new TypeToken<ResultInfo<Deblocking>>() {
                }.getType(), param, cacheEnabled, retryEnabled, logEnabled).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<Deblocking>>() {
            @Override
            public void onNext(ResultInfo<Deblocking> r) {
                if (null != view) {
                    // Only a null reply reaches the view; a non-null reply produces no view call,
                    // whatever its code.
                    if (null == r) {
                        ((MovieView) view).showError(3, StringDecoder.decode("lenxleTTlebDlf7d"));
                    }
                }
            }

            @Override
            public void onCompleted() {
                setLoading(false);
            }

            @Override
            public void onError(Throwable error) {
                // A thrown error is reported as type 3 with the exception's message.
                if (null != view) {
                    ((MovieView) view).showError(3, error.getMessage());
                }
            }
        }));
    }


    /**
     * Requests unlocking and shows the result
     */
    public void loadDeblocking(String url) {
        // Loading is shown without consulting or setting the flag, so this can run alongside the
        // other requests.
        if (null != view) {
            ((MovieView) view).showLoading();
        }
        Map<String, String> param = buildParams();
        param.put(StringDecoder.decode("HxoFFhoX"), url);
        // The ad level constant is added next to the url. The request is then sent to a different
        // address than loadDeblockingInfo uses.
        param.put(StringDecoder.decode("EhcsBwoDFg"), AdConstants.LEVEL_HIGH);
        addSubscription(UrlRequest.newInstance().request(ApiUrls.getInstance().getUrlNine(),
                new TypeToken<ResultInfo<Deblocking>>() {
                }.getType(), param, cacheEnabled, retryEnabled, logEnabled).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ResultInfo<Deblocking>>() {
            @Override
            public void onNext(ResultInfo<Deblocking> r) {
                if (null != view) {
                    if (null != r) {
                        // Code 1 hands the data to showDeblockingSuccess; any other code goes to
                        // showError with the server's code and message.
                        if (1 == r.getCode()) {
                            ((MovieView) view).showDeblockingSuccess(r.getData());
                        } else {
                            ((MovieView) view).showError(r.getCode(), r.getMessage());
                        }
                    } else {
                        ((MovieView) view).showError(3, StringDecoder.decode("lenxleTTlebDlf7d"));
                    }
                }
            }

            @Override
            public void onCompleted() {
                setLoading(false);
            }

            @Override
            public void onError(Throwable error) {
                if (null != view) {
                    ((MovieView) view).showError(3, error.getMessage());
                }
            }
        }));
    }


}
