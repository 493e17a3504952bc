/*
 * Contract a presenter uses to display a loaded GrilsBean.
 */
package app.friend.view;

import app.base.BaseView;

import com.android.media.friend.bean.GrilsBean;

public interface GirlsView extends BaseView {

    void showGirls(GrilsBean grilsBean);
}
