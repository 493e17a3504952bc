/*
 * Non-cancelable dialog that shows a text message and lets the user copy a separate string to the
 * clipboard. The host calls showContent to set both values, then shows the dialog. The close
 * button dismisses it, and the submit button copies the stored string and shows a centered toast.
 */
package com.android.media.picture.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ad.provider.ConfigLoader;
import app.util.StringUtil;
import app.util.ToastUtil;

import com.android.media.base.BaseDialog;
import com.brooch.disproof.criticism.R;

public class PhotoSuccessDialog extends BaseDialog {

    /**
     * Text placed on the clipboard by the submit button. It is set by showContent, and while it is
     * null or empty the button does nothing.
     */
    public String copyText;

    public PhotoSuccessDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_photo_deblock_success);
        setAdaptiveSize();
        // Back presses and outside touches cannot close the dialog, so the close button is the
        // only way out and the host's dismiss listener runs only from there.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initViews() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.dialog_close) {
                    dismiss();
                } else if (id == R.id.dialog_submit) {
                    // Nothing is copied and no toast appears when showContent was never called or
                    // got an empty copy string.
                    if (!TextUtils.isEmpty(copyText)) {
                        StringUtil.copyToClipboard(getContext(), copyText);
                        ToastUtil.showCenter(ConfigLoader.getInstance().getConfig().getText_copy());
                    }
                }
            }
        };
        findViewById(R.id.dialog_close).setOnClickListener(clickListener);
        findViewById(R.id.dialog_submit).setOnClickListener(clickListener);
    }

    /**
     * The shown content and the copied string are kept apart, so the message can differ from what
     * is copied.
     */
    public void showContent(String content, String copy) {
        this.copyText = copy;
        TextView tv_content = findViewById(R.id.dialog_content);
        tv_content.setText(content);
    }
}
