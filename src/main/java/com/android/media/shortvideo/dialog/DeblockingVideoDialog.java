/*
 * Two-button confirmation dialog whose button labels come from the loaded config and whose body
 * text is set as HTML through setContent. Either button stores 0 for cancel or 1 for unlock in
 * resultCode, dismisses the dialog, and then reports that code to the listener if one is set.
 */
package com.android.media.shortvideo.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ad.provider.ConfigLoader;
import app.util.StringUtil;

import com.android.media.base.BaseDialog;
import com.brooch.disproof.criticism.R;

public class DeblockingVideoDialog extends BaseDialog {

    public DeblockingVideoDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_deblock_video);
        setAdaptiveSize();
    }

    @Override
    public void initViews() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btn_cancel) {
                    resultCode = 0;
                } else if (id == R.id.btn_lock) {
                    resultCode = 1;
                }
                // The dialog is dismissed before the listener runs, so the listener can open other
                // UI without this dialog still showing.
                dismiss();
                if (listener != null) listener.onResult(resultCode);
            }
        };
        TextView cancel = findViewById(R.id.btn_cancel);
        TextView lock = findViewById(R.id.btn_lock);
        cancel.setText(ConfigLoader.getInstance().getConfig().getText_think());
        lock.setText(ConfigLoader.getInstance().getConfig().getText_deblock());
        cancel.setOnClickListener(onClickListener);
        lock.setOnClickListener(onClickListener);
    }

    /**
     * Relies on the content view set in the constructor; the string is parsed as HTML rather than
     * shown literally.
     */
    public void setContent(String content) {
        TextView content_view = findViewById(R.id.dialog_content);
        content_view.setText(StringUtil.fromHtml(content));
    }
}
