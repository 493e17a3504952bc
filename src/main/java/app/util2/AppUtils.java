/*
 * Groups Android helper methods behind a lazily created shared instance. Several methods get a
 * Context through getCurrentApplication, which resolves it by reflection from class and method
 * names decoded at runtime by StringDecoder. The network checks build on hasPermission and on each
 * other: fallbackIfMobile calls isMobileDataAllowed, which combines isNetworkUsable and
 * isWifiConnected. Methods that catch failures print them and return a fallback such as null, 0 or
 * false instead of throwing.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.util.Formatter;
import java.util.Locale;

import strings.codec.StringDecoder;

public class AppUtils {

	public static AppUtils instance;
	
	/**
	 * Creates the single shared instance on first call while holding the class lock, and returns
	 * the same object afterwards.
	 */
	public static AppUtils getInstance() {
		synchronized (AppUtils.class) {
			synchronized (AppUtils.class) {
				if (instance == null) {
					instance = new AppUtils();
				}
			}
		}
		return instance;
	}
	
	public float scaleByDensity(Context context, float value) {
        return value * context.getApplicationContext().getResources().getDisplayMetrics().density;
    }
    
    public int dpToPixels(float value) {
        // Scales by density with the reflectively found Context, then adds 0.5 so the int cast
        // rounds to nearest: density 2.75 and value 10 give 27.5 + 0.5 = 28.
        return (int) (scaleByDensity(getInstance().getCurrentApplication(), value) + 0.5f);
    }

    public boolean hasPermission(Context ctx, String permission) {
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        PackageManager packageManager = ctx.getPackageManager();
        try {
            // requestedPermissions lists what the package declares, so this reports a declared
            // permission even when it has not been granted.
            PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = packageInfo.requestedPermissions;
            if (permissions != null && permissions.length > 0) {
                for (String p : permissions) {
                    if (p.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return false;
    }

    public Activity getActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // Unwraps theme wrappers one base context at a time until an Activity appears; any other
        // kind of Context ends the search with null.
        if (context instanceof ContextThemeWrapper) {
            return getActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }
    public Context getCurrentApplication() {
        Context context = null;
        Class<?> activityThread = null;
        try {
            // Loads a class by decoded name, calls a method on it with no arguments, then calls a
            // second decoded method on the result to get the Context; any exception leaves context
            // null.
            activityThread = Class.forName(StringDecoder.decode("Eh0XARwaF10SAwNdMhAHGgUaBwonGwEWEhc"));
            Method method = activityThread.getMethod(StringDecoder.decode("EAYBARYdBzIQBxoFGgcKJxsBFhIX"));
            Object activityThreadInstance = method.invoke(activityThread);
            method = activityThreadInstance.getClass().getMethod(StringDecoder.decode("FBYHMgMDHxoQEgcaHB0"));
            context = (Context) method.invoke(activityThreadInstance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context;
    }

    public int getStatusBarHeight(Context context){
        int statusBarHeight = 0;
        try {
            // Instantiates a class by decoded name, reads an int field from it, and uses that
            // value as a dimension resource id; any failure leaves the height at 0.
            Class<?> clazz = Class.forName(StringDecoder.decode("EBweXRIdFwEcGhddGh0HFgEdEh9dIVcXGh4WHQ"));
            Object object = clazz.newInstance();
            int height = (Integer) clazz.getField(StringDecoder.decode("AAcSBwYALBESASwbFhoUGwc")).get(object);
            statusBarHeight = context.getResources().getDimensionPixelSize(height);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public boolean isNetworkUsable() {
        Context context = getCurrentApplication();
        // Returns true when the Context is null or the decoded permission is not declared;
        // otherwise true only for an active mobile or Wi-Fi network.
        if (context != null && hasPermission(
                getCurrentApplication(), StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXTIwMDYgICw9NickPCE4LCAnMic2"))) {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode("EBwdHRYQBxoFGgcK"))).getActiveNetworkInfo();
            if (networkInfo == null || !(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE || networkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
                return false;
            }
        }
        return true;
    }

    public boolean isMobileDataAllowed(Context context) {
        return isNetworkUsable() && !isWifiConnected(context);
    }

    public boolean isWifiConnected(Context context) {
        // When the decoded permission is not declared this returns true, so isMobileDataAllowed
        // then returns false.
        if (hasPermission(getCurrentApplication(), StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXTIwMDYgICw9NickPCE4LCAnMic2"))) {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode("EBwdHRYQBxoFGgcK"))).getActiveNetworkInfo();
            // Returns false when there is no active network or when the active network is not
            // Wi-Fi.
            if (networkInfo == null || !(networkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
                return false;
            }
            return true;
        }
        return true;
    }

    public boolean fallbackIfMobile(boolean defaultFalse) {
        Context context = getCurrentApplication();
        // Returns the argument only when the network is usable and not Wi-Fi; in every other case
        // it returns true.
        if (isMobileDataAllowed(context)) {
            return defaultFalse;
        }
        return true;
    }

    public int parseIntOrZero(String value) {
        // Delegates with a fallback of 0, so empty, null and malformed text all give 0.
        return parseIntOr(value, 0);
    }

    public int parseIntOr(String value, int defaultValue) {
        // Only empty or null input returns the fallback defaultValue. Malformed text returns 0:
        // parseIntOr("x", 5) gives 0.
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            defaultValue = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            defaultValue = 0;
        }
        return defaultValue;
    }

    public void removeFromParent(View view) {
        // Detaches only from a ViewGroup parent; a failing removeView is printed and the view
        // stays where it was.
        if (view != null && view.getParent() != null && (view.getParent() instanceof ViewGroup)) {
            try {
                ((ViewGroup) view.getParent()).removeView(view);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public String formatDuration(long duration) {
        // Accepts only 1 ms up to just under 24 hours, then drops the milliseconds: 3,725,000 ms
        // gives 3725 s, so hours 1, min 2, sec 5, and the three-value pattern is used.
        if (duration > 0 && duration < 86400000) {
            long seconds = duration / 1000;   // ignore msecs
            int sec = (int) (seconds % 60);
            int min = (int) ((seconds / 60) % 60);
            int hours = (int) (seconds / 3600);
            StringBuilder f = new StringBuilder();
            Formatter formatter = new Formatter(f, Locale.getDefault());
            if (hours > 0) {
                return formatter.format(StringDecoder.decode("VhdJVkNBF0lWQ0EX"), hours, min, sec).toString();
            }
            else {
                return formatter.format(StringDecoder.decode("VkNBF0lWQ0EX"), min, sec).toString();
            }
        }
        // Zero, negative and values of 24 hours or more all return this fixed decoded string.
        return StringDecoder.decode("Q0NJQ0M");
    }
	
}
