/*
 * Shows a horizontal strip previewing one user's videos, with a title and an item count, and opens
 * AnchorMediaActivity when an item or the more button is tapped. The title and data type come from
 * XML attributes. loadUserMedias stores the user id and asks UserMediaPresenter for page 1 of that
 * type. The presenter's callbacks showLoading, showUserMedias and showError switch between the
 * loading view and the list content. setMediaData fills the strip directly without using the
 * presenter.
 */
package com.android.media.user.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.provider.ScreenUtils;
import app.user.presenter.UserMediaPresenter;
import app.user.view.UserView;
import app.util.StringUtil;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.android.media.comment.bean.VideoInfo;
import com.android.media.platform.view.LoadingView;
import com.android.media.user.adapter.AnchorMiniAdapter;
import com.android.media.user.bean.Anchor;
import com.brooch.disproof.criticism.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import strings.codec.StringDecoder;

public class AnchorMediaView extends FrameLayout
        implements UserView {

    /**
     * Set by loadUserMedias or setUserID. refresh reloads with it, and openAnchorActivity passes
     * it as the intent extra.
     */
    public String             userId;
    /**
     * This starts at a decoded default that openAnchorActivity refuses to open, so a strip whose
     * type is never set never launches the activity.
     */
    public String             dataType = StringDecoder.decode("Qg");
    public AnchorMiniAdapter  miniAdapter;
    public UserMediaPresenter presenter;
    public LoadingView        loadingView;

    public AnchorMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_anchor_video_layoult, this);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnchorMediaView);
            // The attributes are read by position: index 1 is the data type and index 0 is the
            // title. A missing data type attribute yields null, which openAnchorActivity treats as
            // empty.
            String data_type = typedArray.getString(1);
            String title = typedArray.getString(0);
            ((TextView) findViewById(R.id.view_title)).setText(title);
            setDataType(data_type);
            typedArray.recycle();
        }

        RecyclerView recyclerView = findViewById(R.id.view_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Items are spaced 6dp apart through LeftItemDecoration, converted to pixels for the
        // current screen.
        recyclerView.addItemDecoration(new LeftItemDecoration(ScreenUtils.getInstance().dpToPx(6.0F)));
        recyclerView.setNestedScrollingEnabled(true);
        //设置内容大小，避免重新计算
        recyclerView.setHasFixedSize(true);

        miniAdapter = new AnchorMiniAdapter(null);
        miniAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Any item tap opens the full list for this user, not the tapped video, the same
                // as the more button.
                openAnchorActivity();
            }
        });
        recyclerView.setAdapter(miniAdapter);

        findViewById(R.id.btn_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openAnchorActivity();
            }
        });

        loadingView = findViewById(R.id.loading_view);
        loadingView.setRefreshListener(new LoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        // The presenter is created last, after the adapter and loading view exist, so its
        // callbacks find them in place.
        presenter = new UserMediaPresenter();
        presenter.attachView(this);
    }

    /**
     * Clears the items and sets the count to zero, but leaves userId, dataType and the loading
     * view as they are.
     */
    public void resetView() {
        if (miniAdapter != null) {
            miniAdapter.setNewInstance(null);
        }
        if (findViewById(R.id.view_count) != null) {
            ((TextView) findViewById(R.id.view_count)).setText(StringUtil.longToString(0L));
        }
    }

    public void refresh() {
        loadUserMedias(userId);
    }

    /**
     * The strip always requests page 1 and has no paging.
     */
    public void loadUserMedias(String userId) {
        setUserID(userId);
        if (presenter != null) {
            presenter.loadVideoList(dataType, userId, 1);
        }
    }

    public final void openAnchorActivity() {
        // Opening is skipped when there is no user id or when the data type is empty or still the
        // default.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(dataType)
                || dataType.equals(StringDecoder.decode("Qg"))) {
            return;
        }
        // startActivity can throw, for instance when the context is not an activity and the intent
        // lacks FLAG_ACTIVITY_NEW_TASK. Here the error is printed and the tap does nothing.
        try {

            Intent intent = new Intent(getContext(), AnchorMediaActivity.class);
            // The same extra key is read by AnchorMediaActivity.handleIntent.
            intent.putExtra(StringDecoder.decode("Ghc"), userId);
            getContext().startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setMediaData(List<VideoInfo> mediaData) {
        showUserMedias(mediaData);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.view_title)).setText(title);
    }

    public void setUserID(String userId) {
        this.userId = userId;
    }

    @Override
    public void showUserInfo(Anchor anchor) {

    }

    @Override
    public void showUserMedias(List<VideoInfo> data) {
        // The loading view is hidden and the list shown. The count is the adapter's size after the
        // new data is set, so eight videos display as longToString(8).
        if (loadingView != null) {
            loadingView.hideLoading();
            loadingView.setVisibility(GONE);
        }
        if (miniAdapter != null) {
            miniAdapter.setNewInstance(data);
        }
        findViewById(R.id.view_list_content).setVisibility(VISIBLE);
        ((TextView) findViewById(R.id.view_count)).setText(StringUtil.longToString(miniAdapter.getData().size()));
    }

    @Override
    public void showError(String url, int statusCode, String error) {
        // Status -2 shows the empty state and hides the list. Other errors show the error view but
        // leave the list's visibility unchanged.
        if (-2 == statusCode) {
            if (loadingView != null) {
                loadingView.setVisibility(VISIBLE);
                loadingView.showEmpty(error);
            }
            findViewById(R.id.view_list_content).setVisibility(GONE);
        } else {
            if (loadingView != null) {
                loadingView.setVisibility(VISIBLE);
                loadingView.showError(error);
            }
        }

    }

    @Override
    public void showLoading(String url, String tag) {
        // Clearing the items first keeps a previous user's videos from showing during the load.
        if (miniAdapter != null) {
            miniAdapter.setNewInstance(null);
        }
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
            loadingView.showLoading();
        }
    }

    @Override
    public void complete(String url) {

    }
}
