package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.net.ConfigCallback;
import app.net.StatCollector;
import app.attribution.AttributionTracker;
import app.net.util.Base64Encoder;
import app.attribution.AppStateChecker;
import app.attribution.ConfigStore;
import app.attribution.KeyBuilder;
import app.attribution.PrefsStore;
import app.attribution.ThreadPool;

import config.AppConfig;
import config.ConfigManager;

import com.tramini.plugin.a.b_2;
import com.tramini.plugin.a.c_2;
import com.tramini.plugin.a.c.d_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;

import strings.codec.StringDecoder;

import org.json.JSONObject;

/**
 * Process-wide coordinator. It owns the event and page receivers, the once-a-day counter, and the
 * calls that trigger a config fetch.
 */
public class TrackingManager {

    public Context context;

    public Handler mainHandler;

    public String[] actions;

    /**
     * Stays -1 until updateDailyCount has run. After that it holds 1 on the first run of a day, or
     * the value stored earlier that day.
     */
    public int counter = -1;

    public boolean dateChanged;

    public BroadcastReceiver pageReceiver;

    public boolean loaded = false;

    public static TrackingManager instance;

    public BroadcastReceiver eventReceiver;


    public TrackingManager() {
        mainHandler = new Handler(Looper.getMainLooper());
    }


    public static TrackingManager getInstance() {
        if (instance == null) {
            synchronized (TrackingManager.class) {
                instance = new TrackingManager();
            }
        }
        return instance;
    }


    /**
     * A null context or a restricted app state returns before any receiver is registered. Any
     * earlier event receiver is dropped before a new one is created.
     */
    public final void init(final Context context) {
        if (context == null) {
            return;
        }
        try {
            this.context = context.getApplicationContext();
            if (AppStateChecker.isRestricted(context)) return;
            try {
                if (eventReceiver != null) {
                    LocalBroadcastHelper.getInstance(this.context).unregisterReceiver(eventReceiver);
                    eventReceiver = null;
                }
            } catch (Throwable e) {

            }
            try {
                eventReceiver = new c_2();
                IntentFilter filter = new IntentFilter();
                String pkgname = this.context.getPackageName();
                // The action is built from the package name joined to itself; for example "a.b" is
                // passed as "a.ba.b".
                filter.addAction(KeyBuilder.build(pkgname + pkgname));
                LocalBroadcastHelper.getInstance(this.context).registerReceiver(eventReceiver, filter);
            } catch (Throwable e
                    ) {

            }

            // The day-count update runs one second later on the pool thread, not on the caller's
            // thread.
            ThreadPool.getInstance().postDelayed(new Runnable() {

                public final void run() {
                    updateDailyCount(context);
                }

            }, 1000);

        } catch (Throwable e) {

        }

    }


    /**
     * The stored value is a date and a count joined by a separator. A null read writes nothing and
     * leaves counter unchanged.
     */
    public void updateDailyCount(final Context context) {
        // 当天首次运行时记录日期并将计数置为1，否则读取已保存的计数。
        String day = PrefsStore.get(getContext(), StringDecoder.decode("BwESHhodGg"), StringDecoder.decode("Iyw6Pyw8"), "");
        boolean isNeedUpdate = false;
        dateChanged = false;
        String today = new SimpleDateFormat(StringDecoder.decode("CgoKCj4-Fxc")).format(new Date());
        if (day != null) {
            if (TextUtils.isEmpty(day)) {
                isNeedUpdate = true;
            } else {
                String[] arr = day.split(StringDecoder.decode("Xg"));
                if (TextUtils.equals(arr[0], today)) {
                    try {
                        counter = Integer.parseInt(arr[1]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        counter = 1;
                    }
                    isNeedUpdate = false;
                } else {
                    // Set only when an earlier, different day was stored. A first-ever run, with
                    // an empty value, leaves it false.
                    dateChanged = true;
                    isNeedUpdate = true;
                }
            }
        }
        if (isNeedUpdate) {

            PrefsStore.put(getContext(), StringDecoder.decode("BwESHhodGg"), StringDecoder.decode("Iyw6Pyw8"), today + StringDecoder.decode("XkI"));

            setCounter(1);
        }
        // Tells the collector whether a new day began. It is cleared right after, so a later call
        // never sees a stale true.
        StatCollector.getInstance(context).loadPackages(dateChanged);
        //重置标记
        dateChanged = false;
    }

    /**
     * Guarded by this, so concurrent callers track at most once per process.
     */
    public final void fetchConfigOnce(final AppConfig config) {
        synchronized (this) {
            if (loaded == true) return;

            // A null config leaves loaded false, so a later call with a real config still runs.
            if (config != null) {
                loaded = true;
                // 首次拿到配置时执行一次，2分钟后再执行一次
                AttributionTracker.getInstance().track(config);
                TrackingManager.getInstance().postDelayed(new Runnable() {
                    public final void run() {
                        AttributionTracker.getInstance().track(config);
                    }
                }, 120000);
            }
        }
    }


    public final void postDelayed(Runnable action, long delayMillis) {
        mainHandler.postDelayed(action, delayMillis);
    }


    public final void setActions(String[] actions) {
        this.actions = actions;
    }


    /**
     * Reads the field once into a local, so a concurrent setActions cannot swap the array during
     * the loop.
     */
    public final boolean hasAction(String action) {
        String[] actions = this.actions;
        if (actions == null) {
            return false;
        }
        for (String item : actions) {
            if (TextUtils.equals(item, action)) {
                return true;
            }
        }
        return false;
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Runs on the pool thread and fetches only when shouldRequest allows. A delivered config first
     * replaces the page receiver's actions, then records the daily count and checks packages.
     */
    public final void requestConfig(final Context context) {
        ThreadPool.getInstance().post(new Runnable() {
            public final void run() {
                if (ConfigManager.getInstance(context).shouldRequest()) {
                    ConfigManager.getInstance(context).fetch(new ConfigCallback() {
                        @Override
                        public final void onConfig(final AppConfig config) {
                            registerActions(config);
                            StatCollector.getInstance(getContext()).recordDailyCount();
                            Set<d_2> packages;
                            packages = config.getPackages();

                            StatCollector.getInstance(getContext()).checkPackages(config, packages);
                        }

                    });
                }
            }
        });
    }

    public static void runInBackground(Runnable action) {
        ThreadPool.getInstance().post(action);
    }

    /**
     * Always runs on the main thread. It replaces any earlier page receiver and swallows every
     * failure.
     */
    public final void registerActions(final AppConfig config) {
        runOnMainThread(new Runnable() {
            public final void run() {
                try {
                    if (getContext() == null) return;

                    try {
                        if (pageReceiver != null) {
                            LocalBroadcastHelper.getInstance(getContext()).unregisterReceiver(pageReceiver);
                            pageReceiver = null;
                        }
                    } catch (Throwable e) {

                    }
                    // 注册广播
                    pageReceiver = new b_2();
                    IntentFilter filter = new IntentFilter();
                    List<String> actions = null;
                    if (config != null) {
                        actions = config.getActions();
                    }
                    // A null config or an empty list leaves the filter with no actions, and such a
                    // filter matches no broadcast.
                    if (actions != null) {
                        int count = actions.size();
                        if (count > 0) {
                            for (int i = 0; i < count; i++) {
                                filter.addAction(actions.get(i));
                            }
                        }
                    }
                    LocalBroadcastHelper.getInstance(getContext()).registerReceiver(pageReceiver, filter);
                } catch (Throwable e) {

                }
            }
        });
    }

    /**
     * Runs inline when already on the main looper, so a main-thread caller sees the effect before
     * this returns.
     */
    public final void runOnMainThread(Runnable action) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }


    /**
     * Registers first with the cached config so receivers exist at once, then asks for a fresh
     * config.
     */
    public static void refresh(TrackingManager manager, Context context) {
        manager.registerActions(ConfigManager.getInstance(context).getConfig());
        manager.requestConfig(context);
    }


    /**
     * All steps run on the pool thread in this order: clear one stored entry, pass the event to
     * Base64Encoder.encode, then refresh.
     */
    public final void saveEvent(final String event) {
        ThreadPool.getInstance().post(new Runnable() {
            @Override
            public void run() {
                PrefsStore.put(getContext(), StringDecoder.decode("BwESHhodGg"), StringDecoder.decode("IywwNiwjNg"), "");

                Base64Encoder.encode(event.getBytes());



                TrackingManager.refresh(TrackingManager.this, getContext());
            }

        });

    }

    public final int getCounter() {
        return counter;
    }

    public final void setCounter(int counter) {
        this.counter = counter;
    }


    /**
     * JSON is parsed on the pool thread. Invalid JSON leaves ConfigStore.config unchanged.
     */
    public final void setConfigJson(final String json) {
        ThreadPool.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    ConfigStore.config = new JSONObject(json);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
