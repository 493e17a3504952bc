/*
 * Shows a draggable GIF ad inside a frame layout and opens a configured web page when it is
 * tapped. The constructor inflates the ad layout and builds a gesture detector. setAdInfo then
 * finds the image, makes this view its touch listener and loads the cover. onMeasure records the
 * layout's size, which onTouch uses to clamp each move. Every touch on the image also goes to the
 * detector, whose single-tap handler launches WebViewActivity. Dragging stays off until setAdInfo
 * has run with non-null info.
 */
package com.android.movie.window;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.ConfigManager;
import app.session.ImageLoader;

import com.android.movie.h5.WebViewActivity;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

import pl.droidsonroids.gif.GifImageView;

public class GlobalWindowAd extends FrameLayout implements View.OnTouchListener {

    /**
     * Where the finger went down inside the image, since events come from the image's own
     * listener. Each move subtracts it so the grabbed point stays under the finger.
     */
    public float xInView;
    public float yInView;
    public float xInScreen;
    public float yInScreen;
    public static float xDownInScreen;
    public static float yDownInScreen;

    /**
     * Size from the last onMeasure, zero before the first pass. onTouch clamps the image against
     * it.
     */
    public int mGroupWidth;
    public int mGroupHeight;


    public final GestureDetector mGestureDetector;

    public GifImageView mImageView;


    public GlobalWindowAd(@NonNull Context context) {
        this(context, null);
    }

    public GlobalWindowAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlobalWindowAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.liao_window_global_ad, this);
        // Built after inflation. onTouch feeds it every event the image receives.
        mGestureDetector = new GestureDetector(getContext(), new WindiwnGestureListener());
    }

    public class WindiwnGestureListener extends GestureDetector.SimpleOnGestureListener {

        private WindiwnGestureListener() {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Config is read again on each tap, so a changed H5 value takes effect without
            // rebuilding the view. An empty value makes the tap do nothing.
            GlobalConfig cpl_ad = ConfigManager.getInstance().getConfig().getCpl_ad();
            if (!TextUtils.isEmpty(cpl_ad.getH5())) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                String h5 = cpl_ad.getH5();
                intent.putExtra(StringDecoder.decode("BgEf"), h5);
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context needs this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }
            // Returns the base result, so the tap is not reported as consumed.
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down lets the detector keep tracking the gesture so it can report
            // onSingleTapUp. Because onTouch returns the detector's answer, the image also keeps
            // getting the MOVE events that drag it.
            return true;
        }
    }

    private int getContentWidth() {
        // What super.onMeasure gave the children plus padding, not the last laid-out width, so it
        // does not grow by the padding on each pass.
        return getMeasuredWidth();
    }

    public int getContentHeight() {
        return getMeasuredHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // AT_MOST takes the content size up to the limit. EXACTLY keeps the spec size: content 300
        // with an exact spec of 200 gives 200. UNSPECIFIED takes the content size.
        switch (modeWidth) {
            case MeasureSpec.AT_MOST:
                sizeWidth = Math.min(getContentWidth(), sizeWidth);
                break;
            case MeasureSpec.EXACTLY:
                sizeWidth = sizeWidth;
                break;
            case MeasureSpec.UNSPECIFIED:
                sizeWidth = getContentWidth();
                break;
            default:
                // Reached only for a mode other than the three handled above, and the width then
                // becomes 0.
                sizeWidth = 0;
                break;
        }

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        switch (modeHeight) {
            case MeasureSpec.AT_MOST:
                sizeHeight = Math.min(getContentHeight(), sizeHeight);
                break;
            case MeasureSpec.EXACTLY:
                sizeHeight = sizeHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
                sizeHeight = getContentHeight();
                break;
            default:
                sizeHeight = 0;
                break;
        }

        // Kept for onTouch, which bounds the image by this measured size.
        mGroupWidth = sizeWidth;
        mGroupHeight = sizeHeight;
        setMeasuredDimension(sizeWidth, sizeHeight);
    }

    // Drags the ad image around, keeping it inside this layout's bounds.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                if (mImageView != null) {
                    // The finger's place in the image's parent (not on the screen) minus the grab
                    // offset inside the image keeps the grabbed point under the finger. Example:
                    // image at 100, finger 50 px into it, grabbed 40 px in gives x = 110.
                    float x = mImageView.getX() + event.getX() - xInView;
                    float y = mImageView.getY() + event.getY() - yInView;
                    // Example: in a layout 500 wide, an image 100 wide moved to x = 450 is pulled
                    // back to 400, and a move to -20 becomes 0.
                    if (x < 0) {
                        x = 0;
                    } else if (x > mGroupWidth - mImageView.getWidth()) {
                        x = mGroupWidth - mImageView.getWidth();
                    }
                    if (y < 0) {
                        y = 0;
                    } else if (y > mGroupHeight - mImageView.getHeight()) {
                        y = mGroupHeight - mImageView.getHeight();
                    }
                    mImageView.setX(x);
                    mImageView.setY(y);
                }
                break;
        }
        if (mGestureDetector != null) {
            return mGestureDetector.onTouchEvent(event);
        }
        return false;
    }

    public void setAdInfo(GlobalConfig adInfo) {
        // Null info leaves the view unchanged: no image is hooked up and dragging stays off.
        if (adInfo == null) {
            return;
        }
        // Looked up here rather than in the constructor. Each call finds the same image again,
        // re-attaches the listener and reloads its cover.
        mImageView = findViewById(R.id.window_tab);
        mImageView.setOnTouchListener(this);
        ImageLoader.getInstance().loadImageDefaultWithoutContext(mImageView, adInfo.getCover());
    }

}
