// Stand-in for the Kuaishou SDK's mvp Presenter: a presenter tree bound to one caller context, parents before children.
package com.kwad.sdk.mvp;

import java.util.ArrayList;
import java.util.List;

public class Presenter {
    private final List<Presenter> childPresenters = new ArrayList<>();
    private Object callerContext;

    public void addPresenter(Presenter child) {
        childPresenters.add(child);
    }

    public List<Presenter> getChildPresenters() {
        return childPresenters;
    }

    public final void bind(Object callerContext) {
        this.callerContext = callerContext;
        onBind();
        for (Presenter child : childPresenters) {
            child.bind(callerContext);
        }
    }

    public void onBind() {
    }

    public Object getCallerContext() {
        return callerContext;
    }
}
