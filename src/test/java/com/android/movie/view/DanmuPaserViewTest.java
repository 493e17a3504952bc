package com.android.movie.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import com.android.movie.movie.entity.Barrage;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DanmuPaserViewTest {

    @Test
    public void releasesOneQueuedBarragePerTickWhileNotPaused() {
        Application app = RuntimeEnvironment.getApplication();
        DanmuPaserView view = new DanmuPaserView(app);
        view.initDanmaku();
        shadowOf(Looper.getMainLooper()).idle(); // prepared -> start
        view.addBarrages(Arrays.asList(new Barrage("a"), new Barrage("b"), new Barrage("c"), new Barrage("d")));

        view.resumeDanmaku(); // first barrage goes at once
        assertEquals(3, view.barrages.size());
        shadowOf(Looper.getMainLooper()).idleFor(1199, TimeUnit.MILLISECONDS);
        assertEquals(3, view.barrages.size());
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.MILLISECONDS);
        assertEquals(2, view.barrages.size());

        view.pauseDanmaku(); // a paused view keeps its queue
        shadowOf(Looper.getMainLooper()).idleFor(2400, TimeUnit.MILLISECONDS);
        assertEquals(2, view.barrages.size());
        view.resumeDanmaku(); // the running loop picks up again, no second loop
        shadowOf(Looper.getMainLooper()).idleFor(1200, TimeUnit.MILLISECONDS);
        assertEquals(1, view.barrages.size());
    }
}
