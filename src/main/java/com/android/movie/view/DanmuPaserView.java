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

import e.a.a.a.c_2;
import e.a.a.a.f_2;
import e.a.a.b.a.d_2;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import strings.codec.StringDecoder;

/**
 * Shows queued barrage text in the danmaku view, releasing one item every INTERVAL_TIMES ms while
 * the view is not paused.
 */
public class DanmuPaserView extends FrameLayout {

    public f_2 danmakuView;
    public ConcurrentLinkedQueue<Barrage> barrages;
    //弹幕间隔毫秒数
    private static final int INTERVAL_TIMES = 1200;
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
        // Must run before the other methods do anything: danmakuView stays null until here.
        // Calling it again clears any queued barrages.
        danmakuView = (f_2) findViewById(R.id.sv_danmaku);
        danmakuView.show();
        if (barrages == null) {
            barrages = new ConcurrentLinkedQueue<>();
        } else {
            barrages.clear();
        }
        if (danmakuContext == null) {
            danmakuContext = DanmakuContext.a();
        }

        //设置最大显示行数
        HashMap<Integer, Integer> maxLine = new HashMap<>();
        maxLine.put(1, 3);
        //设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        //设置相应配置
        danmakuContext.j(2, 3);
        danmakuContext.k(false);
        danmakuContext.o(2);
        danmakuContext.n(1);
        danmakuContext.m(maxLine);
        danmakuContext.h(overlappingEnablePair);
        if (parser == null) {
            parser = new DanmakuJsonParser();
        }
        danmakuView.d(parser, danmakuContext);
        danmakuView.h(true);
        // Starting is deferred to the callback's b() instead of happening here.
        danmakuView.setCallback(new c_2.d_2() {
            @Override
            public void b() {
                if (danmakuView != null) {
                    danmakuView.start();
                }
            }

            @Override
            public void d(e.a.a.b.a.f_2 timer) {

            }

            @Override
            public void c(d_2 danmaku) {

            }

            @Override
            public void a() {

            }
        });
    }

    public DanmakuContext danmakuContext;
    public DanmakuJsonParser parser;

    /**
     * Returns null until initDanmaku has set the view; parser and context are created on demand.
     */
    private d_2 getDanmaku() {
        if (danmakuView == null) return null;
        if (parser == null) {
            parser = new DanmakuJsonParser();
        }
        if (danmakuContext == null) {
            danmakuContext = DanmakuContext.a();
        }
        return danmakuContext.D.b(1);
    }

    /**
     * Null or empty content is ignored. Any failure while filling or adding an item is caught and
     * printed, so one bad item does not stop the send loop.
     */
    public final void addDanmaku(CharSequence content, boolean islive) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        d_2 danmaku = getDanmaku();
        if (danmaku != null) {
            try {
                danmaku.c = content;
                danmaku.m = 6;
                danmaku.n = 0;
                danmaku.y = islive;
                // Scheduled 1200 ms after the view's current time, the same value as
                // INTERVAL_TIMES.
                danmaku.B(danmakuView.getCurrentTime() + 1200);
                danmaku.k = DensityUtil.getInstance().dpToPx(16);
                danmaku.f = Color.WHITE;
                danmaku.i = Color.parseColor(StringDecoder.decode("UEtDQ0NDQ0ND"));
                danmakuView.a(danmaku);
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
        // Items are only queued here; sendNextBarrage shows them one per tick.
        if (barrages == null) {
            barrages = new ConcurrentLinkedQueue<>();
        }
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
            // The first resume starts the self-rescheduling loop; started then stays true so later
            // resumes do not start a second one.
            if (!started) {
                sendNextBarrage();
            }
            danmakuView.resume();
        }
    }

    /**
     * Every call schedules the next one, even when the view is paused or the queue is empty, so
     * once started the loop never stops. A paused view leaves its queue untouched.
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
            handler.sendEmptyMessageDelayed(100, INTERVAL_TIMES);
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 100) {
                // 清除所有延时发送的消息（msg.what == 100 handler 发送延时的消息）
                handler.removeMessages(100);
                sendNextBarrage();
            }
        }
    };
}
