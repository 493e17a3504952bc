/*
 * Shows short toasts through one Toast and one inflated message view, built on the first call and
 * reused afterwards. Gravity and the 88 dp vertical offset are applied only at that first
 * construction, so later gravity arguments have no effect. Empty or null messages show a decoded
 * fallback text.
 */
package app.session;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.media.App;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

/**
 * Toast工具类
 */
public class ToastUtils {
    public static Toast toast;
    public static TextView messageView;

    public static void show(CharSequence message) {
        showWithGravity(message, Gravity.BOTTOM);
    }

    public static void showWithGravity(CharSequence message, int gravity) {
        if (messageView == null) {
            // Creating a Toast needs a thread with a Looper, normally the main thread.
            toast = new Toast(App.getInstance().getContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(gravity, 0, DensityUtil.getInstance().dpToPx(88.0F));
            View view = View.inflate(App.getInstance().getContext(), R.layout.liao_toast_layout, null);
            messageView = view.findViewById(R.id.tv_text);
            toast.setView(view);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        } else {
            messageView.setText(StringDecoder.decode("HQYfHw"));
        }
        toast.show();
    }
}
