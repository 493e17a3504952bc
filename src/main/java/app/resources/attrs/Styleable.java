package app.resources.attrs;

import com.brooch.disproof.criticism.R;

/**
 * The attribute sets custom views read (res/values/media.xml).
 */
public final class Styleable {
    /** Index 0 focused, index 1 boldStrokeWidth (the stroke width). */
    public static final int[] BoldTextView = R.styleable.BoldTextView;
}
