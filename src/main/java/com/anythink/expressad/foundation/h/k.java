/*
 * Gathers device, app, screen, memory, CPU and network facts into static fields, caching each so
 * that later calls skip the platform lookups. Most getters first ask n.a().c(...) with a decoded
 * key and the p.a(...).b() check, and return 0, an empty string or the cached value when either
 * blocks them. Some values (memory figures and the device info string) are stamped or stored
 * through v under decoded keys. For the network type, a_6() and l(Context) submit k$2, which
 * writes k.f through b(int). j(Context) warms several caches in a single call.
 */
package com.anythink.expressad.foundation.h;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import strings.codec.StringDecoder;

import org.json.JSONObject;

@SuppressLint({"NewApi"})
public final class k extends d_2 {

    /**
     * 网络类型数值
     */
    public static int f = -1;
    /**
     * 设备信息
     */
    public static String e() {
        // The lookup key joins the boot-time estimate with total memory, so for example 5,000 ms
        // of wall clock minus 2,000 ms since boot gives 3,000. When v.b returns an empty string, a
        // five-field JSON object is built, passed through a_2.a, handed to v.a under the same key
        // and returned. Any exception yields whatever deviceInfo held at that point.
        String deviceInfo = "";
        try {
            Context context = com.anythink.core.common.b.n.a().f();
            long elapsedRealtime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            long totalMemory = l();
            String key = StringDecoder.decode("EgMDLAcYGiw") + elapsedRealtime + StringDecoder.decode("LA") + totalMemory;
            deviceInfo = (String) v.b(context, key, "");
            if (TextUtils.isEmpty(deviceInfo)) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put(StringDecoder.decode("Qg"), "");
                    jSONObject.put(StringDecoder.decode("QQ"), String.valueOf(totalMemory));
                    jSONObject.put(StringDecoder.decode("QA"), String.valueOf(elapsedRealtime));
                    jSONObject.put(StringDecoder.decode("Rw"), "");
                    jSONObject.put(StringDecoder.decode("Rg"), "");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                deviceInfo = a_2.a(jSONObject.toString());
                v.a(context, key, deviceInfo);
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return deviceInfo;
    }
    /**
     * 物理内存大小
     */
    public static long l() {
        // Returns 0 without a context. It also returns 0 below API 16, where MemoryInfo.totalMem
        // is not read.
        long totalMem = 0;
        Context context = com.anythink.core.common.b.n.a().f();
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("EhAHGgUaBwo"));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            if (Build.VERSION.SDK_INT >= 16) {
                totalMem = memoryInfo.totalMem;
            }
        }
        return totalMem;
    }
    /**
     * 物理内存大小 MB
     */
    public static int d = -1;
    // Returns total memory in units of 1,000,000 bytes, so 4,000,000,000 bytes gives 4000. Because
    // of the d <= 0 gate, a positive d is never recomputed. A d of 0 is recomputed only after
    // 1,800,000 ms (30 minutes) have passed since the timestamp read through v.b. A d of -1 is
    // recomputed at once.
    public static int f() {
        String lastUpdateKey = StringDecoder.decode("JxwHEh8hEh4gGgkW");
        if (!com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b()) {
            return 0;
        }
        if (d <= 0) {
            try {
                Context context = com.anythink.core.common.b.n.a().f();
                long longValue = (Long) v.b(context, lastUpdateKey, 0L);
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - longValue > 1800000L || d == -1) {
                    d = Long.valueOf(l() / 1000L / 1000L).intValue();
                    v.a(context, lastUpdateKey, Long.valueOf(currentTimeMillis));
                }
            } catch (Throwable th) {
                o.b(StringDecoder.decode("IBIeFjcaJxwcHw"), th.getMessage(), th);
            }
        }
        return d;
    }


    // Has no branches and returns 0 on every call.
    public static int i() {
        return 0;
    }

    // Holds the ABI list that h() builds, and stays empty while the check fails.
    public static String q = "";

    // On API 21 and above, the cached value is the bracketed list form of Build.SUPPORTED_ABIS.
    // Below API 21, it is a two-entry list of CPU_ABI and CPU_ABI2. While the check is false the
    // result is "" or "[, ]", and an empty result is rebuilt on the next call.
    public static String h() {
        if (TextUtils.isEmpty(q)) {
            if (Build.VERSION.SDK_INT >= 21) {
                String supportedAbis = com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b() ? Arrays.asList(Build.SUPPORTED_ABIS).toString() : "";
                q = supportedAbis;
            } else {
                List abis = new ArrayList();
                String abi = com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b() ? Build.CPU_ABI : "";
                abis.add(abi);
                String abi2 = com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b() ? Build.CPU_ABI2 : "";
                abis.add(abi2);
                q = abis.toString();
            }
        }
        return q;
    }

    /**
     * 可用内存大小
     */
    public static long m() {
        // Returns the availMem reported by ActivityManager, or 0 without a context.
        Context context = com.anythink.core.common.b.n.a().f();
        if (context != null) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode("EhAHGgUaBwo"));
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            return memoryInfo.availMem;
        }
        return 0;
    }

    /**
     * 可用内存大小 MB
     */
    public static int e = -1;

    // Unlike f(), this has no outer gate on e. It recomputes available memory in units of
    // 1,000,000 bytes whenever e is -1 or 30 minutes have passed since the stored stamp. Otherwise
    // it returns the cached e, and a failed check returns 0.
    public static int g() {
        String lastUpdateKey = StringDecoder.decode("NQEWFiESHiAaCRY");
        try {
            if (!com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b()) {
                return 0;
            }
            Context context = com.anythink.core.common.b.n.a().f();
            long longValue = (Long) v.b(context, lastUpdateKey, 0L);
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - longValue > 1800000L || e == -1) {
                long availMem = m();
                e = Long.valueOf(availMem / 1000L / 1000L).intValue();
                v.a(context, lastUpdateKey, Long.valueOf(currentTimeMillis));
            }
        } catch (Throwable th) {
            o.b(StringDecoder.decode("IBIeFjcaJxwcHw"), th.getMessage(), th);
        }
        return e;
    }

    // The first allowed call sets f to 0 and returns 0 without starting a lookup. Later calls
    // return the current f and also submit k$2 to refresh it, so each caller sees the value from
    // the previous lookup. The submit happens only when the executor reports no active task. A
    // blocking check returns f unchanged.
    @SuppressLint({"MissingPermission"})
    public static int a_6() {
        String decode = StringDecoder.decode("IBIeFjcaJxwcHw");
        try {
            Context context = com.anythink.core.common.b.n.a().f();
            if (com.anythink.core.common.b.n.a().c(StringDecoder.decode("HRYHBBwBGCwHCgMW"))) {
                return f;
            }
            try {
                if (!com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b()) {
                    return f;
                }
            } catch (Exception e) {
                return f;
            }
            if (context == null) {
                return f;
            }
            if (f != -1) {
                try {
                    k$2 networkTypeUpdater = new k$2(context);
                    if (com.anythink.expressad.foundation.g.h.a_2.b().getActiveCount() <= 0) {
                        com.anythink.expressad.foundation.g.h.a_2.b().execute(networkTypeUpdater);
                    }
                } catch (Throwable th) {
                    o.d(decode, th.getMessage());
                }
                return f;
            }
            f = 0;
            return 0;
        } catch (Throwable th2) {
            o.b(decode, th2.getMessage(), th2);
            f = 0;
            return 0;
        }
    }

    // This is the only shown writer of f apart from the fallbacks in a_6(), and it echoes the
    // value back.
    public static int b(int networkType) {
        f = networkType;
        return networkType;
    }

    // Caches versionCode, and 0 marks it as not yet read.
    public static int k_3;

    /**
     * 获取app版本号
     */
    public static int c(Context context) {
        // If the package lookup fails, this returns -1 without caching it, so the next call
        // retries.
        if (context == null) {
            return k_3;
        }

        if (k_3 == 0) {
            try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                k_3 = packageInfo.versionCode;
                return k_3;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
        return k_3;
    }

    public static String j_3 = "";

    /**
     * 获取app版本名称
     */
    public static String d(Context context) {
        // Reads versionName once. A failure returns "" and leaves j_3 empty, so the lookup is
        // retried.
        if (context == null) {
            return j_3;
        }
        try {
            if (TextUtils.isEmpty(j_3)) {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                j_3 = packageInfo.versionName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return j_3;
    }

    // 获取屏幕宽
    public static int e(Context context) {
        // Prefers the width from g(context), which uses real display metrics on API 17 and above.
        // It falls back to the resource DisplayMetrics when g's map lacks the entry, for example
        // because g caught an exception. The encoded key string matches the one g stores under.
        String widthKey = StringDecoder.decode("BBoXBxs");
        if (com.anythink.core.common.b.n.a().c(StringDecoder.decode("ABABFhYd"))) {
            return 0;
        }
        boolean allowed;
        try {
            allowed = com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b();
        } catch (Exception e2) {
            return 0;
        }
        if (!allowed) {
            return 0;
        }
        if (context == null) {
            return 0;
        }
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            HashMap screenMetrics = g(context);
            if (screenMetrics.get(widthKey) == null) {
                return displayMetrics.widthPixels;
            }
            return (Integer) screenMetrics.get(widthKey);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // 获取屏幕高
    public static int f(Context context) {
        // Mirrors e(Context) for height and uses the same encoded key that g stores the height
        // under.
        String heightKey = StringDecoder.decode("GxYaFBsH");
        if (com.anythink.core.common.b.n.a().c(StringDecoder.decode("ABABFhYd"))) {
            return 0;
        }
        boolean allowed;
        try {
            allowed = com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b();
        } catch (Exception e2) {
            return 0;
        }
        if (!allowed) {
            return 0;
        }
        if (context == null) {
            return 0;
        }
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            HashMap screenMetrics = g(context);
            if (screenMetrics.get(heightKey) == null) {
                return displayMetrics.heightPixels;
            }
            return (Integer) screenMetrics.get(heightKey);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Returns an empty map for a null context or any exception, so callers must handle missing
    // entries. On API 17 and above, getRealMetrics reports the full panel size, including areas
    // the plain metrics leave out.
    public static HashMap g(Context context) {
        HashMap screenMetrics = new HashMap();
        if (context == null) {
            return screenMetrics;
        }
        try {
            Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode("BBodFxwE"))).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 17) {
                defaultDisplay.getRealMetrics(displayMetrics);
            } else {
                defaultDisplay.getMetrics(displayMetrics);
            }
            screenMetrics.put(StringDecoder.decode("GxYaFBsH"), displayMetrics.heightPixels);
            screenMetrics.put(StringDecoder.decode("BBoXBxs"), displayMetrics.widthPixels);
        } catch (Exception e) {
            o.b(StringDecoder.decode("IBIeFjcaJxwcHw"), e.getMessage(), e);
        }
        return screenMetrics;
    }

    // Caches the package name, and a failed lookup leaves it empty so that it is retried.
    public static String i = "";

    /**
     * 获取app包名
     */
    public static String h(Context context) {
        if (context == null) {
            return i;
        }
        try {
            if (TextUtils.isEmpty(i)) {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                i = packageInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return i;
    }


    public static final String a = "SameDiTool";

    // Runs d_2.a(context) inline when the caller is on the main looper. From any other thread, it
    // wraps the call in a Runnable and passes it to n.a().a(...).
    public static void i(final Context context) {
        if (context == null) {
            return;
        }
        try {
            boolean isMainThread = (Looper.myLooper() == Looper.getMainLooper()) ? true : false;
            if (isMainThread) {
                d_2.a(context);
            } else {
                com.anythink.core.common.b.n.a().a(new Runnable() {
                    @Override
                    public void run() {
                        d_2.a(context);
                    }
                });
            }
        } catch (Exception e) {
            o.b(StringDecoder.decode("IBIeFjcaJxwcHw"), "", e);
        }
    }

    // Warms the package name, version name, version code and target SDK caches. It sets the two
    // flags in a_2 from t.a results, and the bW flag later gates a(Context, int). Because every
    // Throwable is swallowed, one failing step silently skips the steps that follow it. The
    // orientation value returned by b(context) is discarded.
    public static void j(Context context) {
        try {
            h(context);
            d(context);
            c(context);
            b(context);
            com.anythink.expressad.foundation.g.a_2.bX = t.a(StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXSQhOic2LDYrJzYhPTI_LCAnPCEyNDY"), context);
            com.anythink.expressad.foundation.g.a_2.bW = t.a(StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXTIwMDYgICw9NickPCE4LCAnMic2"), context);
            k(context);
        } catch (Throwable e) {
        }
    }

    public static int p_2;

    // Caches targetSdkVersion, with 0 meaning unread. A null context returns the cached value.
    public static int k(Context context) {
        if (context == null) {
            return p_2;
        }
        if (p_2 == 0) {
            try {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                p_2 = applicationInfo.targetSdkVersion;
            } catch (Exception e) {
                o.d(StringDecoder.decode("IBIeFjcaJxwcHw"), e.getMessage());
            }
        }
        return p_2;
    }

    // Submits a network refresh directly, with no gating and no f check. As in a_6(), it is
    // skipped while the executor reports an active task.
    public static void l(Context context) {
        try {
            k$2 networkTypeUpdater = new k$2(context);
            if (com.anythink.expressad.foundation.g.h.a_2.b().getActiveCount() <= 0) {
                com.anythink.expressad.foundation.g.h.a_2.b().execute(networkTypeUpdater);
            }
        } catch (Throwable th) {
            o.d(StringDecoder.decode("IBIeFjcaJxwcHw"), th.getMessage());
        }
    }

    /**
     * 是否为平板
     */
    public static boolean m(Context context) {
        // Computes the diagonal in inches from pixels per axis and dpi. For example, 1080/420 ≈
        // 2.57 and 1920/420 ≈ 4.57 give about 5.24, which is below 6.0 and returns false.
        if (context == null) {
            return false;
        }
        try {
            Display defaultDisplay = ((WindowManager) context.getSystemService(StringDecoder.decode("BBodFxwE"))).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            if (Math.sqrt(Math.pow((double) (((float) displayMetrics.widthPixels) / displayMetrics.xdpi), 2.0d) + Math.pow((double) (((float) displayMetrics.heightPixels) / displayMetrics.ydpi), 2.0d)) >= 6.0d) {
                return true;
            }
            return false;
        } catch (Exception e) {
            o.b(StringDecoder.decode("IBIeFjcaJxwcHw"), e.getMessage(), e);
        }

        return false;
    }

    // Reads SUPPORTED_ABIS without an API-level check, unlike h().
    public static String n() {
        return com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b() ? Arrays.asList(Build.SUPPORTED_ABIS).toString() : "";
    }

    public static String o() {
        return !com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b() ? "" : Build.CPU_ABI;
    }

    public static String p() {
        return !com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b() ? "" : Build.CPU_ABI2;
    }

    // Returns 2 only for Configuration.ORIENTATION_LANDSCAPE (2). A null context, null resources,
    // null configuration or any other orientation returns 1.
    public static int b(Context context) {
        if (context != null && context.getResources() != null) {
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration == null) {
                return 1;
            }
            if (configuration.orientation == 2) {
                return 2;
            }
        }
        return 1;
    }

    // Groups TelephonyManager network type constants. GPRS, EDGE, CDMA, 1xRTT and iDEN map to 2.
    // The UMTS, EVDO, HSPA-family and eHRPD types map to 3. LTE (13) maps to 4 and NR (20) maps to
    // 5. Anything else, including 0, maps to 0.
    public static int a(int networkType) {
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return 2;
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return 3;
            case 13:
                return 4;
            case 20:
                return 5;
            default:
                return 0;
        }
    }

    // Joins manufacturer and model with a decoded separator. It returns "" when n.a().c(...)
    // blocks or the check fails.
    public static String b() {
        if (com.anythink.core.common.b.n.a().c(StringDecoder.decode("HhwXFh8"))) {
            return "";
        }
        boolean allowed;
        try {
            allowed = com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b();
        } catch (Exception e) {
            return "";
        }
        if (!allowed) {
            return "";
        }
        return Build.MANUFACTURER + StringDecoder.decode("Uw") + Build.MODEL;
    }

    public static int d() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String c;

    public static String b;

    // Keeps the raw string in b and the j.a result in c. Both fields are replaced on every call.
    public static void a(String userAgent) {
        c = j.a(userAgent);
        b = userAgent;
    }

    public static String g = "";

    public static String l = "";

    public static String m = "";


    public static String h = "";

    // Caches SDK_INT as a string in h, and only when both gates allow it. A blocked call returns
    // "" without touching h.
    public static String c() {
        if (!com.anythink.core.common.b.n.a().c(StringDecoder.decode("HAAsBRA"))) {
            boolean allowed;
            try {
                allowed = com.anythink.core.common.b.p.a(com.anythink.core.common.b.n.a().f()).b();
            } catch (Exception e) {
                return "";
            }
            if (allowed) {
                if (TextUtils.isEmpty(h)) {
                    h = String.valueOf(d());
                }
                return h;
            }
            return "";
        }
        return "";
    }

    public static int n_2 = -1;

    public static int k() {
        return n_2;
    }

    // Returns null instead of throwing if randomUUID fails.
    public static UUID j() {
        UUID uuid;
        try {
            uuid = UUID.randomUUID();
        } catch (Throwable th) {
            o.b(StringDecoder.decode("IBIeFjcaJxwcHw"), th.getMessage(), th);
            uuid = null;
        }
        return uuid;
    }

    // Returns the cached installer name once it is non-empty. If getInstallerPackageName yields
    // null or "", the field stays empty, and the next call with a package name and context asks
    // again.
    public static String a(String packageName, Context context) {
        String decode = StringDecoder.decode("IBIeFjcaJxwcHw");
        try {
            if (!TextUtils.isEmpty(o_2)) {
                return o_2;
            }
            if (!TextUtils.isEmpty(packageName) && context != null) {
                o_2 = context.getPackageManager().getInstallerPackageName(packageName);
                o.a(decode, StringDecoder.decode("Izg0IBwGARAWSQ") + o_2);
            }
        } catch (Exception e) {
            o.b(decode, e.getMessage(), e);
        }
        return o_2;
    }

    public static String o_2 = "";

    // Codes 0 (no network) and 9 (Wi-Fi) return "" straight away. Other codes return the raw
    // telephony network type as text, and only while a_2.bW is true. A null context throws inside
    // the try block, and that is caught, yielding "".
    public static String a(Context context, int networkType) {
        String str = "";
        if (networkType == 0 || networkType == 9) {
            return str;
        }
        try {
            if (com.anythink.expressad.foundation.g.a_2.bW) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode("AxscHRY"));
                if (telephonyManager == null) {
                    return str;
                }
                return String.valueOf(telephonyManager.getNetworkType());
            }
        } catch (Throwable e) {
            o.b(StringDecoder.decode("IBIeFjcaJxwcHw"), e.getMessage(), e);
        }
        return str;
    }
}
