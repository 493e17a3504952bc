/*
 * Plays a queue of barrage messages as scrolling danmaku. initDanmaku must run first: it finds the
 * danmaku view, configures a DanmakuContext and parser that are kept for reuse, and starts the
 * view once the library reports it prepared. addBarrages only adds to the queue. resumeDanmaku
 * starts a Handler loop that polls one barrage every 1200 ms and adds it as a live danmaku,
 * skipping while the view is paused. Detaching from the window cancels the loop and resets the
 * started flag.
 */
package com.android.movie.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.session.DensityUtil;
import app.danmaku.DanmakuJsonParser;

import com.android.movie.movie.entity.Barrage;
import com.brooch.disproof.criticism.R;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import strings.codec.StringDecoder;

public class DanmuPaserView extends FrameLayout {

    public IDanmakuView danmakuView;
    /**
     * Filled by addBarrages, drained one item per tick by sendNextBarrage, and emptied by each
     * initDanmaku call.
     */
    public ConcurrentLinkedQueue<Barrage> barrages;
    //弹幕间隔毫秒数
    private static final int INTERVAL_TIMES = 1200;
    /**
     * Set by the first sendNextBarrage call and cleared on detach.
     */
    public boolean started = false;

    public DanmuPaserView(@NonNull Context context) {
        this(context, null);
    }

    public DanmuPaserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuPaserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.liao_view_danmu_paser_layout, this);
    }

    /**
     * 初始化弹幕
     */
    public void initDanmaku() {
        danmakuView = findViewById(R.id.sv_danmaku);
        danmakuView.show();
        // Calling initDanmaku again drops any barrages still queued, while the context and parser
        // are reused.
        if (barrages == null) {
            barrages = new ConcurrentLinkedQueue<>();
        } else {
            barrages.clear();
        }
        if (danmakuContext == null) {
            danmakuContext = DanmakuContext.create();
        }

        //设置最大显示行数
        HashMap<Integer, Integer> maxLine = new HashMap<>();
        maxLine.put(1, 3);
        //设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        //设置相应配置
        danmakuContext.setDanmakuStyle(2, 3);
        danmakuContext.setDuplicateMergingEnabled(false);
        danmakuContext.setScrollSpeedFactor(2);
        danmakuContext.setScaleTextSize(1);
        danmakuContext.setMaximumLines(maxLine);
        danmakuContext.preventOverlapping(overlappingEnablePair);
        if (parser == null) {
            parser = new DanmakuJsonParser();
        }
        danmakuView.prepare(parser, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);
        // Starting is deferred to the callback's prepared() instead of happening here.
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
                if (danmakuView != null) {
                    danmakuView.start();
                }
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            @Override
            public void drawingFinished() {

            }
        });
    }

    public DanmakuContext danmakuContext;
    public DanmakuJsonParser parser;

    private BaseDanmaku getDanmaku() {
        // Returns null until initDanmaku has found the view, so addDanmaku does nothing before
        // then.
        if (danmakuView == null) return null;
        if (parser == null) {
            parser = new DanmakuJsonParser();
        }
        if (danmakuContext == null) {
            danmakuContext = DanmakuContext.create();
        }
        // Each call builds a new danmaku of type 1 from the context's factory.
        return danmakuContext.mDanmakuFactory.createDanmaku(1);
    }

    public final void addDanmaku(CharSequence content, boolean islive) {
        // Null or empty content is dropped before any danmaku is created.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        BaseDanmaku danmaku = getDanmaku();
        if (danmaku != null) {
            try {
                danmaku.text = content;
                danmaku.padding = 6;
                danmaku.priority = 0;
                danmaku.isLive = islive;
                // The danmaku is scheduled 1200 ms after the view's current time, so it appears
                // that long after it is added.
                danmaku.setTime(danmakuView.getCurrentTime() + 1200);
                danmaku.textSize = DensityUtil.getInstance().dpToPx(16);
                danmaku.textColor = Color.WHITE;
                danmaku.textShadowColor = Color.parseColor(StringDecoder.decode("UEtDQ0NDQ0ND"));
                danmakuView.addDanmaku(danmaku);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加弹幕数据
     * @param list
     */
    public void addBarrages(List<Barrage> list) {
        if (barrages == null) {
            barrages = new ConcurrentLinkedQueue<>();
        }
        // The list must not be null, and its items are appended after whatever is still queued.
        barrages.addAll(list);
    }

    /**
     * 暂停弹幕
     */
    public void pauseDanmaku() {
        if (danmakuView != null) {
            danmakuView.pause();
        }
    }

    /**
     * 恢复弹幕播放
     */
    public void resumeDanmaku() {
        if (danmakuView != null) {
            // The first resume starts the self-rescheduling loop; started then stays true until the
            // view is detached, so later resumes do not start a second one.
            if (!started) {
                sendNextBarrage();
            }
            danmakuView.resume();
        }
    }

    /**
     * Every call schedules the next one, even when the view is paused or the queue is empty, so
     * once started the loop runs until the view is detached. A paused view leaves its queue untouched.
     */
    public final void sendNextBarrage() {
        if (danmakuView != null) {
            started = true;
            boolean paused = danmakuView.isPaused();
            if (barrages != null && !paused) {
                Barrage barrage = barrages.poll();
                if (barrage != null) {
                    addDanmaku(barrage.getContent(), true);
                }
            }
            // Message code 100 is the one handleMessage acts on and the one onDetachedFromWindow
            // removes.
            handler.sendEmptyMessageDelayed(100, INTERVAL_TIMES);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending tick ends the loop, and resetting started lets the next
        // resumeDanmaku start it again.
        handler.removeMessages(100);
        started = false;
    }

    /**
     * The Handler is built with no looper argument, so it runs on the looper of the thread that
     * constructs the view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 100) {
                // 清除所有延时发送的消息（msg.what == 100 handler 发送延时的消息）
                handler.removeMessages(100);
                // Pending ticks are dropped before rescheduling, so duplicate ticks (such as one
                // queued by a direct sendNextBarrage call) collapse back into a single loop.
                sendNextBarrage();
            }
        }
    };
}
