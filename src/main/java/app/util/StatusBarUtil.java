/*
 * Switches an activity's status bar between light and dark content, and picks a technique at run
 * time. setStatusBarDarkMode is the entry point. It first checks Build for a method, then looks
 * for keys in a properties file under the system root directory, then compares the manufacturer to
 * a decoded name, and otherwise uses plain visibility flags. Each branch either writes window
 * flags through reflection or sets decor view visibility flags. Two branches also reset the
 * content view's padding, and one of them reads the shared static bottomPadding.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

import strings.codec.StringDecoder;

public class StatusBarUtil {

    /**
     * Pixel value that setStatusBarModeByRom applies as the content view's bottom padding; it is 0
     * unless a caller changes it first.
     */
    public static int bottomPadding = 0;

    // Properties file loaded from the system root directory
    public static class RomProperties {
        public final Properties props;

        public RomProperties() throws IOException {
            props = new Properties();
            // The decoded file name is resolved against the system root directory. A missing or
            // unreadable file makes the constructor throw IOException, and the finally block still
            // closes the stream when load fails.
            FileInputStream in = new FileInputStream(new File(
                    Environment.getRootDirectory(), StringDecoder.decode("EQYaHxddAwEcAw")));
            try {
                props.load(in);
            } finally {
                in.close();
            }
        }

        public static RomProperties create() throws IOException {
            return new RomProperties();
        }

        public String getProperty(String name, String defaultValue) {
            return props.getProperty(name, defaultValue);
        }
    }

    /**
     * getMethod throws rather than returning null when no public method has that name, so the
     * empty catch is what yields false.
     */
    public static boolean hasBuildMethod() {
        boolean result = false;
        try {
            Method method = Build.class.getMethod(StringDecoder.decode("GxIAIB4SAQcxEgE"));
            if (method != null) {
                result = true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * True when any of three decoded keys exists in the properties file, and false when the file
     * cannot be read. Each call builds a new RomProperties, so the file is read again every time.
     */
    public static boolean hasRomProperty() {
        String firstKey = StringDecoder.decode("ARxdHhoGGl0GGl0FFgEAGhwdXRAcFxY");
        String secondKey = StringDecoder.decode("ARxdHhoGGl0GGl0FFgEAGhwdXR0SHhY");
        String thirdKey = StringDecoder.decode("ARxdHhoGGl0aHQcWAR0SH10ABxwBEhQW");
        try {
            RomProperties romProperties = RomProperties.create();
            return (romProperties.getProperty(firstKey, null) != null
                    || romProperties.getProperty(secondKey, null) != null
                    || romProperties.getProperty(thirdKey, null) != null);
        } catch (final IOException e) {
            return false;
        }
    }

    /**
     * From API 23 the visibility flags are replaced outright, not merged. false gives
     * LAYOUT_STABLE with LAYOUT_FULLSCREEN, and true gives LAYOUT_FULLSCREEN with
     * LIGHT_STATUS_BAR.
     */
    public static void setStatusBarModeByRom(Activity activity, boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            StatusBarUtil.setWindowFlagsByReflection(lightStatusBar, activity);
        }
        else {
            if (!lightStatusBar) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // Zeroes left, top and right padding and applies bottomPadding, which replaces any
            // padding set earlier.
            contentView.setPadding(0, 0, 0, bottomPadding);
        }
    }

    /**
     * Reads a public static int from a decoded class, then calls a decoded two-int method on the
     * window with (value, mask). Because the mask is that same flag, only that bit changes: it is
     * set for true and cleared for false. Reflection errors are printed and ignored.
     */
    public static void setWindowFlagsByReflection(boolean lightStatusBar, Activity activity) {
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName(StringDecoder.decode("Eh0XARwaF10FGhYEXT4aBhokGh0XHAQ-Eh0SFBYBVz8SChwGByMSARIeAA"));
            Field field = layoutParams.getField(StringDecoder.decode("NisnITIsNT8yNCwgJzInJiAsMTIhLDcyITgsPjw3Ng"));
            int flag = field.getInt(layoutParams);
            Method flagMethod = clazz.getMethod(StringDecoder.decode("ABYHNgsHARI1HxIUAA"),
                    Integer.TYPE, Integer.TYPE);
            flagMethod.invoke(activity.getWindow(),lightStatusBar ? flag : 0, flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first check that matches wins, so later branches never run on a device that passes an
     * earlier one. darkMode is passed unchanged as each helper's lightStatusBar argument.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static void setStatusBarDarkMode(boolean darkMode, Activity activity) {
        if (hasBuildMethod()) {
            StatusBarUtil.setLayoutParamFlag(darkMode, activity);
        }
        else if (hasRomProperty()) {
            StatusBarUtil.setStatusBarModeByRom(activity, darkMode);
        }
        else if (Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("PCMjPA"))) {
            StatusBarUtil.setLightStatusBarFlag(darkMode, activity);
        }
        else {
            StatusBarUtil.setStatusBarLightFallback(activity, darkMode);
        }
    }

    /**
     * Flips a single bit in the current visibility flags, so the other flags are kept. API 23 and
     * up uses the framework constant, API 21 and 22 toggle the literal 0x10, and below that the
     * flags are written back unchanged.
     */
    public static void setLightStatusBarFlag(boolean lightStatusBar, Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flag = window.getDecorView().getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (lightStatusBar) {
                flag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            else {
                flag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (lightStatusBar) {
                flag |= 0x10;
            }
            else {
                flag &= ~0x10;
            }
        }
        window.getDecorView().setSystemUiVisibility(flag);
    }

    /**
     * Reads a mask from one declared field and a flag word from another, both on the window's
     * attributes, then sets or clears the mask and calls setAttributes so the window applies the
     * change. Example: flags 0b0100 with mask 0b0001 become 0b0101 for true and stay 0b0100 for
     * false.
     */
    public static void setLayoutParamFlag(boolean lightStatusBar, Activity activity) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        try {
            Class<?> layoutParams = Class.forName(StringDecoder.decode("Eh0XARwaF10FGhYEXSQaHRccBD4SHRIUFgFXPxIKHAYHIxIBEh4A"));
            Field field = layoutParams.getDeclaredField(StringDecoder.decode("PjY6KSYsNT8yNCw3MiE4LCAnMicmICwxMiEsOjA8PQ"));
            int bits = field.getInt(attributes);
            field = layoutParams.getDeclaredField(StringDecoder.decode("HhYaCQY1HxIUAA"));
            field.setAccessible(true);
            int curFlag = field.getInt(attributes);
            if (lightStatusBar) {
                curFlag |= bits;
            }
            else {
                curFlag &= ~bits;
            }
            field.set(attributes, curFlag);
            activity.getWindow().setAttributes(attributes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For true, flags change only on API 23 and up. For false, LAYOUT_STABLE with
     * LAYOUT_FULLSCREEN is set at any API level. Padding goes to zero on all sides and ignores
     * bottomPadding.
     */
    public static void setStatusBarLightFallback(Activity activity, boolean lightStatusBar) {
        if (lightStatusBar) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        View contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.setPadding(0, 0, 0, 0);
    }
}
