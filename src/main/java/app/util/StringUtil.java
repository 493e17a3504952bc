/*
 * Static helpers for text and numbers: lenient parsing, count formatting, masking, query string
 * splitting, HTML conversion, a clipboard copy and a network check. The parsers print the
 * exception on bad text and return 0 or a default the caller gives. formatCount uses roundDouble,
 * formatCountString uses parseIntSafe, and parseIntSafe goes through parseIntOr.
 */
package app.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.android.media.App;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import strings.codec.StringDecoder;

public class StringUtil {

    static {
        DecimalFormat format = new DecimalFormat();
    }


    /**
     * True only when an active network is reported and marked available. A null service, a null
     * network or any exception gives false.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) App.getInstance().getSystemService(StringDecoder.decode("EBwdHRYQBxoFGgcK"));
        try {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable()) {
                return true;
            }
        }
        catch (Exception e) {
        }
        return false;
    }

    /**
     * With wordStr true, counts up to 10000 come back as plain digits. Otherwise the count is
     * divided by 10000, rounded, converted with Java's double-to-string and given a decoded
     * suffix. For example, 20000 gives "2.0" followed by the suffix.
     */
    public static String formatCount(long anInt, boolean wordStr) {
        if (wordStr && anInt <= 10000) {
            return String.valueOf(anInt);
        }
        else {
            return roundDouble(((double) anInt / 10000d)) + StringDecoder.decode("l8v0");
        }
    }

    /**
     * Null or empty text is not copied and returns false. Runtime failures, including a null
     * service, are printed and also return false.
     */
    public static boolean copyToClipboard(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            try {
                ClipboardManager copy = (ClipboardManager) context.getSystemService(StringDecoder.decode("EB8aAxEcEgEX"));
                copy.setText(text);
                return true;
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Gives a value in the inclusive range min to max; for example, 3 and 5 become nextInt(3) plus
     * 3. max must not be below min, because nextInt rejects a bound of zero or less.
     */
    public static int randomInt(int min, int max) {
        Random rand = new Random();
        return rand.nextInt(max - min + 1) + min;
    }

    /**
     * Empty input gives an empty span. If Html.fromHtml throws, the raw text is wrapped without
     * parsing.
     */
    public static Spanned fromHtml(String content) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        try {
            return Html.fromHtml(content);
        } catch (Throwable e) {
            e.printStackTrace();
            return new SpannableString(content);
        }
    }

    /**
     * Returns null for empty input, otherwise a map that may be empty. The text is split on a
     * decoded regex, and only an exactly two-part result with a non-blank second part goes on.
     * Each piece of that part must contain a decoded delimiter: a trailing delimiter maps the key
     * to "", a blank key is skipped, and more than two pieces are dropped. A later duplicate
     * overwrites an earlier one.
     */
    public static Map<String, String> parseParams(String query) {
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        String limitSymbol = StringDecoder.decode("TA");
        String finalQueryStr = null;
        if (query.contains(limitSymbol)) {
            // Starts one character before the last separator; Math.max keeps the index at 0 when
            // the separator comes first.
            finalQueryStr = query.substring(Math.max(0, query.lastIndexOf(limitSymbol) - 1), query.length());
        }
        else {
            finalQueryStr = query;
        }
        Map<String, String> keyValueMap = new HashMap<String, String>();
        String[] urlParts = finalQueryStr.split(StringDecoder.decode("KEwu"));
        if (urlParts.length == 2 && !("".equals(urlParts[1].trim()))) {
            String queryStr = urlParts[1];
            String[] params = queryStr.split(StringDecoder.decode("VQ"));
            if (params != null && params.length != 0) {
                for (int i = 0; i < params.length; i++) {
                    if (params[i] != null) {
                        String param = params[i].trim();
                        limitSymbol = StringDecoder.decode("Tg");
                        if (param.contains(limitSymbol)) {
                            String[] keyValue = params[i].split(limitSymbol);
                            if (keyValue.length == 1) {
                                keyValueMap.put(keyValue[0], "");
                            }
                            else if (keyValue.length == 2) {
                                if ("".equals(keyValue[0].trim())) {
                                    continue;
                                }
                                String key = keyValue[0];
                                String value = keyValue[1];
                                keyValueMap.put(key, value);
                            }
                        }
                    }
                }
            }
        }
        return keyValueMap;
    }

    /**
     * null also returns defaultValue, because parseDouble throws NullPointerException, a
     * RuntimeException.
     */
    public static double parseDoubleOr(String content, double defaultValue) {
        double value = 0;
        try {
            value = Double.parseDouble(content);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return defaultValue;
        }
        return value;
    }

    public static float parseFloatSafe(String content) {
        float value = 0;
        try {
            value = Float.parseFloat(content);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static double roundDouble(Double doubleValue) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat(StringDecoder.decode("Q11DUw"), DecimalFormatSymbols.getInstance(Locale.US));
            // The format uses US symbols whatever the default locale. The formatted text is parsed
            // back to a double. Any failure returns the unrounded input.
            return Double.parseDouble(decimalFormat.format(doubleValue));
        } catch (RuntimeException e) {
        }
        return doubleValue;
    }

    /**
     * Null or empty gives 0 without a log, and other bad text is printed and also gives 0. A
     * result of 0 therefore cannot be told apart from a failure.
     */
    public static long parseLongSafe(String content) {
        if (!TextUtils.isEmpty(content)) {
            try {
                return Long.parseLong(content);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static int parseIntSafe(String content) {
        return parseIntOr(content, 0);
    }

    /**
     * For example, "12a" with default 5 prints the error and returns 5.
     */
    public static int parseIntOr(String content, int defaultValue) {
        if (TextUtils.isEmpty(content)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(content);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static String longToString(long msgId) {
        String msgIdStr = "";
        try {
            msgIdStr = String.valueOf(msgId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            msgIdStr += msgId;
        }
        return msgIdStr;
    }

    /**
     * Unparseable text counts as 0. With wordStr false this becomes "0.0" plus the suffix.
     */
    public static String formatCountString(String countStr, boolean wordStr) {
        int count = parseIntSafe(countStr);
        return formatCount(count, wordStr);
    }

    /**
     * Returns null, empty or one-character input unchanged. headCount must lie between 0 and the
     * length, or substring throws. A two-character input with headCount 1 gives its first
     * character and three mask symbols, with no tail.
     */
    public static String maskString(String inputStr, int headCount) {
        if (TextUtils.isEmpty(inputStr) || inputStr.length() == 1) {
            return inputStr;
        }
        int mRealCount = inputStr.length();
        String maskSymbol = StringDecoder.decode("WQ");
        if (mRealCount <= 2) {
            String head = inputStr.substring(0, headCount);
            return new StringBuilder(head).append(maskSymbol).append(maskSymbol).append(maskSymbol).toString();
        }
        else {
            String head = inputStr.substring(0, headCount);
            // This keeps only the last character. For example, "abcdef" with headCount 1
            // gives "a", three mask symbols, then "f".
            String tail = inputStr.substring(mRealCount - 1, mRealCount);
            return new StringBuilder(head).append(maskSymbol).append(maskSymbol).append(maskSymbol).append(tail).toString();
        }
    }

    /**
     * Joins the current time, formatted by one decoded pattern in the default locale, with a
     * decoded separator and timeStr, then parses the result with a second pattern. Returns epoch
     * milliseconds, or 0 for empty input or a ParseException.
     */
    public static long parseTimestamp(String timeStr) {
        if (TextUtils.isEmpty(timeStr)) {
            return 0;
        }
        String curTimeStr = new SimpleDateFormat(StringDecoder.decode("CgoKCl4-Pl4XFw")).format(new Date(System.currentTimeMillis()));
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("CgoKCl4-Pl4XF1M7O0keHkkAAA"));
        try {
            Date date = dateFormat.parse(curTimeStr + StringDecoder.decode("Uw") + timeStr);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
