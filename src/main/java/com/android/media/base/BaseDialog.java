/*
 * Base dialog that runs the subclass's initViews right after its layout is set and manages one
 * lazily created progress dialog. Helpers size the window either to fill the screen or to a width
 * derived from the screen width. Subclasses can report an integer result through a listener set
 * with setListener, and resultCode is reset on each show.
 */
package com.android.media.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.android.media.comment.widget.LoadingProgress;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public abstract class BaseDialog extends AppCompatDialog {
    public LoadingProgress progressDialog;
    public ProgressCallback listener;
    public int resultCode = 0;

    /**
     * Defaults to the centered dialog style.
     */
    public BaseDialog(@NonNull Context context) {
        super(context, R.style.StyleCenterDialog);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }
    public  void dismissProgress(){
        // Releases the reference even when the dialog was not showing; exceptions from dismiss are
        // swallowed.
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception ex) {
        }
    }
    /**
     * 设置全屏
     */
    public int setFullScreen() {

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager windowManager = (WindowManager)getContext().getSystemService(StringDecoder.decode("BBodFxwE"));
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // The window fills the screen with a transparent background and draws behind the system
        // bars, and on P and later it also extends into short-edge cutouts. The returned value is
        // the MATCH_PARENT constant, -1, not a pixel width.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        params.gravity = Gravity.CENTER;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){//异形屏专配
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        return params.width;
    }

    /**
     * 自适应大小
     */
    public int setAdaptiveSize() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        WindowManager windowManager = (WindowManager)getContext().getSystemService(StringDecoder.decode("BBodFxwE"));
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Display d = windowManager.getDefaultDisplay(); //为获取屏幕宽、高
        int width = d.getWidth();
        // Margins grow with screen width: a width of 720 gives 640, 1080 gives 900, 1440 gives
        // 1220 and 1600 gives 1360. The width comes from Display.getWidth, in pixels.
        if (width <= 720) {
            params.width = width - 80;
        } else if (width > 720 && width < 1100) {
            params.width = width - 180;
        } else if (width >= 1100 && width < 1500) {
            params.width = width - 220;
        } else {
            params.width = width - 240;
        }
        params.gravity = Gravity.CENTER;

        // Returns the computed pixel width stored in the window attributes object.
        return params.width;
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }
    public void setListener(ProgressCallback listener) {
        this.listener = listener;
    }

    public abstract void initViews();

    /**
     * Creates the progress dialog once and reuses it; any throwable raised while showing it is
     * printed and ignored.
     */
    public void showProgress(String message){
        try {

            if (this.progressDialog == null) {
                this.progressDialog = new LoadingProgress(getContext());
            }
            progressDialog.setMessage(message);
            progressDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // initViews runs immediately after inflation, so subclasses can find their views there.
        super.setContentView(layoutResID);
        initViews();
    }

    @Override
    public void show() {
        super.show();
        // resultCode restarts at 0 every time the dialog is shown.
        resultCode = 0;
    }

    /**
     * Receives a dialog's integer result code.
     */
    public interface ProgressCallback {
        void onResult(int code);
    }
}
