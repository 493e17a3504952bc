/*
 * Base fragment that places the subclass layout from getLayoutId inside the shared base frame
 * holding a loading/error view, then runs initViews once the view exists. The loading view's
 * refresh action goes to onRetry. Visibility changes reported through setUserVisibleHint are
 * forwarded to onUserVisible or onUserInvisible. The presenter is detached when the view is
 * destroyed, and again on destroy if one is still set.
 */
package com.android.media.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.BasePresenter;

import com.android.media.platform.view.LoadingView;
import com.brooch.disproof.criticism.R;

/**
 * Fragment基类
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment{
    public P presenter;
    public LoadingView loadingView;
    public View contentView;
    public int index;
    public int page;

    /**
     * Both methods return null while the fragment has no view, that is before onCreateView or
     * after onDestroyView; the result is cast unchecked to the caller's type.
     */
    public <T extends View> T getViewById(int id) {
        return findView(id);
    }
    public <T extends View> T findView(int id) {
        if (getView() == null) return null;
        return getView().findViewById(id);
    }

    /**
     * Returns true when the fragment is detached as well as when the host activity is finishing.
     */
    public boolean isActivityFinishing() {
        Activity activity = getActivity();
        return activity == null || activity.isFinishing();
    }

    /**
     * 初始化视图
     */
    public abstract void initViews();

    public abstract int getLayoutId();

    public void onUserVisible() {
    }

    public void onUserInvisible() {
    }

    public void runOnUi(Runnable action) {
        // Actions posted while the fragment is detached or its activity is finishing are dropped
        // silently.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getActivity().runOnUiThread(action);
    }

    public void showErrorView(int imageId, String resultMsg) {
        if (contentView != null) {
            contentView.setVisibility(View.INVISIBLE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showErrorView(resultMsg, imageId);
        }
    }
    public void showErrorMessage(String msg){
        showErrorView(R.mipmap.ic_zhfkd_list_erbal_error,msg);
    }
    public void onRetry() {
    }

    /**
     * With needReserve true the content is hidden behind the loading view; with false it stays
     * visible beneath it.
     */
    public void showLoadingView(boolean needReserve) {
        if (needReserve && contentView != null)
            contentView.setVisibility(View.INVISIBLE);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoading();
        }
    }

    public void showContent(){
        if (loadingView != null) {
            loadingView.hideLoading();
            loadingView.setVisibility(View.GONE);
        }
        if (contentView != null){
            contentView.setVisibility(View.VISIBLE);
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the layout id is 0, only the base frame with its loading view is returned and
        // contentView is not assigned.
        View rootView = inflater.inflate(R.layout.activity_base, null);
        if (getLayoutId() != 0) {
            // Inflated with the activity's inflater and no parent, then given MATCH_PARENT params
            // to fill the frame.
            contentView = getActivity().getLayoutInflater().inflate(getLayoutId(), null);
            if (contentView != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                contentView.setLayoutParams(params);
                FrameLayout contentFrame = rootView.findViewById(R.id.content_view);
                contentFrame.addView(contentView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because onDestroyView clears presenter first, onDestroy only detaches a presenter set
        // after this point.
        if (loadingView != null) {
            loadingView.hideLoading();
            loadingView = null;
        }
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before loadingView is looked up, so loadingView is null inside initViews.
        initViews();
        loadingView = getViewById(R.id.base_loading_view);
        loadingView.setRefreshListener(new LoadingView.RefreshListener() {
            @Override
            public void onRefresh() {
                onRetry();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the hint just stored by super, so every call reports the new state, including
        // repeated calls with the same value.
        if (getUserVisibleHint()) {
            onUserVisible();
        } else {
            onUserInvisible();
        }
    }

}
