package com.android.player.danmu;

import android.content.Context;

import com.android.movie.movie.entity.Barrage;

import java.util.ArrayList;
import java.util.List;

/**
 * The media tree's danmu view: the movie tree's DanmuPaserView with the calls PlayerController
 * makes (texts in, start, pause, resume, clear, stop, release). clear and stop drop the queued
 * lines; release also lets go of the view, so the next start prepares it again.
 */
public class DanmuPaserView extends com.android.movie.view.DanmuPaserView {

    public DanmuPaserView(Context context) {
        super(context);
    }

    public void setData(List<String> data) {
        if (data == null) {
            return;
        }
        List<Barrage> list = new ArrayList<>();
        for (String text : data) {
            list.add(new Barrage(text));
        }
        addBarrages(list);
    }

    public void start() {
        if (danmakuView == null) {
            initDanmaku();
        }
        resumeDanmaku();
    }

    public void pause() {
        pauseDanmaku();
    }

    public void resume() {
        resumeDanmaku();
    }

    public void clear() {
        if (barrages != null) {
            barrages.clear();
        }
    }

    public void stop() {
        handler.removeMessages(100);
        started = false;
        clear();
        pauseDanmaku();
    }

    public void release() {
        stop();
        danmakuView = null;
    }
}
