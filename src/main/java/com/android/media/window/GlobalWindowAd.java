/*
 * Shows a draggable image ad that opens a web page when tapped. The constructor inflates the ad
 * layout into this group and builds a gesture detector. setAdInfo must then be called with a
 * non-null config: it finds the image, makes this object its touch listener and loads the cover.
 * Each touch on the image first moves it, kept inside the size stored by onMeasure, and is then
 * passed to the gesture detector, whose single tap reads the current ad config and starts the web
 * activity. The press position on screen sits in static fields, so all instances write to the same
 * pair.
 */
package com.android.media.window;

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

import app.main.tabs.MainTabs;
import app.session.ImageLoader;

import com.android.movie.h5.WebViewActivity;
import com.android.movie.window.GlobalConfig;
import com.brooch.disproof.criticism.R;

import strings.codec.StringDecoder;

import pl.droidsonroids.gif.GifImageView;

public class GlobalWindowAd extends FrameLayout implements View.OnTouchListener {

    public static float xDownInScreen;

    public static float yDownInScreen;

    public float xInScreen;

    public float yInScreen;
    /**
     * Where the finger pressed inside the image, in the image's own coordinates; each move
     * subtracts it so the grabbed point stays under the finger.
     */
    public float xInView;

    public float yInView;


    /**
     * Size this group gave itself in the last onMeasure, used by onTouch as the drag limit; both
     * stay zero until the first measure pass.
     */
    public int mGroupWidth;
    public int mGroupHeight;

    public GifImageView mImageView;
    public final GestureDetector mGestureDetector;

    public GlobalWindowAd(@NonNull Context context) {
        this(context, null);
    }

    public GlobalWindowAd(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlobalWindowAd(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.window_global_ad, this);
        // The field is final, so the detector is built here; onTouch feeds it every event the
        // image gets.
        mGestureDetector = new GestureDetector(getContext(), new WindiwnGestureListener());
    }

    public class WindiwnGestureListener extends GestureDetector.SimpleOnGestureListener{
        private WindiwnGestureListener() {}

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // The ad config is read at tap time rather than taken from setAdInfo's argument, so
            // the page opened follows the config held when the tap happens.
            GlobalConfig cpl_ad = MainTabs.getInstance().getConfig().getCpl_ad();
            if(!TextUtils.isEmpty(cpl_ad.getH5())) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                String url = cpl_ad.getH5();
                intent.putExtra(StringDecoder.decode("BgEf"), url);
                // The context need not be an activity, and starting an activity from a
                // non-activity context needs the new task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            }

            return super.onSingleTapUp(e);
        }
    }

    private int getContentWidth() {
        // The size super.onMeasure gave the children plus padding; it is not taken from the last
        // layout, so repeated passes do not add the padding again.
        return getMeasuredWidth();
    }

    public int getContentHeight() {
        return getMeasuredHeight();
    }

    /**
     * EXACTLY takes specSize, AT_MOST takes length but at most specSize, and UNSPECIFIED takes
     * length. For length 300 and spec 200 that gives 200, 200 and 300.
     */
    private int makeMeasuredDimension(int length, int specSize, int specMode) {
        int measuredDimension;
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                measuredDimension = specSize;
                break;
            case MeasureSpec.AT_MOST:
                measuredDimension = Math.min(length, specSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                measuredDimension = length;
                break;
            default:
                measuredDimension = 0;
                break;
        }
        return measuredDimension;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The FrameLayout pass measures the children first, so getContentWidth and
        // getContentHeight read its result; each is then fitted to its spec again and stored as
        // the drag limit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int w = makeMeasuredDimension(getContentWidth(), sizeWidth, modeWidth);

        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int h = makeMeasuredDimension(getContentHeight(), sizeHeight, modeHeight);

        mGroupWidth = w;
        mGroupHeight = h;

        setMeasuredDimension(w, h);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xInView = event.getX();
                yInView = event.getY();
                xDownInScreen = event.getRawX();
                yDownInScreen = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                xInScreen = event.getRawX();
                yInScreen = event.getRawY();
                if(null != mImageView) {
                    // The finger's place in the image's parent, not on the screen. For example,
                    // the image at 100, the finger 50 px into it and grabbed 40 px in give ax 110.
                    float ax = mImageView.getX() + event.getX() - xInView;
                    float ay = mImageView.getY() + event.getY() - yInView;
                    // Keep the image inside this group's bounds
                    float tx, ty;
                    // Each axis is held between 0 and group size minus image size. For a group
                    // 1080 wide and an image 200 wide, ax 950 becomes 880, ax -30 becomes 0 and ax
                    // 500 stays 500.
                    if (ax < 0) {
                        tx = 0;
                    } else if (ax > (mGroupWidth - (mImageView.getWidth()))) {
                        tx = mGroupWidth - mImageView.getWidth();
                    } else {
                        tx = ax;
                    }
                    if (ay < 0) {
                        ty = 0;
                    } else if (ay > (mGroupHeight - mImageView.getHeight())) {
                        ty = mGroupHeight - mImageView.getHeight();
                    } else {
                        ty = ay;
                    }
                    mImageView.setX(tx);
                    mImageView.setY(ty);
                }
                break;
            default:
                break;
        }
        // The detector sees every action, including the down just recorded above, so dragging and
        // tap detection both run on the same events.
        if(null != mGestureDetector) {
            return mGestureDetector.onTouchEvent(event);
        } else {
            return false;
        }
    }

    public void setAdInfo(GlobalConfig  adInfo) {
        // With a null config nothing is bound: the image gets no listener or picture, and
        // mImageView keeps its previous value.
        if(adInfo == null) {
            return;
        }
        // mImageView is set only here, and the touch listener is attached only here, so no drag
        // happens before this runs.
        mImageView = findViewById(R.id.window_tab);
        mImageView.setOnTouchListener(this);
        ImageLoader.getInstance().loadImageDefaultWithoutContext(mImageView, adInfo.getCover());
    }
}
