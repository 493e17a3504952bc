// Stand-in for the AnyThink SDK's public native prepare info: the views a native ad binds clicks to.
package com.anythink.nativead.api;

import android.view.View;
import java.util.List;

public class ATNativePrepareInfo {
    public View parentView;
    public List<View> clickViewList;
}
