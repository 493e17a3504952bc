/*
 * Base dialog with a default centered theme, two helpers that size a dialog window, and a listener
 * notified on show and dismiss. Both helpers change the LayoutParams object returned by
 * getAttributes, set a transparent background and return the width they stored. The listener is
 * one-shot across a dismiss: dismiss fires it and then clears it, so it must be set again before
 * the next show.
 */
package com.android.movie.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

/**
 * @desc dialog基类
 **/
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        // Uses R.style.CenterStyle when the caller gives no theme.
        super(context, R.style.CenterStyle);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /* 设置全屏 */
    public int applyFullScreenLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The WindowManager is fetched with a decoded service name and cast; a different name
        // would make the cast fail.
        WindowManager windowManager = (WindowManager) getContext().getSystemService(StringDecoder.decode("BBodFxwE"));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //屏幕屏幕宽高，单位：像素
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        params.gravity = Gravity.CENTER;
        // Returns the MATCH_PARENT constant (-1), not a pixel width.
        return params.width;
    }

    /* 设置自适应大小 */
    public int applyAdaptiveLayout(Dialog dialog) {
        // Works on the dialog passed in, not necessarily this one.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager windowManager = (WindowManager) dialog.getContext().getSystemService(StringDecoder.decode("BBodFxwE"));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //屏幕屏幕宽高，单位：像素
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The side margin grows with the screen's pixel width. For example, 720 gives 640, 1080
        // falls in the 720–1100 band and gives 900, 1440 gives 1220, and 1600 gives 1360.
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        if(screenWidth <= 720) {
            params.width = screenWidth - 80;
        } else if (screenWidth > 720 && screenWidth < 1100) {
            params.width = screenWidth - 180;
        } else if (screenWidth >= 1100 && screenWidth < 1500) {
            params.width = screenWidth - 220;
        } else {
            params.width = screenWidth - 240;
        }
        params.gravity = Gravity.CENTER;
        return params.width;
    }

    public interface VisibilityListener {

        /**
         *
         * @desc dialog显示或消失的回调
         **/
        void onVisibilityChanged(boolean visible);
    }

    /**
     * dismiss clears this after notifying it, so it receives at most one false per setListener
     * call.
     */
    public VisibilityListener listener;

    public BaseDialog setListener(VisibilityListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            // Fired after super.dismiss has completed.
            listener.onVisibilityChanged(false);
        }
        listener = null;
    }

    @Override
    public void show() {
        super.show();
        // Fired after super.show, so the dialog is already displayed when the listener runs.
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }
}
