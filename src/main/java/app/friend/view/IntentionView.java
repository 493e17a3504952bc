/*
 * Contract for displaying a loaded IntetionBeam through showIntion.
 */
package app.friend.view;

import app.base.BaseView;

import com.android.media.friend.bean.IntetionBeam;

public interface IntentionView extends BaseView {


    void  showIntion(IntetionBeam beam);
}
