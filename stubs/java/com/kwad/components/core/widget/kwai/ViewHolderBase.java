// Stand-in for the Kuaishou SDK's view holder base: a view and its kind, visible when shown.
package com.kwad.components.core.widget.kwai;

import android.view.View;

public class ViewHolderBase {
    protected final View view;
    protected final int type;

    public ViewHolderBase(View view, int type) {
        this.view = view;
        this.type = type;
    }

    public boolean isVisible() {
        return view.isShown();
    }
}
