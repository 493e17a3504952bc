/*
 * Shows a confirmation dialog. Its submit button dismisses the dialog and then calls an optional
 * ConfirmListener, while the close button only dismisses it. Callers chain setContent and
 * setListener after newInstance, then show it.
 */
package com.android.movie.movie.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import app.session.TabManager;

import com.android.movie.base.BaseDialog;
import com.android.movie.view.SpaheText;
import com.brooch.disproof.criticism.R;

public class DeblockingResource extends BaseDialog {

    /**
     * Stays null until setListener is called. It is read only when submit is tapped, so it can be
     * replaced at any time before that.
     */
    public ConfirmListener confirmListener;

    public static DeblockingResource newInstance(Context ctx) {
        return new DeblockingResource(ctx);
    }

    public DeblockingResource(Context ctx) {
        super(ctx, R.style.CenterStyle2);
        setContentView(R.layout.liao_dialog_deblocking_resource);
        applyAdaptiveLayout(this);

        findViewById(R.id.btn_close).setOnClickListener(v -> {
            dismiss();
        });
        SpaheText priceView = findViewById(R.id.btn_submit);
        priceView.getPaint().setFakeBoldText(true);
        priceView.setText(TabManager.getInstance().getStrings().getMovie_start_unlocker());
        priceView.setOnClickListener(v -> {
            // Dismissing first means the listener runs with the dialog already closed. The
            // callback is skipped when no listener was set.
            dismiss();
            if (null != confirmListener) {
                confirmListener.onConfirm();
            }
        });
    }

    public DeblockingResource setContent(String content) {
        ((TextView) findViewById(R.id.tv_contemt)).setText(content);
        return this;
    }

    public DeblockingResource setListener(ConfirmListener listener) {
        confirmListener = listener;
        return this;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
