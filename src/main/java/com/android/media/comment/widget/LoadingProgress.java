/*
 * Shows a centered loading dialog with a spinner and a message line, and controls whether touches
 * outside or the back key can dismiss it. When dismissal is off, the back key is reported to an
 * optional listener instead.
 */
package com.android.media.comment.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.media.base.BaseDialog;
import com.brooch.disproof.criticism.R;

public class LoadingProgress extends BaseDialog {
    public boolean cancelOnOutside = false;

    public interface OnBackListener {
        void onBack();
    }

    public OnBackListener backListener;
    public TextView messageView;

    /**
     * The constructor enables outside-touch and back-key cancelling; call
     * setCancelOnOutside(false) afterwards to keep the dialog up.
     */
    public LoadingProgress(Context context) {
        super(context, R.style.StyleCenterDialog);
        setContentView(R.layout.dialog_progress_view);
        setCanceledOnTouchOutside(true);
        setCancelOnOutside(true);
    }

    @Override
    public void initViews() {
        ProgressBar progressBar = findViewById(R.id.loading_progres);
        messageView = findViewById(R.id.tv_msg_content);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * 设置点击外部和返回键是否可取消弹窗
     *
     * @param cancel
     */
    public void setCancelOnOutside(boolean cancel) {
        cancelOnOutside = cancel;
        setCanceledOnTouchOutside(cancel);
    }

    public void setMessage(String message) {
        // setMessage does nothing while messageView is still null.
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With cancelling off, the key goes to backListener and super is skipped, so the
            // dialog's default back handling does not run.
            if (!cancelOnOutside) {
                if (backListener != null) {
                    backListener.onBack();
                }
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
    }
}
