/*
 * Builds a device fingerprint once and caches it. collectDeviceInfo gathers build fields,
 * identifiers from IdProvider and Orange, boot time, storage and memory sizes, a stored eGid and
 * the package name into a JSONObject under numbered keys. It adds a CRC32 over those values,
 * passes the JSON bytes to Orange.getMagicWrapper, and stores the Base64, URL-encoded output. A
 * ReentrantLock guards the cache, so concurrent callers wait while the first builds it. The static
 * collectSerial flag, cleared by applyConfig, makes getSerialNumber return a constant, and
 * sessionGid must be set through setSessionGid before collecting if the eGid lookup is to use it.
 */
package com.velbeno.kuaishou.addfp.android.device;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.velbeno.kuaishou.addfp.KWEGIDDFP;
import com.velbeno.kuaishou.addfp.ResponseDfpCallback;
import com.velbeno.kuaishou.addfp.android.Orange;
import com.velbeno.kuaishou.addfp.android.device2.FpUtils;
import com.velbeno.kuaishou.addfp.android.device2.IdProvider;
import com.velbeno.kuaishou.addfp.device.system.DeviceProbe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.CRC32;

import strings.codec.StringDecoder;

import org.json.JSONObject;

public class DeviceInfoCollector {
    /**
     * Static, so it applies to every instance. It starts true, and only applyConfig changes it,
     * and only to false; nothing here sets it back.
     */
    public static boolean collectSerial = true;
    public String sessionGid;
    /**
     * Empty means not built yet. collectDeviceInfo returns any non-empty value as it is, including
     * the value stored after a failure, so a failed build is not retried while that value is
     * non-empty.
     */
    public String cachedResult = "";
    /**
     * Held across the cache check and the whole build, so two threads calling collectDeviceInfo at
     * once cannot both collect.
     */
    public ReentrantLock lock = new ReentrantLock();

    public DeviceInfoCollector() {
    }

    public static DeviceInfoCollector getInstance() {
        // Returns the shared instance from DeviceInfoHolder, which is the object whose sessionGid
        // collectDeviceInfo reads.
        return DeviceInfoHolder.INSTANCE;
    }

    public static String sanitize(String value) {
        // Empty or null input maps to a constant placeholder. Otherwise two decoded substrings are
        // removed, the same two that collectDeviceInfo strips from the package name.
        return TextUtils.isEmpty(value) ? StringDecoder.decode("OCQ2LD0") : value.replace(StringDecoder.decode("Tg"), "").replace(StringDecoder.decode("VQ"), "");
    }

    /**
     * Sources are tried in a fixed order: the static flag, the file (before API 26), Orange
     * (unless the model test on API 29+ skips it), Build.getSerial() with permission from API 26,
     * Build.SERIAL, and finally the placeholder. Any throwable drops straight to the placeholder.
     */
    public static String getSerialNumber(Context context) {
        if (!collectSerial) {
            return StringDecoder.decode("OCQ2LD0jPQ");
        }
        try {
            boolean oreoOrLater;
            try {
                oreoOrLater = Build.VERSION.SDK_INT >= 26;
            } catch (Throwable th) {
                th.printStackTrace();
                oreoOrLater = false;
            }
            // Before Android O the serial is first read from a file
            if (!oreoOrLater) {
                String fileSerial = readSerialFromFile();
                if (!TextUtils.isEmpty(fileSerial)) {
                    return fileSerial;
                }
            }
            boolean skipOrange = false;
            if (Build.VERSION.SDK_INT >= 29) {
                String model = Build.MODEL;
                if (!TextUtils.isEmpty(model) && model.toLowerCase().contains(StringDecoder.decode("ARYXHho")) && model.toLowerCase().contains(StringDecoder.decode("HRwHFlNE"))) {
                    skipOrange = true;
                }
            }
            if (!skipOrange) {
                String orangeSerial = Orange.getInstance().gSer();
                if (!TextUtils.isEmpty(orangeSerial) && !orangeSerial.startsWith(StringDecoder.decode("OCQ2"))) {
                    return orangeSerial;
                }
            }
            // The loop below runs over this one-element array. checkPermission returning -1
            // (PackageManager.PERMISSION_DENIED) or throwing both count as not granted.
            String[] permissions = {StringDecoder.decode("Eh0XARwaF10DFgEeGgAAGhwdXSE2MjcsIzs8PTYsICcyJzY")};
            boolean granted = true;
            for (int i = 0; i < 1; i++) {
                try {
                    if (context.checkPermission(permissions[i], android.os.Process.myPid(), android.os.Process.myUid()) == -1) {
                        granted = false;
                        break;
                    }
                } catch (Throwable th) {
                    granted = false;
                    break;
                }
            }
            // Results equal to this value are treated as no serial, both from Build.getSerial()
            // and from Build.SERIAL.
            String invalidSerial = StringDecoder.decode("Bh0YHRwEHQ");
            // Build.getSerial() exists only from API 26 and throws without the permission, so both
            // conditions are required. Any throw still lands in the outer catch and yields the
            // placeholder.
            if (granted && oreoOrLater) {
                String serial = Build.getSerial();
                if (!TextUtils.isEmpty(serial) && !serial.equals(invalidSerial)) {
                    return serial;
                }
            }
            String legacySerial = Build.SERIAL;
            if (!TextUtils.isEmpty(legacySerial) && !legacySerial.equals(invalidSerial)) {
                return legacySerial;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return StringDecoder.decode("OCQ2LD0");
    }

    /**
     * Returns the trimmed first line of the file, or null when the file is missing, the first line
     * is empty or null, or reading throws. The reader is closed in finally on every path.
     */
    public static String readSerialFromFile() {
        BufferedReader bufferedReader = null;
        try {
            File file = new File(StringDecoder.decode("XAAKAFwQHxIAAFwSHRcBHBoXLAYAEVwSHRcBHBoXQ1waIBYBGhIf"));
            if (file.exists()) {
                bufferedReader = new BufferedReader(new FileReader(file));
                String readLine = bufferedReader.readLine();
                if (!TextUtils.isEmpty(readLine)) {
                    return readLine.trim();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Iterates all keys but reacts to one. It clears collectSerial only when that key's optInt
     * value is 0, so a missing value or one that does not parse as a number (default 1) leaves the
     * flag unchanged.
     */
    public static void applyConfig(JSONObject jsonObject) {
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (StringDecoder.decode("RUc").equals(key) && jsonObject.optInt(key, 1) == 0) {
                    collectSerial = false;
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Steps run in a fixed order under the lock. First the cache check, then field collection,
     * then the CRC over the collected fields, then wrapping and encoding. Any throwable in that
     * block stores the failure value and reports it through responseDfpCallback.onFailed with code
     * -1 and the stack trace text.
     */
    public String collectDeviceInfo(Context context, ResponseDfpCallback responseDfpCallback, boolean retryOaid) {
        String separator = StringDecoder.decode("Uw");
        String unavailableValue = StringDecoder.decode("OCQ2LD0jPQ");
        String checksumPrefix = StringDecoder.decode("MjcsMj03");
        String checksumKey = StringDecoder.decode("GEJH");
        String emptyValue = StringDecoder.decode("OCQ2LD0");
        String errorValue = StringDecoder.decode("OCQ2LCM2");
        long currentTimeMillis = System.currentTimeMillis();
        this.lock.lock();
        try {
            if (!TextUtils.isEmpty(this.cachedResult)) {
                return this.cachedResult;
            }
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode("GEFA"), FpUtils.defaultIfEmpty(sanitize(Build.MANUFACTURER)));
            json.put(StringDecoder.decode("GEVC"), FpUtils.defaultIfEmpty(sanitize(Build.BRAND)));
            json.put(StringDecoder.decode("GEFE"), FpUtils.defaultIfEmpty(sanitize(Build.MODEL)));
            json.put(StringDecoder.decode("GEVH"), FpUtils.defaultIfEmpty(getSerialNumber(context)));
            json.put(StringDecoder.decode("GEBC"), FpUtils.defaultIfEmpty(IdProvider.getTertiaryId(false)));
            json.put(StringDecoder.decode("GEJCRA"), FpUtils.defaultIfEmpty(IdProvider.getTertiaryId(true)));
            json.put(StringDecoder.decode("GEVF"), FpUtils.defaultIfEmpty(IdProvider.getPrimaryId(false)));
            json.put(StringDecoder.decode("GEJCRQ"), FpUtils.defaultIfEmpty(IdProvider.getPrimaryId(true)));
            // Wall-clock time of the last boot
            long bootTime = 0;
            try {
                // Current wall-clock time minus time since boot. For example, 1,000,000,000,000 ms
                // minus 3,600,000 ms (one hour up) gives 999,996,400,000. If this throws, 0 is
                // stored.
                bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            json.put(StringDecoder.decode("GEBK"), FpUtils.defaultIfEmpty(Long.toString(bootTime)));
            // Two Base64 strings are decoded and each is passed to FpUtils.detectSource, and the
            // two results fill two separate fields.
            String firstDecoded = new String(Base64.decode(StringDecoder.decode("KkE1QzowSgkWKz4FKTQlQRIkPR8QCkoJEUE-BD9APR8QHh8bETVKBhckQhopKzpO"), 0));
            json.put(StringDecoder.decode("GEJDQg"), FpUtils.defaultIfEmpty(FpUtils.detectSource(firstDecoded)));
            json.put(StringDecoder.decode("GEJDQQ"), FpUtils.defaultIfEmpty(FpUtils.detectSource(new String(Base64.decode(StringDecoder.decode("KkE1QzowSgQQHkoZP0A9RhAKSgEpKzkGKSQEBRAeNQYpNEoHP0E5BRFAIRUSJCJO"), 0)))));
            json.put(StringDecoder.decode("GEZE"), FpUtils.defaultIfEmpty(IdProvider.getSecondaryId(false)));
            json.put(StringDecoder.decode("GEJCSw"), FpUtils.defaultIfEmpty(IdProvider.getSecondaryId(true)));
            json.put(StringDecoder.decode("GEVL"), FpUtils.defaultIfEmpty(IdProvider.getIccIdValue(false)));
            json.put(StringDecoder.decode("GEJBQw"), FpUtils.defaultIfEmpty(IdProvider.getIccIdValue(true)));
            json.put(StringDecoder.decode("GEJDRg"), FpUtils.defaultIfEmpty(Orange.getInstance().gRdi()));
            String eGidLocal;
            try {
                // Goes through getInstance(), not this, so the gid comes from the shared instance.
                // An unset gid gives getSessionGid's placeholder. An empty lookup result maps to
                // emptyValue, and a throw maps to errorValue.
                String currentGid = getInstance().getSessionGid();
                eGidLocal = KWEGIDDFP.instance().getEGidLocal(context, currentGid, false);
                if (TextUtils.isEmpty(eGidLocal)) {
                    eGidLocal = emptyValue;
                }
            } catch (Throwable th) {
                th.printStackTrace();
                eGidLocal = errorValue;
            }
            json.put(StringDecoder.decode("GEtA"), FpUtils.defaultIfEmpty(eGidLocal));
            json.put(StringDecoder.decode("GEtF"), FpUtils.defaultIfEmpty(DeviceProbe.buildDeviceInfoJson(context)));
            String packageName;
            try {
                // Same substring removal as sanitize, but without its empty check. A throw here
                // stores errorValue instead of aborting the build.
                packageName = context.getPackageName().replace(StringDecoder.decode("Tg"), "").replace(StringDecoder.decode("VQ"), "");
            } catch (Throwable th) {
                th.printStackTrace();
                packageName = errorValue;
            }
            json.put(StringDecoder.decode("GEA"), FpUtils.defaultIfEmpty(packageName));
            json.put(StringDecoder.decode("GEJDSg"), FpUtils.defaultIfEmpty(Orange.getInstance().gProps()));
            json.put(StringDecoder.decode("GEBF"), FpUtils.defaultIfEmpty(StringDecoder.decode("Ql1AXUZdSkJdREYVQBVGR0c")));
            // Puts the checksum key in place before hashing, so the field exists even if the CRC
            // step below throws. The final value replaces it.
            json.put(checksumKey, FpUtils.defaultIfEmpty(checksumPrefix));
            // Total size of the data partition
            long totalStorage = 0;
            try {
                File dataDirectory = Environment.getDataDirectory();
                StatFs statFs = new StatFs(dataDirectory.getPath());
                long blockSize = statFs.getBlockSize();
                // getBlockCount() is an int but blockSize is a long, so the product is computed in
                // long. For example, 1,000,000 blocks of 4096 bytes gives 4,096,000,000. Any
                // failure silently leaves 0.
                totalStorage = statFs.getBlockCount() * blockSize;
            } catch (Throwable ignored) {
            }
            json.put(StringDecoder.decode("GEY"), FpUtils.defaultIfEmpty(Long.toString(totalStorage)));
            long totalMemory = 0;
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(StringDecoder.decode("XAMBHBBcHhYeGh0VHA")), 8192);
                // Takes the second token of the first line of the file and multiplies it by 1024.
                // For example, 3900000 becomes 3,993,600,000. Any failure, including a short line,
                // leaves 0.
                totalMemory = 1024 * Long.parseLong(bufferedReader.readLine().split(StringDecoder.decode("LwBY"))[1]);
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            json.put(StringDecoder.decode("GEdF"), FpUtils.defaultIfEmpty(Long.toString(totalMemory)));
            json.put(StringDecoder.decode("GEJCQw"), FpUtils.defaultIfEmpty(Orange.getInstance().gKpsd()));
            json.put(StringDecoder.decode("GEJCQg"), FpUtils.defaultIfEmpty(unavailableValue));
            json.put(StringDecoder.decode("GEJCQA"), FpUtils.defaultIfEmpty(Orange.getInstance().gManu(context, DeviceProbe.getRomBrand())));
            json.put(StringDecoder.decode("GEJCRg"), FpUtils.defaultIfEmpty(IdProvider.getOaidValue(true)));
            String oaid = IdProvider.getOaidValue(false);
            // A retry happens only when the caller asks for it and the first value starts with the
            // decoded prefix but differs from unavailableValue. Otherwise the first value is
            // stored as is.
            if (retryOaid && !oaid.equals(unavailableValue) && oaid.startsWith(StringDecoder.decode("OCQ2"))) {
                // Wait briefly before querying again
                if (Build.VERSION.SDK_INT >= 29) {
                    try {
                        // The latch is local and never counted down, so this always waits the full
                        // 1000 ms unless interrupted. Below API 29 the second query follows
                        // immediately.
                        new CountDownLatch(1).await(1000, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                oaid = IdProvider.getOaidValue(false);
            }
            json.put(StringDecoder.decode("GEpE"), FpUtils.defaultIfEmpty(oaid));
            // Checksum over all collected fields
            try {
                CRC32 crc32 = new CRC32();
                // Keys are formed from the decoded prefix plus 1 through 120 and hashed in that
                // numeric order, regardless of insertion order. Absent keys are skipped. The bytes
                // come from String.getBytes() in the platform default charset.
                for (int i = 1; i <= 120; i++) {
                    String key = StringDecoder.decode("GA") + i;
                    if (json.has(key)) {
                        crc32.update(json.optString(key).getBytes());
                    }
                }
                String checksum = String.valueOf(crc32.getValue());
                // Replaces the placeholder with the prefix, a decoded separator and the unsigned
                // CRC32 value as a decimal string.
                json.put(checksumKey, FpUtils.defaultIfEmpty(checksumPrefix + StringDecoder.decode("SQ") + checksum));
            } catch (Throwable th) {
                th.printStackTrace();
            }
            new StringBuilder(StringDecoder.decode("HhoeGlNJ")).append(json.toString()).append(separator).append(json.toString().getBytes().length).append(separator).append(System.currentTimeMillis() - currentTimeMillis);
            // The wrapped bytes come from the JSON text, so the checksum field above is part of
            // the input.
            byte[] magicWrapper = Orange.getInstance().getMagicWrapper(context, json.toString().getBytes(), 0);
            new StringBuilder(StringDecoder.decode("FBYHUx4aHRpTHxYdBxtT")).append(magicWrapper.length);
            // Base64 flag 0 is DEFAULT, which can insert line breaks. URL encoding escapes those
            // and the Base64 symbols, using the charset named by the decoded string.
            this.cachedResult = URLEncoder.encode(Base64.encodeToString(magicWrapper, 0), StringDecoder.decode("BgcVXks"));
        } catch (Throwable th) {
            th.printStackTrace();
            this.cachedResult = errorValue;
            responseDfpCallback.onFailed(-1, FpUtils.stackTraceToString(th));
        } finally {
            this.lock.unlock();
        }
        // Runs after the lock is released. An empty result is replaced by emptyValue, so callers
        // never receive an empty string.
        if (TextUtils.isEmpty(this.cachedResult)) {
            this.cachedResult = emptyValue;
        }
        return this.cachedResult;
    }

    /**
     * Returns the gid set through setSessionGid when it is non-empty, and otherwise the constant
     * placeholder.
     */
    public String getSessionGid() {
        try {
            if (!TextUtils.isEmpty(this.sessionGid)) {
                return this.sessionGid;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return StringDecoder.decode("OCQ2LD0");
    }

    public void setSessionGid(String sessionGid) {
        this.sessionGid = sessionGid;
    }
}
