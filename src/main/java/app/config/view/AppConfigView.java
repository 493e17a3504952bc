package app.config.view;

import com.android.media.comment.bean.AppConfigBean;

import app.base.BaseView;

public interface AppConfigView extends BaseView {

    void showConfig(AppConfigBean data);

}
