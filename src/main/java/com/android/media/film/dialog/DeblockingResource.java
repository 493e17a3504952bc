/*
 * Shows a centered unlock prompt whose button label comes from the loaded config. The caller sets
 * the body text and a listener through chained setters, then shows it. The close button only
 * dismisses. The submit button dismisses first and then calls the listener if one is set, so the
 * caller's next step runs after the prompt is gone.
 */
package com.android.media.film.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ad.provider.ConfigLoader;

import com.android.media.base.BaseDialog;
import com.android.media.comment.widget.ShapeTextView;
import com.brooch.disproof.criticism.R;

/**
 * 解锁视频提示
 */
public class DeblockingResource extends BaseDialog {

    /**
     * Optional; when it is left null, the submit button just closes the dialog.
     */
    public ConfirmListener confirmListener;

    public static DeblockingResource create(Context context) {
        return new DeblockingResource(context);
    }

    public DeblockingResource(Context context) {
        super(context, R.style.CenterStyle2);
        setContentView(R.layout.dialog_deblocking_resource);
        setAdaptiveSize();
    }

    @Override
    public void initViews() {
        findViewById(R.id.btn_close).setOnClickListener(v -> dismiss());
        ShapeTextView submit_btn = findViewById(R.id.btn_submit);
        submit_btn.getPaint().setFakeBoldText(true);
        submit_btn.setText(ConfigLoader.getInstance().getConfig().getMovie_start_unlocker());
        submit_btn.setOnClickListener(v -> {
            dismiss();
            if (null != confirmListener) {
                confirmListener.onConfirm();
            }
        });
    }

    /**
     * The constructor has already set the content view, so this lookup works right after create
     * and can be chained before show.
     */
    public DeblockingResource setContentText(String content) {
        TextView content_view = findViewById(R.id.tv_contemt);
        content_view.setText(content);
        return this;
    }

    public DeblockingResource setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
