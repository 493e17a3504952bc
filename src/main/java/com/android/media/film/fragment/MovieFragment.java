/*
 * Lists movies from FilmPresenter in a grid with pull-to-refresh. A LoadingView serves as the
 * adapter's empty view and switches between loading, empty and error states. A single express-ad
 * header is added when the stream ad config has an ad code. The fragment registers with MainTabs
 * when its view is created and unregisters in onDestroy. Item taps require VIP status, and some
 * movies open behind a DeblockingResource prompt before the details screen.
 */
package com.android.media.film.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ad.provider.AdConfigManager;
import app.ad.provider.ScreenUtils;
import app.ad.provider.ConfigLoader;
import app.film.presenter.FilmPresenter;
import app.main.tabs.MainTabs;
import app.main.tabs.UserSession;
import app.main.tabs.VipReminderManager;
import app.danmaku.RoundOutlineProvider;

import app.film.view.FilmView;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.android.media.base.BaseFragment;
import com.android.media.film.adapter.MovieListAdapter;
import com.android.media.film.bean.AnchorDetails;
import com.android.media.film.bean.Deblocking;
import com.android.media.film.bean.Movie;
import com.android.media.film.dialog.DeblockingResource;
import com.android.media.film.widget.MovieDetailsActivity;
import com.android.media.platform.data.PostConfig;
import com.android.media.platform.view.ExpressAdView;
import com.android.media.platform.view.LoadingView;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import strings.codec.StringDecoder;

/**
 * Two-column movie grid. It reloads when MainTabs notifies it with the matching code. With
 * index at 0 it loads as soon as the view is created; otherwise the first load waits until the
 * fragment is visible with an empty list.
 */
public class MovieFragment extends BaseFragment<FilmPresenter> implements FilmView, Observer {
    /**
     * Its spinner is cleared on every list or error result, and in onResume when no load is in
     * flight.
     */
    public SwipeRefreshLayout swipeRefresh;
    public MovieListAdapter adapter;
    public LoadingView listLoadingView;

    public MovieFragment() {
    }

    public MovieFragment(int index) {
        this.index = index;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_movie;
    }

    @Override
    public void initViews() {
        View statusView = getViewById(R.id.fg_status_bar);
        ViewGroup.LayoutParams layoutParams = statusView.getLayoutParams();
        // Sets the placeholder's height to the status bar height by changing its existing layout
        // params in place.
        layoutParams.height = ScreenUtils.getInstance().getStatusBarHeight(getContext());
        swipeRefresh = getViewById(R.id.swiper_refresh);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRetry();
            }
        });
        RecyclerView recycler_view = getViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        // Starts with no data, so the empty view set below stays visible until showMovieList
        // supplies items.
        adapter = new MovieListAdapter(null);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // For non-VIP users a reminder is scheduled with no delay and nothing opens.
                if (!UserSession.getInstance().isVip()) {
                    VipReminderManager.getInstance().scheduleDelayed(0);
                    return;
                }
                // Taps on views whose tag is not a Movie are ignored.
                if (view.getTag() != null && view.getTag() instanceof Movie) {
                    Movie movie = (Movie) view.getTag();
                    // The second argument is true when a decoded string ends with the movie's
                    // mark, which sends the movie through the unlock prompt in openMovie.
                    openMovie(movie, StringDecoder.decode("Qg").endsWith(movie.getMark()), false);
                }
            }
        });
        listLoadingView = new LoadingView(getContext());
        listLoadingView.showLoading();
        listLoadingView.setRefreshListener(new LoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                onRetry();
            }
        });
        adapter.setEmptyView(listLoadingView);
        recycler_view.setAdapter(adapter);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Skips the request while one is already in flight, so pull-to-refresh, the retry button
        // and observer notifications do not stack duplicate loads.
        if (presenter != null && !presenter.isLoading()) {
            presenter.loadMovieList();
        }
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Loads on becoming visible only while the list is still empty, so returning to a
        // populated tab does not fetch again.
        if (presenter != null && !presenter.isLoading() && adapter != null && adapter.getData().size() == 0) {
            onRetry();
        }
    }

    /**
     * With isVip true the method shows the unlock prompt, and confirming calls openMovie again
     * with isVip false to open MovieDetailsActivity.
     */
    public final void openMovie(Movie movie, boolean isVip, boolean end) {
        Intent intent;
        String TITLE = StringDecoder.decode("BxoHHxY");
        String IMAGE = StringDecoder.decode("EBwFFgE");
        String ID = StringDecoder.decode("Ghc");
        if (isVip) {
            // If building or showing the prompt throws, the details screen opens directly so the
            // tap still leads somewhere.
            try {
                DeblockingResource.create(getContext())
                        .setContentText(ConfigLoader.getInstance().getConfig().getMovie_today_remove())
                        .setConfirmListener(() -> openMovie(movie, false, true)).show();
            } catch (Throwable e) {
                e.printStackTrace();
                // The extras use the decoded ID, IMAGE and TITLE keys, and the details activity
                // has to read them with the same keys.
                intent = new Intent(getContext(), MovieDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(ID, movie.getId());
                intent.putExtra(IMAGE, movie.getImg());
                intent.putExtra(TITLE, movie.getTitle());
                startActivity(intent);
            }
        } else {
            intent = new Intent(getContext(), MovieDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(ID, movie.getId());
            intent.putExtra(IMAGE, movie.getImg());
            intent.putExtra(TITLE, movie.getTitle());
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the observer added in onViewCreated, so MainTabs stops holding and notifying
        // this fragment once it is destroyed.
        MainTabs.getInstance().removeObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a refresh spinner left running when no load is active, for example after the
        // fragment was paused during a refresh.
        if (swipeRefresh != null && swipeRefresh.isRefreshing() && presenter != null && !presenter.isLoading()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainTabs.getInstance().addObserver(this);
        // The presenter only exists from this point on, so the null checks in onRetry and
        // onUserVisible make them do nothing before the view is created.
        presenter = new FilmPresenter();
        presenter.attachView(this);
        if (index == 0) {
            onRetry();
        }
    }

    @Override
    public void complete(String msg) { }

    @Override
    public void showAnchor(AnchorDetails details) { }

    @Override
    public void showMovieList(List<Movie> list) {
        // Results that arrive after the host activity has started finishing are dropped.
        if (isActivityFinishing()) {
            return;
        }
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        if (listLoadingView != null) {
            listLoadingView.hideLoading();
        }
        if (adapter != null) {
            // Replaces the whole list with this result rather than appending to it.
            adapter.setList(list);
            // Checking the header count makes the ad header get added only on the first successful
            // load that has an ad code; later refreshes keep the existing header.
            if (adapter.getHeaderLayoutCount() == 0) {
                PostConfig config = AdConfigManager.getInstance().getStream();
                if (null != config && !TextUtils.isEmpty(config.getAd_code())) {
                    View item = LayoutInflater.from(getContext()).inflate(R.layout.view_ad_topon, null);
                    ExpressAdView adWidget = item.findViewById(R.id.express_ad);
                    if (null != config && !TextUtils.isEmpty(config.getAd_code())) {
                        float padding = 6f;
                        // The ad width is the screen width in dp minus 6 dp on each side; for
                        // example, a 360 dp screen gives 348 dp.
                        adWidget.setAdWidth(ScreenUtils.getInstance().getScreenWidthDp() - (padding * 2));
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adWidget.getLayoutParams();
                        int margin = ScreenUtils.getInstance().dpToPx(4); //四个dp
                        layoutParams.setMargins(margin, 0, margin, 0);
                        adWidget.setLayoutParams(layoutParams);

                        adWidget.setAdType(config.getAd_type());
                        adWidget.setAdSource(config.getAd_source());
                        adWidget.setAdPost(config.getAd_code());
                        adWidget.setBackgroundColor(Color.parseColor(StringDecoder.decode("UDU1NTU1NQ")));
                        // View outline providers exist only from API 21, so older devices get
                        // square corners.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            adWidget.setOutlineProvider(new RoundOutlineProvider(ScreenUtils.getInstance().dpToPx(4)));
                        }
                        adapter.addHeaderView(item);
                        adWidget.loadAd();
                    }
                }
            }
        }
    }

    @Override
    public void showDeblocking(Deblocking data) { }

    @Override
    public void showError(String msg, int code, String url) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // Code -2 shows the empty state. Any other code decrements page and shows the error
        // state, whose refresh calls onRetry.
        if (code == -2) {
            if (listLoadingView != null) {
                listLoadingView.showEmpty(url);
            }
        } else {
            page--;
            if (listLoadingView != null) {
                listLoadingView.showError(url);
            }
        }
    }

    @Override
    public void showLoading(String msg, String url) {
        // The loading state appears only while the list is empty, so a refresh over existing items
        // shows just the swipe spinner.
        if (listLoadingView != null && adapter != null && adapter.getData().size() == 0) {
            listLoadingView.showLoading();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications whose argument is not a String equal to the decoded code are ignored.
        if (arg != null && arg instanceof String) {
            String code = (String) arg;
            if (StringDecoder.decode("EA").equals(code)) {
                onRetry();
            }
        }
    }
}
