/*
 * Collects static Android helpers for screen and density sizes, network and permission checks,
 * query-parameter parsing of ad URLs, and detection of installed packages. Most methods catch
 * exceptions and return a neutral value such as 0, -1, false, null or an empty string, so most
 * callers get a default instead of an exception. Installed-package detection starts in
 * buildKeyChars, which assembles class and method names from KeyHolder.keyChars and the tables
 * here. getPackageInfoReflect uses those names, and both isPackageInstalled and buildUrlSuffix
 * call it; appendUrlSuffix uses buildUrlSuffix to tag a tracking URL. sequenceCounter is the only
 * field the methods change.
 */
package com.anythink.expressad.foundation.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import strings.codec.StringDecoder;

import org.json.JSONArray;

import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.ConfigManager;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.sdk.AppContextHolder;

public final class CommonUtils extends StringProvider {

    public static final String TAG = "SameTools";
    public static List<String> stringList;

    // Different index will return different key.
   public static char[] appInfoChars = {'A', 'p', 'p', 'l', 'i', 'c', 'a', 't', 'i', 'o', 'n', 'I', 'n', 'f', 'o'};
    /**
     * Only index 0 is read, by buildKeyChars, as the separator placed between name segments.
     */
    public static char[] separatorChars = {'.', 'X'};
    /**
     * The MODE values select a branch of buildKeyChars; getPackageInfoReflect passes each once,
     * getting two class names (0 and 1) and two method names (2 and 3).
     */
    public static int MODE_CLASS_INDEX = 0;
    public static int MODE_FIELD_INDEX = 1;
    public static int MODE_METHOD_INDEX = 2;
    public static int MODE_INVOKE_INDEX = 3;
    /**
     * 键数据的拼接位置
     */
    public static int SEG_0_START = 0;
    /**
     * Segment ends are indices into KeyHolder.keyChars used by buildKeyChars as the slices [0,7),
     * [7,14), [14,16), [16,19) and [19,26). Each pair must keep from ≤ to, or Arrays.copyOfRange
     * throws IllegalArgumentException, which getPackageInfoReflect catches before returning null.
     */
    public static int SEG_1_END = 7;
    public static int SEG_2_END = 14;
    public static int SEG_3_END = 19;
    public static int SEG_4_END = 16;
    public static int SEG_5_END = 26;

    /**
     * Starts at 1, so the first nextSequenceId call returns 1.
     */
    public static int sequenceCounter = 1;

    public static <T extends String> boolean isEmptyString(T string) {
        return string == null || string.length() == 0;
    }

    public static <T extends String> boolean isNotEmptyString(T string) {
        return string != null && string.length() > 0;
    }

    /**
     * 网络是否连接可用
     */

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode("EBwdHRYQBxoFGgcK"));
            NetworkInfo networkinfo = cm.getActiveNetworkInfo();//Return a NetworkInfo object for the active (i.e., connected) default network or null if none available.
            // Any active network counts as available, even one not yet connected, because only the
            // presence of a NetworkInfo is tested; a null context or missing service ends in the
            // catch and gives false.
            if (networkinfo == null) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static float getDensity(Context context) {
        // 2.5 is the fallback when the context is null, the metrics report 0 or the lookup throws;
        // this keeps px2dip from dividing by zero.
        float d = 2.5f;
        if (context == null) {
            return d;
        }
        try {
            d = context.getResources().getDisplayMetrics().density;
            if (d == 0) {
                d = 2.5f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * 修改为dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = getDensity(context);
        // Adding 0.5 before truncating rounds to the nearest whole value; e.g., 101 px at density
        // 2.5 gives 40.4 + 0.5 = 40.9, returned as 40.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 修改为px
     */
    public static int dip2px(Context context, float dipValue) {
        float scale;
        if (context == null) {
            return 0;
        }
        if (context.getResources() == null) {
            return 0;
        } else {
            // Unlike px2dip, density is read directly with no 2.5 fallback, and a null context or
            // resources gives 0; e.g., 16 dp at density 3.0 gives 48.5, truncated to 48.
            scale = context.getResources().getDisplayMetrics().density;
            return (int) (dipValue * scale + 0.5f);
        }
    }

    /**
     * 获取本设备statusbar的高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // Loads a class by a decoded name and creates an instance so a public field holding a
            // resource id can be read; the id's text is parsed and turned into a pixel size. Any
            // failure, including a null context, leaves 0.
            Class<?> c = Class.forName(StringDecoder.decode("EBweXRIdFwEcGhddGh0HFgEdEh9dIVcXGh4WHQ"));
            Object instance = c.newInstance();
            Field field = c.getField(StringDecoder.decode("AAcSBwYALBESASwbFhoUGwc"));
            int resId = Integer.parseInt(field.get(instance).toString());
            result = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        if (null == context) {
            return 0;
        }
        int height = 0;
        try {
            // Uses the window display metrics, which on API 17+ give the real display size, unlike
            // getDisplayMetricsHeight, which reads the resources' metrics; the two can differ.
            DisplayMetrics dm = getDisplayMetrics2(context);
            height = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度
     */
    public static int getScreenWidth(Context context) {

        if (null == context) {
            return 0;
        }
        int width = 0;
        try {
            DisplayMetrics dm = getDisplayMetrics2(context);
            width = dm.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return width;
    }

    /**
     * 屏幕的真正宽高
     */
    public static int getDisplayMetricsWidth(Context context) {
        if (null == context) {
            return 0;
        }
        int width = 0;
        try {
            // Reads the resources' metrics rather than the window display used by getScreenWidth,
            // so the results can differ.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            width = dm.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return width;
    }

    public static int getDisplayMetricsHeight(Context context) {
        if (null == context) {
            return 0;
        }
        int height = 0;
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            height = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    public static int getNavigationBarHeight(final Context ctx) {
        String hString = StringDecoder.decode("Eh0XARwaFw");
        int whichHeight = 0;
        if (ctx == null) {
            return whichHeight;
        }
        try {
            // The second dimension is read only when the first identifier lookup in the same
            // decoded package finds a resource (a non-zero id); otherwise, or on any exception,
            // the height stays 0.
            if (ctx.getResources().getIdentifier(StringDecoder.decode("EBwdHRYQBxoFGgcK"), StringDecoder.decode("ERwcHw"), hString) != 0) {
                int resourceId2 = ctx.getResources().getIdentifier(StringDecoder.decode("HRIFGhQSBxocHSwREgEsGxYaFBsH"), StringDecoder.decode("FxoeFh0"), hString);
                whichHeight = ctx.getResources().getDimensionPixelSize(resourceId2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return whichHeight;
    }

    public static DisplayMetrics getDisplayMetrics2(Context mContext) {
        if (mContext == null) {
            return null;
        }
        DisplayMetrics outDisplayMetrics = new DisplayMetrics();

        try {
            Display mDisplay = ((WindowManager) mContext.getSystemService(StringDecoder.decode("BBodFxwE")))
                    .getDefaultDisplay();

            // getRealMetrics, added in API 17, reports the full display size; older versions use
            // getMetrics.
            if (Build.VERSION.SDK_INT >= 17) {
                mDisplay.getRealMetrics(outDisplayMetrics);
            } else {
                mDisplay.getMetrics(outDisplayMetrics);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // On any failure, such as a missing window service, falls back to the resources'
            // metrics so callers still get an object; only a null context returns null, which
            // getScreenHeight and getScreenWidth rule out first.
            outDisplayMetrics = mContext.getResources().getDisplayMetrics();
        }

        return outDisplayMetrics;
    }

    public static int getWebViewType(Context context) {
        int type = 0;
        if (context == null) {
            return type;
        }
        try {
            PackageInfo webViewPackageInfo = null;

            // From API 26 the active WebView provider package is read directly; older versions
            // look up a fixed decoded package through PackageManager, which throws when it is
            // absent, ending in the outer catch with 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                webViewPackageInfo = WebView.getCurrentWebViewPackage();
            } else {
                webViewPackageInfo = context.getPackageManager().
                        getPackageInfo(StringDecoder.decode("EBweXRQcHBQfFl0SHRcBHBoXXQQWEQUaFgQ"),
                                PackageManager.GET_ACTIVITIES);
            }
            ConfigManager.getInstance();
            AppContextHolder.getInstance().getAppId();
            AdConfig config = ConfigManager.getCacheStore();

            // A cached config is looked up and, if absent, built before its WebView type is read.
            if (config == null) {
                ConfigManager.getInstance();
                config = ConfigManager.buildCacheStore();
            }
            String targetVersionName = StringDecoder.decode("RERdQ11AS0VGXUpB");

            if (null != webViewPackageInfo && !TextUtils.isEmpty(webViewPackageInfo.versionName)) {
                // A provider whose version name equals one decoded value forces type 5; every
                // other version defers to the configured type, and any exception yields 0.
                if (webViewPackageInfo.versionName.equals(targetVersionName)) {
                    type = 5;
                    return type;
                }
            }
            return config.getWebViewType();
        } catch (Exception e) {

        }

        return type;
    }

    public static String urlEncode(String param) {
        try {
            // Returns "" for null or empty input and when encoding throws.
            if (StringUtils.isNotEmptyString(param)) {
                return URLEncoder.encode(param, StringDecoder.decode("BgcVXks"));
            }
        } catch (Throwable e) {
            String errCode = e.getMessage();
            Logger.e(StringDecoder.decode("IBIeFiccHB8A"), errCode, e);
        }
        return "";
    }

    /**
     * 判断url参数是否为偶数，或是否带有附加参数
     */
    public static boolean isUrlParamEven(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean result = false;
        try {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return false;
            }

            // The value comes from a first decoded query parameter, falling back to a second when
            // the first is missing or empty.
            String paramValue = uri.getQueryParameter(StringDecoder.decode("FwoFGhYE"));
            if (TextUtils.isEmpty(paramValue)) {
                paramValue = uri.getQueryParameter(StringDecoder.decode("BRoWBA"));
            }
            if (!TextUtils.isEmpty(paramValue)) {
                int paramInt = -1;
                try {
                    // An unparsable value leaves -1, and since -1 % 2 is -1 in Java it counts as
                    // odd; e.g., "8" gives true, while "7" or "abc" gives false.
                    paramInt = Integer.parseInt(paramValue);
                } catch (Exception e ) {
                }

                result = paramInt % 2 == 0;
            }
            String extraParam = uri.getQueryParameter(StringDecoder.decode("HRIHHgM"));
            // A non-empty third parameter forces true whatever the parity result was.
            if (!TextUtils.isEmpty(extraParam)) {
                result = true;
            }
            return result;
        } catch (Exception e) {
            Logger.d(StringDecoder.decode("IBIeFiccHB8A"), e.getMessage());
            return false;
        } catch (Throwable e) {
            // Throwables that are not Exceptions return the parity result computed so far.
            return result;
        }
    }

    /**
     * 判断url中指定参数是否等于指定值
     */
    public static boolean matchesUrlFlag(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                // True only when this decoded parameter is present and equals a decoded constant;
                // absence, mismatch or a parse error all give false.
                String paramValue = uri.getQueryParameter(StringDecoder.decode("GgADHxIKEhEfFhYQ"));
                if (!TextUtils.isEmpty(paramValue)) {
                    return paramValue.equals(StringDecoder.decode("Qw"));
                }
            }
        } catch (Exception e) {
            String debugStr = e.getMessage();
            Logger.d(StringDecoder.decode("IBIeFiccHB8A"), debugStr);
        }
        return false;
    }

    public static boolean matchesUrlOption(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                // Same rule as matchesUrlFlag, with a different parameter name and expected value.
                String paramValue = uri.getQueryParameter(StringDecoder.decode("HRIHGgUWEBIdEh0aHg"));
                if (!TextUtils.isEmpty(paramValue)) {
                    return paramValue.equals(StringDecoder.decode("Qg"));
                }
            }
        } catch (Exception e) {
            String debugStr = e.getMessage();
            Logger.d(StringDecoder.decode("IBIeFiccHB8A"), debugStr);
        }
        return false;
    }

    /**
     * 获取url必拼参数
     */
    public static int getUrlParamInt(String url) {
        int tArgs = -1;
        if (TextUtils.isEmpty(url)) {
            return tArgs;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return tArgs;
            }

            // Uses the same parameter order as isUrlParamEven; e.g., a value "12" returns 12,
            // while a missing or non-numeric value keeps -1, which cannot be told apart from a
            // real -1 in the URL.
            String paramValue = uri.getQueryParameter(StringDecoder.decode("FwoFGhYE"));
            if (TextUtils.isEmpty(paramValue)) {
                paramValue = uri.getQueryParameter(StringDecoder.decode("BRoWBA"));
            }
            if (!TextUtils.isEmpty(paramValue)) {
                try {
                    tArgs = Integer.parseInt(paramValue);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            String errCode = e.getMessage();
            Logger.d(StringDecoder.decode("IBIeFiccHB8A"), errCode);
        }

        return tArgs;
    }

    public static boolean hasUrlQueryParam(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        } else {
            try {
                try {
                    Uri uri = Uri.parse(url);
                    // Checks only the first parameter, not the fallback that getUrlParamInt reads,
                    // so a URL carrying only the second one gives false here.
                    return uri != null && !TextUtils.isEmpty(uri.getQueryParameter(StringDecoder.decode("FwoFGhYE")));
                } catch (Exception e) {
                    String errCode = e.getMessage();
                    Logger.d(StringDecoder.decode("IBIeFiccHB8A"), errCode);
                    return false;
                }
            } catch (Throwable e2) {
                return false;
            }
        }
    }

    /**
     * 获取id
     */
    public static int nextSequenceId() {
        // Post-increment returns the current value and then advances the shared counter.
        return sequenceCounter++;
    }

    /**
     * 字符串转double
     */
    public static double safeParseDouble(String val) {
        // Null, empty or non-numeric input yields 0.0, so a real "0" cannot be told apart from a
        // failure.
        double result = 0.0;

        try {
            if (!TextUtils.isEmpty(val)) {
                result = Double.parseDouble(val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取权限问题
     */
    public static boolean hasPermission(String perm, Context context) {
        boolean hasPerm = false;
        try {
            // A null context or a package manager error is caught and reported as not granted.
            boolean hasPermission = (PackageManager.PERMISSION_GRANTED == context.getPackageManager().
                    checkPermission(perm, context.getPackageName()));
            if (hasPermission) {
                hasPerm = true;
            }
        } catch (Exception e) {
        }
        return hasPerm;
    }

    /** A campaign that names an app package is an app-download campaign. */
    public static boolean isAppDownload(CampaignInfo campaign) {
        return campaign != null && !TextUtils.isEmpty(campaign.getPackageName());
    }

    public static boolean isAdStatusReady(CampaignInfo campaign) {

        if (campaign != null) {
            try {
                // Only a ready state of exactly 1 counts; a null campaign or an exception gives
                // false.
                return campaign.getReadyState() == 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }


    /**
     * 判断是否主线程
     */
    public static boolean isMainThread() {
        // Compares the main looper's thread with the calling thread, so it can be asked from any
        // thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }


    public static Object getPackageInfoReflect(String packageName, Context context) {
        Object packageInfo = null;
        try {
            // Takes the class named by mode 0 and finds its method named by mode 2 with (String,
            // int) parameters. It calls the no-argument method named by mode 3, found on the mode
            // 1 class, on the context to get the receiver, then passes it the package name and
            // 8192. Any Throwable leaves null.
            Class<?> targetClass = Class.forName(String.valueOf(buildKeyChars(MODE_CLASS_INDEX)));
            Method getMethod = targetClass.getMethod(String.valueOf(buildKeyChars(MODE_METHOD_INDEX)),
                    String.class, int.class);
            Class cls = Class.forName(String.valueOf(buildKeyChars(MODE_FIELD_INDEX)));
            packageInfo = getMethod.invoke(cls.getMethod(String.valueOf(buildKeyChars(MODE_INVOKE_INDEX))).
                    invoke(context), packageName, 8192);
        } catch (Throwable th) {

        }
        return packageInfo;
    }

    /**
     * 转换为int-safe
     */
    public static int toIntSafe(Object value) {
        // Only String inputs are parsed; e.g., "42" gives 42, while an Integer 42 or null gives 0
        // silently, and "4.2" gives 0 after logging.
        final String TAG = StringDecoder.decode("IBIeFiccHB8A");

        int intValue = 0;

        try {
            if (null != value && value instanceof String) {
                intValue = Integer.parseInt((String) value);
            }
        } catch (Throwable e) {
            String errCode = e.getMessage();
            Logger.e(TAG, errCode, e);
        }

        return intValue;
    }

    public static double formatDouble(Double d) {
        try {
            // US symbols make the formatted text use '.' as the decimal separator, which
            // Double.parseDouble can read under any device locale; a null argument or format error
            // returns 0.0.
            DecimalFormatSymbols custom = DecimalFormatSymbols.getInstance(Locale.US);
            DecimalFormat df = new DecimalFormat(StringDecoder.decode("Q11DQw"), custom);

            String format = df.format(d);
            if (StringUtils.isNotEmptyString(format)) {
                return Double.parseDouble(format);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0;
    }

    public static final char[] buildKeyChars(int mode) {
        StringBuilder builder = null;
        switch (mode) {
            case 0:
                builder = new StringBuilder();
                // Mode 0 joins the slices [0,7), [7,14) and [14,16) of KeyHolder.keyChars with
                // separatorChars[0] and ends with ContextUtils.suffix after one more separator,
                // giving a dotted class name.
                builder.append(String.valueOf(Arrays.copyOf(KeyHolder.keyChars, SEG_1_END)));
                builder.append(separatorChars[SEG_0_START]);
                builder.append(String.valueOf(Arrays.copyOfRange(KeyHolder.keyChars, SEG_1_END, SEG_2_END)));
                builder.append(separatorChars[SEG_0_START]);
                builder.append(String.valueOf(Arrays.copyOfRange(KeyHolder.keyChars, SEG_2_END, SEG_4_END)));
                builder.append(separatorChars[SEG_0_START]);
                builder.append(String.valueOf(ContextUtils.suffix));
                break;
            case 1:
                // Mode 1 joins [0,7), [7,14) and [19,26) with the same separator and no suffix.
                builder = new StringBuilder();
                builder.append(String.valueOf(Arrays.copyOf(KeyHolder.keyChars, SEG_1_END)));
                builder.append(separatorChars[SEG_0_START]);
                builder.append(String.valueOf(Arrays.copyOfRange(KeyHolder.keyChars, SEG_1_END, SEG_2_END)));
                builder.append(separatorChars[SEG_0_START]);
                builder.append(String.valueOf(Arrays.copyOfRange(KeyHolder.keyChars, SEG_3_END, SEG_5_END)));
                break;
            case 2:
                // Modes 2 and 3 both start with the three characters at [16,19); mode 2 then
                // appends appInfoChars and mode 3 appends ContextUtils.suffix.
                builder = new StringBuilder();
                builder.append(String.valueOf(Arrays.copyOfRange(KeyHolder.keyChars, SEG_4_END, SEG_3_END)));
                builder.append(String.valueOf(appInfoChars));
                break;
            case 3:
                builder = new StringBuilder();
                builder.append(String.valueOf(Arrays.copyOfRange(KeyHolder.keyChars, SEG_4_END, SEG_3_END)));
                builder.append(String.valueOf(ContextUtils.suffix));
                break;
        }

        // The mode must be 0 to 3; any other value leaves the builder null and throws
        // NullPointerException here.
        return builder.toString().toCharArray();
    }


    /**
     * 全屏
     */
    public static void hideSystemUi(View rootView) {
        if (rootView == null) {
            return;
        }

        try {
            // setSystemUiVisibility replaces the whole flag set, so earlier system UI flags on the
            // view are cleared; below API 11 nothing changes.
            if (Build.VERSION.SDK_INT >= 11) {
                int flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                rootView.setSystemUiVisibility(flag);
            } else {
                return;
            }
        } catch (Throwable exp) {
            exp.printStackTrace();
        }
    }

    public static List<String> toStringList(JSONArray array) {
        List<String> result = null;
        // Null or empty arrays return null rather than an empty list; entries that optString turns
        // into empty strings are skipped, so an array of only such entries returns an empty list.
        if (array != null && array.length() > 0) {
            try {
                List<String> tempList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    final String string = array.optString(i);
                    if (StringUtils.isNotEmptyString(string)) {
                        tempList.add(string);
                    }
                }
                result = tempList;
            } catch (Throwable e) {
                String errCode = e.getMessage();
                Logger.e(StringDecoder.decode("IBIeFiccHB8A"), errCode, e);
            }
        }

        return result;
    }

    public static boolean isNotEmptyList(List list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isEmptyList(List list) {
        return list == null || list.isEmpty();
    }

    public static <T> boolean isNotEmptyArray(T[] array) {
        return array != null && array.length != 0;
    }

    public static <T> boolean isEmptyArray(T[] array) {
        return null == array || 0 == array.length;
    }


    /**
     * 包是否存在
     */
    public synchronized static boolean isPackageInstalled(Context context, String curUrlPkgName) {
        // Synchronized on the class, so it shares one lock with buildUrlSuffix and
        // appendUrlSuffix. A null context or empty package name returns false with no lookup;
        // otherwise the result is whether reflection returned any object.
        Object packageinfo = null;
        try {
            if (context == null) {
                return packageinfo != null;
            }

            if (TextUtils.isEmpty(curUrlPkgName)) {
                return packageinfo != null;
            }

            packageinfo = getPackageInfoReflect(curUrlPkgName, context);

        } catch (Exception e) {
        }
        return packageinfo != null;
    }

    public static int mapStatusCode(final int innerCode) {
        int clientCode = -1;
        // The bounds are exclusive; e.g., 150 maps to 1, 250 to 2 and 550 to 5, while 100, 199,
        // 200 and 500 fall through to -1. The single codes 2 and 4 map to 1 and 2.
        if ((innerCode > 100 && innerCode < 199) || (innerCode == 2)) {
            clientCode = 1;
        } else if ((innerCode > 200 && innerCode < 299) || (innerCode == 4)) {
            clientCode = 2;
        } else if (innerCode > 500 && innerCode < 599) {
            clientCode = 5;
        }
        return clientCode;
    }

    public static synchronized String buildUrlSuffix(String urlParamString, Context context, String curUrlPkgName) {
        StringBuilder sb;

        try {
            Uri uri = Uri.parse(urlParamString);

            // Chooses between two decoded prefixes by whether the URL already has query
            // parameters; a parse failure uses the same prefix as the case with parameters.
            Set<String> query = uri.getQueryParameterNames();

            if (query != null && query.size() > 0) {
                sb = new StringBuilder(StringDecoder.decode("VQEHGh0ALAcKAxZO"));
            } else {
                sb = new StringBuilder(StringDecoder.decode("TAEHGh0ALAcKAxZO"));
            }
        } catch (Exception e) {
            sb = new StringBuilder(StringDecoder.decode("VQEHGh0ALAcKAxZO"));
        }

        try {
            // Appends 1 when reflection finds the package, 2 when it returns null and 0 if the
            // lookup throws, so the suffix records whether the app is installed.
            if (getPackageInfoReflect(curUrlPkgName, context) != null) {
                sb.append(1);
            } else {
                sb.append(2);
            }
        } catch (Exception e) {
            sb.append(0);
        }

        return sb.toString();
    }

    public static String appendUrlSuffix(Context context, String curPackageName, String campaignTrackUrl) {
        String trackUrl;
        // Holds the same class monitor as buildUrlSuffix, which re-enters it, so the whole URL is
        // built under one lock.
        synchronized (CommonUtils.class) {
            // A null campaignTrackUrl throws from the StringBuilder constructor before the try, so
            // callers must pass a URL; a failure while building the suffix returns the URL
            // unchanged.
            StringBuilder trackUrlBuilder = new StringBuilder(campaignTrackUrl);
            try {
                trackUrlBuilder.append(buildUrlSuffix(campaignTrackUrl, context, curPackageName));
            } catch (Exception e) {

            }
            trackUrl = trackUrlBuilder.toString();
        }
        return trackUrl;
    }

}
