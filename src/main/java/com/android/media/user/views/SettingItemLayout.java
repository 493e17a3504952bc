package com.android.media.user.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: its label (android:text from the layout) on the left, a value ("more" title) on the right.
 */
public class SettingItemLayout extends LinearLayout {
    private final TextView moreTitle;

    public SettingItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        int textRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
        title.setText(textRes != 0 ? context.getText(textRes) : attrs == null ? null : attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text"));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moreTitle = new TextView(context);
        addView(moreTitle);
    }

    public void setItemMoreTitle(CharSequence text) {
        moreTitle.setText(text);
    }
}
