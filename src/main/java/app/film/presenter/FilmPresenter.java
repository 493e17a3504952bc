/*
 * Fetches film data over the network and forwards each outcome to the attached FilmView. Every
 * request builds its parameters from getParams(), registers its subscription through
 * addSubscription, and handles results on the Android main thread. A result code of 1 counts as
 * success. Any other code is passed to showError with the server's code and message, and a null
 * result or a thrown error is reported as code -1. loadAnchor and loadMovieList share the
 * inherited loading flag, so a call made while either is pending returns at once.
 */
package app.film.presenter;

import app.base.BasePresenter;
import app.film.view.FilmView;
import app.ad.constant.AdConstants;

import app.ad.provider.ConfigLoader;
import app.api.ApiUrls;
import app.api.base.ApiClient;
import app.main.tabs.MainTabs;

import com.android.media.film.bean.AnchorDetails;
import com.android.media.film.bean.Deblocking;
import com.android.media.film.bean.Movie;
import com.common.http.domain.ResultInfo;
import com.common.http.domain.ResultList;
import com.google.gson.reflect.TypeToken;

import subscriber.ResponseObserver;

import java.util.Map;

import strings.codec.StringDecoder;

import rx.android.schedulers.AndroidSchedulers;

public class FilmPresenter extends BasePresenter {


	/**加载anchor**/
	public void loadAnchor(String code){
		// The flag is shared with loadMovieList, so a pending movie-list request also blocks this
		// call. Setting it before subscribing keeps a second tap from starting a duplicate
		// request.
		if(isLoading())
			return;
		
		setLoading(true);

		// The view can be detached, so every callback null-checks it before casting to FilmView.
		if (view != null) {
			((FilmView) view).showLoading(StringDecoder.decode("QQ"), ConfigLoader.getInstance().getConfig().getText_loading2());
		}

		Map<String,String> params = getParams();
		params.put(StringDecoder.decode("HxoFFhoX"), code);
		// observeOn moves the callbacks to the main thread, so the FilmView methods run on the UI
		// thread.
		addSubscription(ApiClient.getInstance()
				.request(ApiUrls.getInstance().getFeedbackUrl(),
                        new TypeToken<ResultInfo<AnchorDetails>>() {}.getType(),
						params)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResponseObserver<ResultInfo<AnchorDetails>>() {
					@Override
					public void onNext(ResultInfo<AnchorDetails> result) {
						// The flag is cleared in onNext, onCompleted and onError alike, so any
						// terminal path allows the next call.
						setLoading(false);
						if(view != null) {
							String tag = StringDecoder.decode("QQ");
							if (result != null) {
								// Both branches after code 1 report identically. For example, code
								// -2 with message m gives showError(tag, -2, m).
								if (1 == result.getCode()) {
									((FilmView) view).showAnchor(result.getData());
								} else if (-2 == result.getCode()) {
									((FilmView) view).showError(tag, result.getCode(), result.getMsg());
								} else {
									((FilmView) view).showError(tag, result.getCode(), result.getMsg());
								}
							} else {
								((FilmView) view).showError(tag, -1, StringDecoder.decode("m9zElcLxltfCm8fWX5vcxJr0_pvc5g"));
							}
						}
					}

					@Override
					public void onCompleted() {
						setLoading(false);
						if (view != null) {
							((FilmView) view).complete(StringDecoder.decode("QQ"));
						}
					}

					@Override
					public void onError(Throwable e) {
						// A transport or parsing failure is reported with code -1 and the
						// exception's message, under the same tag as the other callbacks.
						setLoading(false);
						if(view != null){
							((FilmView) view).showError(StringDecoder.decode("QQ"), -1, e.getMessage());
						}
					}

				}));
	}

	/**
	 * Neither checks nor sets the loading flag, so it can run alongside loadAnchor or
	 * loadMovieList. Its callbacks use a different decoded tag from loadAnchor, which lets the
	 * view tell the two apart.
	 */
	public void loadDeblocking(String filmId){
		if(view != null){
			((FilmView) view).showLoading(StringDecoder.decode("Qg"), ConfigLoader.getInstance().getConfig().getText_loading2());
		}

		Map<String,String> params = getParams();
		params.put(StringDecoder.decode("HxoFFhoX"),filmId);
		// Adds a second parameter fixed to AdConstants.LEVEL_HIGH on top of the film id.
		params.put(StringDecoder.decode("EhcsBwoDFg"),AdConstants.LEVEL_HIGH);

		addSubscription(ApiClient.getInstance()
                .request(ApiUrls.getInstance().getCouponUrl(),
                        new TypeToken<ResultInfo<Deblocking>>() {}.getType(),
						params)
				.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultInfo<Deblocking>>() {
					@Override
					public void onNext(ResultInfo<Deblocking> result) {
						if(view != null) {
							String tag = StringDecoder.decode("Qg");
							if (result != null) {
								if (1 == result.getCode()) {
									((FilmView) view).showDeblocking(result.getData());
								} else{
									((FilmView) view).showError(tag, result.getCode(), result.getMsg());
								}
							} else {
								((FilmView) view).showError(tag, -1, StringDecoder.decode("m9zElcLxltfCm8fWX5vcxJr0_pvc5g"));
							}
						}
					}

					@Override
					public void onCompleted() {
						if (view != null) {
							((FilmView) view).complete(StringDecoder.decode("Qg"));
						}
					}

					@Override
					public void onError(Throwable e) {
						if(view != null){
							((FilmView) view).showError(StringDecoder.decode("Qg"), -1, e.getMessage());
						}
					}

				}));
	}

	/**
	 * Shows loading with a null tag and getText_loading rather than getText_loading2, and every
	 * callback here also passes a null tag.
	 */
	public void loadMovieList() {
		if(isLoading()){
			return;
		}

		setLoading(true);
		if(view != null) {
			((FilmView) view).showLoading(null, ConfigLoader.getInstance().getConfig().getText_loading());
		}
		Map<String,String> params = getParams();
		addSubscription(ApiClient.getInstance()
                .request(ApiUrls.getInstance().getAddressUrl(),
                        new TypeToken<ResultInfo<ResultList<Movie>>>() {}.getType(),
						params)
				.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultInfo<ResultList<Movie>>>() {
					@Override
					public void onNext(ResultInfo<ResultList<Movie>> result) {
						setLoading(false);
						if(view != null) {
							// The decoded string is used as the error message, not as a tag, both
							// for an empty list and for a null result.
							String tag = StringDecoder.decode("m9zElcLxltfCm8fWX5vcxJr0_pvc5g");
							if (result != null) {
								if (1 == result.getCode()) {
									// A successful code alone is not enough: a null data object, a
									// null list or a list of size 0 is reported as showError(null,
									// -2, message), the same as a server code of -2.
									if(result.getData() == null || result.getData().getList() == null || result.getData().getList().size() <= 0){
										((FilmView) view).showError(null, -2, tag);
									} else{
										((FilmView) view).showMovieList(result.getData().getList());
									}
								} else if (-2 == result.getCode()) {
									((FilmView) view).showError(null, -2, result.getMsg());
								} else {
									((FilmView) view).showError(null, result.getCode(), result.getMsg());
								}
							} else {
								((FilmView) view).showError(null, -1, tag);
							}
						}
					}

					@Override
					public void onCompleted() {
						setLoading(false);
						if (view != null) {
							((FilmView) view).complete(null);
						}
					}

					@Override
					public void onError(Throwable e) {
						setLoading(false);
						if(view != null){
							((FilmView) view).showError(null, -1, e.getMessage());
						}
					}

				}));
	}

	/**
	 * No loading indicator and no loading flag. On success the view is not called; instead
	 * MainTabs observers are notified with a decoded value.
	 */
	public void loadDeblockingSilently(String filmId) {
		Map<String,String> params = getParams();
		params.put(StringDecoder.decode("HxoFFhoX"), filmId);
		addSubscription(ApiClient.getInstance()
                .request(ApiUrls.getInstance().getNoticeUrl(),
                        new TypeToken<ResultInfo<Deblocking>>() {}.getType(),
						params)
				.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<ResultInfo<Deblocking>>() {
					@Override
					public void onNext(ResultInfo<Deblocking> result) {
						// The notification sits inside the view check, so nothing is broadcast
						// once the view is detached.
						if (view != null) {
							if (result != null) {
								if (1 == result.getCode()) {
									MainTabs.getInstance().notifyObservers(StringDecoder.decode("EA"));
								} else {
									((FilmView) view).showError(null, result.getCode(), result.getMsg());
								}
							} else {
								((FilmView) view).showError(null, -1, StringDecoder.decode("m9zElcLxltfCm8fWX5vcxJr0_pvc5g"));
							}
						}
					}

					// Left empty because this request shows no loading state and so has nothing to
					// close on completion.
					@Override
					public void onCompleted() {
					}

					@Override
					public void onError(Throwable e) {
						if(view != null){
							((FilmView) view).showError(null, -1, e.getMessage());
						}
					}

				}));
	}
}
