/*
 * Detail screen for one photo. It reads the photo's id, title, cover, size and count from the
 * launch intent and shows them. Its save button asks for a reward ad, then asks the presenter for
 * a PhotoPan for the stored id. The presenter's progress callbacks drive a progress dialog.
 * showPhotoPan either toasts and closes the activity, or shows PhotoSuccessDialog with the
 * download info and URL, and closing that dialog also finishes the activity.
 */
package com.android.media.picture.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ad.constant.AdConstants;
import app.ad.provider.ConfigLoader;
import app.ad.provider.RewardAdManager;
import app.common.core.photo.contract.IPhotoView;
import app.common.core.photo.presenter.PhotoPresenter;
import app.session.ImageLoader;
import app.util.ToastUtil;
import app.res.EventTracker;

import strings.codec.StringDecoder;

import com.android.media.base.BaseActivity;
import com.android.movie.view.TitleView;
import com.android.media.picture.bean.Photo;
import com.android.media.picture.bean.PhotoPan;
import com.android.media.picture.dialog.PhotoSuccessDialog;
import com.android.media.platform.data.PostConfig;
import com.brooch.disproof.criticism.R;

import java.util.List;

import rx.functions.Action1;

public class PictureActivity extends BaseActivity<PhotoPresenter> implements IPhotoView {


    public String photoId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Translucency is set before super.onCreate, which runs before the layout is applied.
        setTranslucent(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        this.presenter = new PhotoPresenter();
        this.presenter.attachView(this);
    }

    @Override
    public void initViews() {
        TextView tv_pan_title = findViewById(R.id.tv_pan_title);
        // Panel title and save button label come from the remote config rather than string
        // resources.
        String text_request_title = ConfigLoader.getInstance().getConfig().getBox_pan_title();
        tv_pan_title.setText(text_request_title);

        TitleView title_view = findViewById(R.id.title_view);
        title_view.setTitleListener(new TitleView.BackListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // Keys must match the extras PhotoFragment.openPhoto puts; any missing extra yields null
        // and the matching view shows empty text.
        Intent intent = getIntent();
        String image = intent.getStringExtra(StringDecoder.decode("EBwFFgE"));
        String title = intent.getStringExtra(StringDecoder.decode("BxoHHxY"));
        String count = intent.getStringExtra(StringDecoder.decode("HQYe"));
        String size = intent.getStringExtra(StringDecoder.decode("ABoJFg"));
        String photo_id = intent.getStringExtra(StringDecoder.decode("Ghc"));
        // Kept in a field because the save button's ad callback runs later and needs the id.
        this.photoId = photo_id;
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        TextView tv_num = findViewById(R.id.tv_num);
        // The count is placed into a format pattern, not shown raw.
        tv_num.setText(String.format(StringDecoder.decode("VgCWz9M"), count));
        TextView tv_size = findViewById(R.id.tv_size);
        tv_size.setText(size);

        ImageView ic_cover = findViewById(R.id.ic_cover);
        ImageLoader.getInstance().loadImageWithoutContext(ic_cover, image);

        TextView btn_save = findViewById(R.id.btn_save);
        String btn_save_text = ConfigLoader.getInstance().getConfig().getBox_pan_save();
        btn_save.setText(btn_save_text);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // presenter.requestPhotoPan runs only when the ad result has a non-empty ad code;
                // a null or empty result leaves the screen unchanged.
                RewardAdManager.getInstance().requestRewardAdDefault(AdConstants.AD_PHOTO_SAVE, null).subscribe(new Action1<PostConfig>() {
                    @Override
                    public void call(PostConfig post) {
                        if (post != null && !TextUtils.isEmpty(post.getAd_code())) {
                            if (presenter != null) {
                                presenter.requestPhotoPan(photoId);
                            }
                        }
                    }
                });
            }
        });

        // Records an analytics event each time the detail data is bound.
        EventTracker.getInstance().put(StringDecoder.decode("MRIAFjIQBxoFGgcK"), StringDecoder.decode("Gh0aBzcSBxJJ"));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(String title, String msg) {
        // Only the message argument is shown in the progress dialog; the title is dropped.
        showProgressLoading(msg);
    }

    @Override
    public void showError(String title, int code, String msg) {
    }

    @Override
    public void complete(String msg) {
        // Closes the progress dialog opened by showLoading once the presenter finishes.
        closeProgressDialog();
    }

    @Override
    public void showPhotoList(List<Photo> photos) {
        // just ignore
    }

    @Override
    public void showPhotoPan(PhotoPan photo) {
        // Results that arrive while the activity is finishing are ignored.
        if (!isFinishing()) {
            // A null PhotoPan shows the success toast and closes the screen without a dialog.
            if (photo == null) {
                ToastUtil.showCenter(ConfigLoader.getInstance().getConfig().getText_dec_success());
                finish();
                return;
            }
            try {
                PhotoSuccessDialog dialog = new PhotoSuccessDialog(this);
                String download_info = photo.getDownload_info();
                String download_url = photo.getDownload_url();
                // The info text is shown, and the download URL becomes the string the dialog's
                // submit button copies.
                dialog.showContent(download_info, download_url);
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The dialog cannot be canceled, so this runs only after its close button,
                        // and then the detail screen closes too.
                        finish();
                    }
                });
                dialog.show();
            } catch (Throwable e) {
                // If building or showing the dialog throws, the trace is printed and the activity
                // stays open.
                e.printStackTrace();
            }
        }
    }
}
