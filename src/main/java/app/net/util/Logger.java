/*
 * Wraps Android's Log and drops every message while the static enabled flag is false. info and
 * logAtLevel share one decoded tag, while debug takes the caller's tag.
 */
package app.net.util;

import android.util.Log;

import strings.codec.StringDecoder;

public class Logger {

    public static boolean enabled = true;

    public static void debug(String tag, String text){
        if (!enabled) return;
        Log.d(tag, text);
    }

    public static void info(String message){
        if (!enabled) return;
        String tag = StringDecoder.decode("GwcHA15N");
        Log.i(tag, message);
    }

    public static void logAtLevel(String message, int level){
        if (!enabled) return;
        String tag = StringDecoder.decode("GwcHA15N");
        // Levels 0–4 map to verbose, debug, info, warn and error; any other level is silently
        // dropped.
        switch(level){
            case 0:
                Log.v(tag, message);
                return;
            case 1:
                Log.d(tag, message);
                return;
            case 2:
                Log.i(tag, message);
                return;
            case 3:
                Log.w(tag, message);
                return;
            case 4:
                Log.e(tag, message);
                return;
            default:
                return;
        }
    }

    /**
     * RequestUtils.newClientBuilder also reads this flag, so changing it alters the proxy setting
     * of client builders created afterwards.
     */
    public static void setEnabled(boolean enabled){
        Logger.enabled = enabled;
    }
}
