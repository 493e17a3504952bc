/*
 * Process-wide helper, reached through a lazily created singleton, that combines app metadata
 * lookups, device identifier selection, channel data loading, text and number formatting, and ad
 * rotation. Channel info is read once from a JSON entry inside the installed APK, else from an
 * asset file, and then cached in a field. The uuid and channel code are cached in public fields
 * and persisted through PrefsHelper, so their getters fall back to stored values when the fields
 * are empty. The three ad counters are shared state that nextAdType refills from ConfigManager and
 * decrements on each call.
 */
package app.session;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.media.App;
import com.android.movie.entity.ChannelInfo;
import com.android.movie.entity.Foreground;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.config.ConfigManager;
import app.util.StringUtil;
import strings.codec.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AppHelper {

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile AppHelper instance;

    public static AppHelper getInstance() {
        if (instance == null) {
            synchronized (AppHelper.class) {
                // The second check inside the lock stops two racing threads from both constructing
                // an instance.
                if (instance == null) {
                    instance = new AppHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前的包名
     */
    public String getPackageName() {
        return App.getInstance().getContext().getPackageName();
    }
    /**
     * 生成 [min, max] 范围内的随机数
     */
    public int randomInt(int min, int max) {
        // A new Random is made per call. The bound is max - min + 1, so min 3 and max 5 gives
        // nextInt(3) in 0..2, shifted to 3..5. A max below min makes the bound non-positive, and
        // nextInt then throws.
        Random random = new Random();
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * App的版本名称
     */
    public String getVersionName() {
        Context context = App.getInstance().getContext();
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Any lookup failure returns a decoded constant rather than an empty string.
            versionName = StringDecoder.decode("Qw");
        }
        return versionName;
    }

    /**
     * App 的版本号
     */
    public int getVersionCode() {
        Context context = App.getInstance().getContext();
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Cached uuid. An empty value makes getUuid reload it from preferences.
     */
    public String uuid;
    public String channelCode;

    /**
     * Cached only in some branches of getDeviceId; every other branch recomputes its value on each
     * call.
     */
    public String deviceId;
    /**
     * Lazily filled by getChannelInfo and non-null after its first call.
     */
    public ChannelInfo channelInfo;
    public int fullScreenAdCount; //全屏广告出现的次数
    public int tableScreenAdCount; //插屏广告出现次数
    public int startScreenAdCount; //开屏广告出现次数

    //    工具方法：将流读入到String中
    public final String readStreamToString(InputStream is) throws Exception {
        // Uses the platform default charset and appends a decoded separator after every line,
        // including the last. Closing the stream is left to the caller.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuffer sb = new StringBuffer();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line + StringDecoder.decode("eQ"));
        }
        return sb.toString();
    }

    /**
     * 从父布局中删除view
     */
    public void removeFromParent(View child) {
        // A null child or a detached view is a no-op. Only a ViewGroup parent actually removes the
        // child.
        if (null != child && null != child.getParent()) {
            if (child.getParent() instanceof ViewGroup) {
                ViewGroup viewgroup = null;
                viewgroup = (ViewGroup) (child.getParent());
                viewgroup.removeView(child);
            } else if (child.getParent() instanceof View) {
                View viewgroup = null;
                viewgroup = (View) (child.getParent());
            }
        }
    }

    /**
     * 读取本应用的名称标签，结果未被使用
     */
    public void printAppLabel() {
        Context c = App.getInstance().getApplicationContext();
        //AndroidManifest.xml中注册的appName标签
        ApplicationInfo ai = null;
        PackageManager pm = c.getPackageManager();
        try {
            ai = pm.getApplicationInfo(c.getPackageName(), 67108864);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String label = (String) pm.getApplicationLabel(ai);
    }

    /*----------------------------------  method area（设置和获取）  ---------------------------------------*/

    public void setUuid(String uuid) {
        this.uuid = uuid;
        // An empty uuid still replaces the field but is not persisted, so the next getUuid reloads
        // the previously stored value.
        if (!TextUtils.isEmpty(uuid)) {
            PrefsHelper.getInstance().putString(StringDecoder.decode("EgMDLB0SHhY"), uuid);
        }
    }

    public String getUuid() {
        // A missing key comes back from PrefsHelper as an empty string, so the result can be
        // empty.
        if (TextUtils.isEmpty(uuid)) {
            uuid = PrefsHelper.getInstance().getString(StringDecoder.decode("EgMDLB0SHhY"));
        }
        return uuid;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
        // Unlike setUuid, this always persists. Null or empty is stored as an empty string.
        PrefsHelper.getInstance().putString(StringDecoder.decode("HBIaFw"), channelCode);
    }

    public ChannelInfo getChannelInfo(Context context) {
        // Lookup order is the JSON entry inside the APK, then the asset file, then an empty
        // ChannelInfo. The result is cached, so later calls never read either source again.
        if (channelInfo == null) {
            String apkPath = context.getApplicationInfo().sourceDir;
            String channelInfoContent = null;
            ZipFile zipFile = null;
            // 读取APK打包中的渠道文件内容
            try {
                zipFile = new ZipFile(apkPath);
                // A missing entry or an unreadable APK throws into the ignored catch and leaves
                // the content null.
                ZipEntry zipEntry = zipFile.getEntry(StringDecoder.decode("PjYnMl46PTVcEBsSHR0WHxAcHRUaFF0ZABwd"));
                InputStream inputStream = zipFile.getInputStream(zipEntry);
                channelInfoContent = readStreamToString(inputStream);
            } catch (Exception ignored) {
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                //将文本内容转为Json对象
                channelInfo = parseChannelInfo(channelInfoContent);
                // 手动读取
                if (channelInfo == null) {
                    channelInfo = loadChannelInfoFromAsset(context);
                }
            }
            //更加容错
            if (channelInfo == null) {
                channelInfo = new ChannelInfo();
            }
        }
        return channelInfo;
    }

    //获取渠道值
    public String getChannelCode() {
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = PrefsHelper.getInstance().getString(StringDecoder.decode("HBIaFw"));
        }
        return channelCode;
    }

    /**
     * The order of sources depends on the API level. From Android 10 (Q) the channel code is used,
     * else the Android ID. Below Q the IMEI is used when the permission is granted and the IMEI is
     * usable, then the channel code, then the Android ID.
     */
    public String getDeviceId() {
        String deviceId;
        if (!TextUtils.isEmpty(this.deviceId)) {
            return this.deviceId;
        }
        Context context = App.getInstance().getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            deviceId = getChannelCode();
            if (!TextUtils.isEmpty(deviceId)) {
                // Only a non-empty channel code here and a usable IMEI below are cached in the
                // field. Android ID results are looked up again on every call.
                this.deviceId = deviceId;
            }
            else {
                deviceId = getAndroidId(context);
            }
        } else {
            if (hasPermission(context, StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXSE2MjcsIzs8PTYsICcyJzY"))) {
                deviceId = getImei(context);
                // An empty IMEI, or one equal to the decoded constant, counts as unusable.
                if (TextUtils.isEmpty(deviceId) || StringDecoder.decode("Qw").equals(deviceId)) {
                    deviceId = getChannelCode();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = getAndroidId(context);
                    }

                } else {
                    this.deviceId = deviceId;
                }
            } else {
                deviceId = getChannelCode();
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = getAndroidId(context);
                }
            }
        }

        return deviceId;
    }

    /*----------------------------------  method area（业务区域）  ---------------------------------------*/

    /**
     * 毫秒转 时、分、秒
     */
    public String formatDuration(long timeMs) {
        String durationStr = StringDecoder.decode("Q0NJQ0M");
        // 360000000 ms is 100 hours. Zero, negative or longer durations return the decoded default
        // text. Example: 3725000 ms gives 3725 s, so seconds 5, minutes 62 % 60 = 2 and hour 1,
        // and the three-field pattern is used.
        if (timeMs > 0 && timeMs < 360000000) {
            long totalSeconds = timeMs / 1000;
            int seconds = (int) (totalSeconds % 60);
            int minute = (int) (totalSeconds / 60 % 60);
            int hour = (int) (totalSeconds / 3600);

            StringBuilder sb = new StringBuilder();
            // The Formatter writes into sb and uses the default locale.
            Formatter formatter = new Formatter(sb, Locale.getDefault());

            if (hour > 0) {
                durationStr = formatter.format(StringDecoder.decode("VhdJVkNBF0lWQ0EX"), hour, minute, seconds).toString();
            } else {
                durationStr = formatter.format(StringDecoder.decode("VkNBF0lWQ0EX"), minute, seconds).toString();
            }
        }
        return durationStr;
    }

    /**
     * 将文本内容转为Json对象
     *
     * @param json 文本内容
     * @return 渠道对象
     */
    public final ChannelInfo parseChannelInfo(String json) {
        // Returns null for empty text, for malformed JSON, or when Gson maps the text to null.
        // Callers treat null as a signal to try the next source.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, new TypeToken<ChannelInfo>() {
            }.getType());
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 手动读取
     */
    public final ChannelInfo loadChannelInfoFromAsset(Context context) {
        //读取渠道文本内容
        String content = readAssetText(context, StringDecoder.decode("EBsSHR0WHxAcHRUaFF0ZABwd"));
        // readAssetText gives null on failure and an empty string for an empty file, and both end
        // here.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        return parseChannelInfo(content);
    }

    /**
     * 读取 Assets目录中的文本文件
     */
    public String readAssetText(Context context, String fileName) {
        InputStream inputStream = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        String res = "";
        try {
            // Lines are joined with no separator, so line breaks are dropped, unlike in
            // readStreamToString.
            inputStream = context.getAssets().open(fileName);
            isr = new InputStreamReader(inputStream);
            br = new BufferedReader(isr);
            String line;
            while ((line = br.readLine()) != null) {
                res += line;
            }
            // Closing the reader chain also closes the asset stream underneath it.
            br.close();
            isr.close();
        } catch (Exception e) {
            e.printStackTrace();

            if (br != null) {
                try {
                    br.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            // Any failure, a missing asset included, makes the result null rather than partial
            // text.
            res = null;
        }
        return res;
    }

    /**
     * 按指定格式舍入
     */
    public double roundDecimal(Double value) {
        // value must be non-null, since unboxing happens before the try. The format uses US symbols
        // whatever the default locale. If the formatted text can't be parsed back, the unrounded
        // value is returned.
        double result = value;
        try {
            DecimalFormat df = new DecimalFormat(StringDecoder.decode("Q11DUw"), DecimalFormatSymbols.getInstance(Locale.US));
            result = Double.parseDouble(df.format(result));
        } catch (RuntimeException e) {
        }
        return result;
    }

    public Spanned toHtmlText(String value) {
        Spanned spanned = null;
        try {
            // Empty input skips HTML parsing. A skipped or failed parse falls back to a plain
            // SpannableString of the raw value, empty for null.
            if (!TextUtils.isEmpty(value)) {
                spanned = Html.fromHtml(value);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (spanned == null) {
            spanned = new SpannableString(value == null ? "" : value);
        }
        return spanned;
    }

    // 截取前 head 个字符并拼接掩码
    public String maskString(String src, int head) {
        String result = src;
        // Null, empty and one-character strings come back unchanged. head must not exceed the
        // length, or substring throws. For length 2 the result is the prefix plus three masks. For
        // longer strings the last character follows the masks: "abcdef" with head 2 becomes "ab",
        // three masks, then "f".
        if (!TextUtils.isEmpty(result) && result.length() != 1) {
            int length = result.length();
            String mask = StringDecoder.decode("WQ");

            if (length <= 2) {
                String prefix = result.substring(0, head);
                result = new StringBuilder(prefix).append(mask).append(mask).append(mask).toString();
            } else {
                String prefix = result.substring(0, head);
                String suffix = result.substring(length - 1, length);
                result = new StringBuilder(prefix).append(mask).append(mask).append(mask).append(suffix).toString();
            }
        }
        return result;
    }

    public int parseInt(String value) {
        // Null, malformed or out-of-range text gives 0 through parseIntOr.
        return parseIntOr(value, 0);
    }

    public int parseIntOr(String value, int defaultValue) {
        int result = defaultValue;
        try {
            // Integer.valueOf throws NumberFormatException for null as well as for malformed or
            // out-of-range text. The stack trace is printed and the default is kept.
            result = Integer.valueOf(value);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    public long parseLong(String value) {
        return StringUtil.parseLongSafe(value);
    }

    public double parseDoubleOr(String value, double defaultValue) {
        double result = defaultValue;
        try {
            // Double.parseDouble throws NullPointerException on null and NumberFormatException on
            // bad text. Both are RuntimeExceptions, so the default is returned.
            result = Double.parseDouble(value);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 格式化数量
     */
    public String formatIntCount(int num, boolean unit) {
        return formatLongCount(num, unit);
    }

    public String formatLongCount(long num, boolean unit) {
        // With unit true, counts up to 10000 are shown as they are. Otherwise, or above that, the
        // count is divided by 10000, rounded by roundDecimal and given a decoded suffix. 25000
        // becomes 2.5 before rounding; with unit false even 500 becomes 0.05.
        if (unit && num <= 10000) {
            return String.valueOf(num);
        }
        return roundDecimal(num / 10000d) + StringDecoder.decode("l8v0");
    }

    public String formatCountString(String count, boolean unit) {
        // Unparsable text counts as 0, which prints as "0" when unit is true.
        return formatIntCount(parseInt(count), unit);
    }

    public Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }

        // Only AppCompatActivity is recognized. Any ContextWrapper is unwrapped, recursively.
        // Any other context yields null.
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }

        return null;
    }

    /**
     * 权限检查
     */
    public boolean hasPermission(Context context, String permissionId) {
        // Any result other than PERMISSION_GRANTED returns false.
        return ContextCompat.checkSelfPermission(context, permissionId) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取需要广告弹窗的类型,1-需要显示全屏广告,2-需要显示插屏广告,3-需要显示开屏广告,0-无需要显示的广告
     * 获取的规则：
     * <p>
     * 1、按广告显示频次依次倒序找还可以显示的广告类型，显示完一次后当倒数-1
     * 2、当频次全部为0时重新初始化广告频次
     *
     * @return 需要广告弹窗的类型
     */
    public int nextAdType() {
        // A refill happens only when all three counters are exactly zero. If the config section is
        // null, the counters stay zero, so every call returns 0 and retries the refill. A negative
        // configured value keeps the counters from all being zero, so no refill happens while the
        // positive ones drain.
        if (fullScreenAdCount == 0 && tableScreenAdCount == 0 && startScreenAdCount == 0) {
            Foreground p = ConfigManager.getInstance().getConfig().getChange_app_ad_config();
            if (p != null) {
                fullScreenAdCount = AppHelper.getInstance().parseInt(p.getFull_screen_ad());
                tableScreenAdCount = AppHelper.getInstance().parseInt(p.getTable_screen_ad());
                startScreenAdCount = AppHelper.getInstance().parseInt(p.getStart_screen_ad());
            }
        }
        //优先展示全屏广告，然后展示插屏广告
        if (fullScreenAdCount > 0) {
            fullScreenAdCount--;
            if (fullScreenAdCount < 0) {
                fullScreenAdCount = 0;
            }
            return 1;
        } else if (tableScreenAdCount > 0) {
            tableScreenAdCount--;
            if (tableScreenAdCount < 0) {
                tableScreenAdCount = 0;
            }
            return 2;
        }
        //最后才展示开屏广告
        else if (startScreenAdCount > 0) {
            startScreenAdCount--;
            if (startScreenAdCount < 0) {
                startScreenAdCount = 0;
            }
            return 3;
        }
        //全部为0的时候不显示
        return 0;
    }

    /**
     * 获取用户安装的非系统程序列表包名
     */
    public List<String> getUserPackageNames() {
        final PackageManager packageManager = App.getInstance().getContext().getPackageManager();
        // Keeps apps without the FLAG_SYSTEM bit. The masked value is either 0 or the flag, and <=
        // 0 keeps only the 0 case.
        List<ApplicationInfo> applicationInfos = packageManager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        List<String> packageNames = new ArrayList<>();

        for (ApplicationInfo info : applicationInfos) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                packageNames.add(info.packageName);
            }
        }
        return packageNames;
    }

    @SuppressLint("HardwareIds")
    public String getImei(Context context) {
        String imei = null;
        try {
            // A null service or any runtime failure is caught and yields null. A denied permission
            // returns null before tm.getDeviceId is reached.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode("AxscHRY"));
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXSE2MjcsIzs8PTYsICcyJzY")) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            imei = tm.getDeviceId();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return imei;
    }

    public final String getAndroidId(Context context) {
        // Reads a Settings.Secure value under a decoded key. Settings.Secure returns null when the
        // value is absent.
        return Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode("Eh0XARwaFywaFw"));
    }
}
