// Stand-in for the Kuaishou SDK's mvp Presenter: a presenter tree created on a root view and bound to one caller context, parents before children.
package com.kwad.sdk.mvp;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Presenter {
    private final List<Presenter> childPresenters = new ArrayList<>();
    public Object callerContext;
    private View rootView;

    public void addPresenter(Presenter child) {
        childPresenters.add(child);
    }

    public List<Presenter> getChildPresenters() {
        return childPresenters;
    }

    public final void create(View rootView) {
        this.rootView = rootView;
        onCreate();
        for (Presenter child : childPresenters) {
            child.create(rootView);
        }
    }

    public final void bind(Object callerContext) {
        this.callerContext = callerContext;
        onBind();
        for (Presenter child : childPresenters) {
            child.bind(callerContext);
        }
    }

    public final void unbind() {
        onUnbind();
        for (Presenter child : childPresenters) {
            child.unbind();
        }
    }

    public final void destroy() {
        unbind();
        onDestroy();
        for (Presenter child : childPresenters) {
            child.destroy();
        }
    }

    public void onCreate() {
    }

    public void onBind() {
    }

    public void onUnbind() {
    }

    public void onDestroy() {
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Object getCallerContext() {
        return callerContext;
    }
}
