/*
 * Confirmation dialog whose texts come from ConfigLoader; the OK button reports result 1 to the
 * listener and the close image dismisses. Unlike ShowDialog, OK with no listener does nothing, and
 * a listener has to dismiss the dialog itself.
 */
package com.android.media.friend.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ad.provider.ConfigLoader;

import com.android.media.base.BaseDialog;
import com.brooch.disproof.criticism.R;

public class SucessfulDilog extends BaseDialog {

    public SucessfulDilog(Context context) {
        super(context);
        setContentView(R.layout.dialog_sucessful_tip);
        findViewById(R.id.close_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.sucessful_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is left to the listener, which in the fragment happens only after a
                // usable reward ad config.
                resultCode = 1;
                if (listener != null) {
                    listener.onResult(resultCode);
                }
            }
        });
        // Texts are set in the constructor, so initViews has nothing to do.
        TextView tvTitle = findViewById(R.id.dialog_pay_tiltie);
        tvTitle.setText(ConfigLoader.getInstance().getConfig().getBox_dialog_title());

        TextView tvSub = findViewById(R.id.dialog_subtitle);
        tvSub.setText(ConfigLoader.getInstance().getConfig().getBox_dialog_subtitle());

        TextView tvBtn = findViewById(R.id.sucessful_btn);
        tvBtn.setText(ConfigLoader.getInstance().getConfig().getBox_dialog_btn());
    }

    @Override
    public void initViews() {

    }
}
