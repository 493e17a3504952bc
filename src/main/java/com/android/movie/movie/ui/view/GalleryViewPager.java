/*
 * A banner that inflates its own layout and moves a ViewPager through a list of videos on a
 * Handler timer. startAutoPlay posts autoPlayTask, whose scrollToNext moves one page forward,
 * wrapping to the first, and posts itself again every intervalMillis until stopAutoPlay removes
 * it. Pressing the banner pauses the cycle, and releasing it resumes the cycle.
 */
package com.android.movie.movie.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.android.movie.movie.entity.Video;
import com.brooch.disproof.criticism.R;

import java.util.List;

public class GalleryViewPager extends RelativeLayout {

    public GalleryViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.liao_banner_view_layout, this);
    }

    public ViewPager viewPager;
    public List<Video> videos;
    public boolean autoPlaying = false;
    public boolean autoPlayEnabled = true;
    /**
     * Delay between page moves, in milliseconds.
     */
    public int intervalMillis = 5000;

    public Handler handler;
    public Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
        }
    };

    public final void scrollToNext() {
        // Returning here skips the repost in finally, so the cycle stops while there is no pager.
        if (viewPager == null) return;
        try {
            int next = viewPager.getCurrentItem() + 1;
            // Wraps past the last page. With 3 pages and current item 2, next is 3, which becomes
            // 0.
            if (viewPager.getAdapter() != null && next >= viewPager.getAdapter().getCount()) next = 0;
            viewPager.setCurrentItem(next, true);
        } catch (Throwable e) {
            e.printStackTrace();
            viewPager.setCurrentItem(0, true);
        } finally {
            // The repost sits in finally so the loop continues even after a failed page change.
            if (handler != null) {
                handler.postDelayed(autoPlayTask, intervalMillis);
            }
        }
    }

    public void startAutoPlay() {
        // Prevents double scheduling. It also requires more than one video, so a single-item
        // banner never advances.
        if (autoPlaying) return;
        if (null == videos || videos.size() <= 1) return;

        autoPlaying = true;

        if (null == handler) {
            handler = new Handler(Looper.myLooper());
        }
        // Removing the task before posting it keeps at most one pending task on this handler.
        handler.removeCallbacks(autoPlayTask);
        handler.postDelayed(autoPlayTask, intervalMillis);
    }

    public void stopAutoPlay() {
        if (null != handler) {
            handler.removeCallbacks(autoPlayTask);
            handler.removeMessages(0);
        }
        autoPlaying = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto play stops on press and restarts on release, cancel or outside touches. The event
        // still goes to super so the pager handles the swipe.
        if (autoPlayEnabled) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    stopAutoPlay();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    startAutoPlay();
                    break;
            }

        }
        return super.dispatchTouchEvent(ev);
    }
}
