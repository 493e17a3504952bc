package com.android.movie.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view used for dialog buttons.
 */
public class SpaheText extends AppCompatTextView {
    public SpaheText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
