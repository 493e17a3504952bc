/*
 * Base fragment that places each subclass layout inside a common container and listens to an
 * app-wide observable while its view exists. onCreateView inflates the shell and adds the layout
 * from getLayoutId into base_root. onViewCreated then registers the observer and runs initViews
 * before initData. onDestroyView unregisters and releases the presenter, and onDestroy releases it
 * again if one was set after that. Data-change broadcasts arrive in update and are forwarded to
 * onDataChanged.
 */
package com.android.movie.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.presenter.BasePresenter;
import app.presenter.DataObservable;

import app.ad.constant.AdConstants;

import com.android.media.App;
import com.brooch.disproof.criticism.R;

import java.util.Observable;
import java.util.Observer;

/**
 * @desc fragment基类
 **/
public abstract class BaseFragment<M extends BasePresenter> extends Fragment implements Observer {

    public M presenter;

    public int index;
    /**
     * 根据 id 获取 View
     *
     * @param id view id
     * @param <T> view 类型
     * @return view
     */
    public final <T extends View> T findView(@IdRes int id) {
        // Returns null before onCreateView or after the view is destroyed. The result is cast to T
        // unchecked, so a wrong type fails at the caller's assignment.
        return getView() != null ? getView().findViewById(id) : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container that hosts the fragment supplies the
        // layout params for the shell.
        View view = inflater.inflate(R.layout.liao_base_fragment, null);
        // Zero means the fragment has no content layout, and only the empty shell is returned.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            // Uses the activity's inflater. getActivity() is dereferenced directly, which relies
            // on the fragment being attached during onCreateView.
            View dataView = getActivity().getLayoutInflater().inflate(layoutId, null);
            if (dataView != null) {
                FrameLayout rootView = view.findViewById(R.id.base_root);
                rootView.addView(dataView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.clearSubscriptions();
            presenter = null;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onViewCreated registers it again for a new view.
        App.getInstance().removeObservable(this);
        if (presenter != null) {
            presenter.clearSubscriptions();
            presenter = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the removal in onDestroyView. From here on, update receives the app's
        // broadcasts.
        App.getInstance().addObservable(this);
        // initViews runs before initData so that loaded data can be bound to views that already
        // exist.
        initViews();
        initData();
    }

    /**
     * 获取页面Layout
     */
    public abstract int getLayoutId();

    /**
     *
     * @desc 初始化数据
     **/
    public abstract void initData();

    /**
     * 初始化view, 必须重写
     **/
    public abstract void initViews();

    /**
     *
     * @desc dataChanged时的通知
     **/
    public void onDataChanged() {

    }

    /*
     * 用于ViewPage 上的fragment  判断是否是当前显示的页面
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super stores it. Every call triggers exactly one of
        // onInvisible and onVisible, even if the value did not change.
        if (!this.getUserVisibleHint()) {
            onInvisible();
        } else {
            onVisible();
        }
    }

    /**
     *
     * @desc fragment可见回调
     **/
    public void onVisible() {

    }

    /**
     *
     * @desc fragment不可见回调
     **/
    public void onInvisible() {

    }

    @Override
    public void update(Observable o, Object arg) {
        // Only a String argument equal to AdConstants.DATA_CHANGED from a DataObservable triggers
        // onDataChanged. Other observables and arguments are ignored.
        if(o instanceof DataObservable) {
            if(arg != null && arg instanceof String) {
                String msg = (String) arg;
                if(AdConstants.DATA_CHANGED.equals(msg)) {
                    onDataChanged();
                }
            }
        }
    }
}
