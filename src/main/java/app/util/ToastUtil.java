/*
 * Shows long toasts built from a custom inflated layout, with HTML-converted text and one of three
 * styles. showCenter, showBottom and showStyledToast each pass a 16 dp text size to showToast and
 * differ only in gravity and style type. showToast inflates the view from the App context, styles
 * the text and background by type, then shows the toast.
 */
package app.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ad.provider.ScreenUtils;

import com.android.media.App;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

public class ToastUtil {

    public static void showCenter(String text) {
        showToast(text, Gravity.CENTER, 0, ScreenUtils.getInstance().dpToPx(16.0F));
    }

    public static void showBottom(String text) {
        showToast(text, Gravity.BOTTOM, 0, ScreenUtils.getInstance().dpToPx(16.0F));
    }

    /**
     * Does nothing for null or empty text. The 90 dp vertical offset applies whatever the gravity.
     * text_size_px is taken as raw pixels, so callers convert from dp first.
     */
    public static void showToast(String text, int show_gravity, int type, int text_size_px) {
        if (!TextUtils.isEmpty(text)) {
            final Toast toast = new Toast(App.getInstance().getContext());
            final View newView = View.inflate(App.getInstance().getContext(), R.layout.toast_layout, null);
            final TextView textView = newView.findViewById(R.id.toast_text);
            toast.setView(newView);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setGravity(show_gravity, 0, ScreenUtils.getInstance().dpToPx(90.0F));
            if (toast.getView() != null) {
                // The cast requires the text view's parent in toast_layout to be a FrameLayout, or
                // it throws ClassCastException.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) textView.getLayoutParams();

                int top_padding = ScreenUtils.getInstance().dpToPx(12.0F);
                int left_padding = ScreenUtils.getInstance().dpToPx(16.0F);

                int left_diagonal_padding = ScreenUtils.getInstance().dpToPx(20.0F);
                int horizontal_padding = ScreenUtils.getInstance().dpToPx(24.0F);
                // Types 0, 1 and 2 each set a text color, a background and margins; any other
                // value keeps the layout's defaults.
                switch (type) {
                    case 0:
                        textView.setTextColor(Color.parseColor(StringDecoder.decode("UDU1NTU1NQ")));
                        toast.getView().setBackgroundResource(R.drawable.bg_toast_shape_default);
                        params.setMargins(left_diagonal_padding, top_padding, left_diagonal_padding, top_padding);
                        break;
                    case 1://VIP1
                        textView.setTextColor(Color.parseColor(StringDecoder.decode("UDU1NTU1NQ")));
                        toast.getView().setBackgroundResource(R.drawable.bg_toast_shape_vip1);
                        params.setMargins(horizontal_padding, top_padding, horizontal_padding, top_padding);
                        break;
                    case 2://VIP2
                        textView.setTextColor(Color.parseColor(StringDecoder.decode("UEtERUZBRg")));
                        toast.getView().setBackgroundResource(R.drawable.bg_toast_shape_vip2);
                        // Style 2 uses 16 dp rather than 12 dp for the top and bottom margins.
                        params.setMargins(horizontal_padding, left_padding, horizontal_padding, left_padding);
                        break;
                }
            }
            // Size and text are applied for every type, after styling.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size_px);
            textView.setText(StringUtil.fromHtml(text));
            toast.show();
        }
    }

    public static void showStyledToast(String text) {
        showToast(text, Gravity.CENTER, 1, ScreenUtils.getInstance().dpToPx(16.0F));
    }
}
