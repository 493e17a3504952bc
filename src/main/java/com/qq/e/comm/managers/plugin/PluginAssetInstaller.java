/*
 * Installs a plugin that ships in the app's assets and provides helpers for naming things per
 * process. getProcessName fills a shared static cache that suffixWithProcessHash reads, so the
 * suffix is only added once that field has been set, for example by a successful getProcessName
 * call. copyAssetPlugin first writes a version-and-signature info file, then copies the asset to
 * the plugin file. When a key is configured, bytes past the first 64 are XORed with it during the
 * copy, and the method throws whenever no copy succeeded.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import strings.codec.StringDecoder;

public class PluginAssetInstaller {
    /**
     * Cached process name shared by both name methods; it is volatile and is also read and written
     * under the class lock.
     */
    public static volatile String processName;

    public static String getProcessName(Context context) {
        // The class lock makes the check-then-fill step atomic, so concurrent callers do not each
        // run the lookup.
        synchronized (PluginAssetInstaller.class) {
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
            // On API 28 and above the platform returns the name directly, and it is cached without
            // any pid lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
                return processName;
            }
            // On older releases the name comes from the running-process entry whose pid equals
            // this process's pid.
            int pid = android.os.Process.myPid();
            final ActivityManager am =
                    (ActivityManager) context.getSystemService(StringDecoder.decode("EhAHGgUaBwo"));
            final List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
                while (iterator.hasNext()) {
                    // An exception from one entry is ignored, so the search moves on to the next
                    // entry.
                    try {
                        ActivityManager.RunningAppProcessInfo p = iterator.next();
                        if (p.pid == pid) {
                            processName = p.processName;
                            return processName;
                        }
                    } catch (final Exception ignored) {
                    }
                }
            }
            // Returns null when there is no list or no match, and the cache stays empty, so a
            // later call tries again.
            return null;
        }
    }

    /**
     * Appends a hash of the current process name to the given name.
     * @param origin The origin name.
     * @return The new name.
     */
    public static String suffixWithProcessHash(String origin) {
        synchronized (PluginAssetInstaller.class) {
            // An empty origin, or a process name that is not yet cached, returns origin unchanged.
            if (TextUtils.isEmpty(origin)) {
                return origin;
            }
            if (TextUtils.isEmpty(processName)) {
                return origin;
            }
            // The separator is appended after origin unless the cached process name itself ends
            // with that same string.
            boolean endsWithSeparator = processName.endsWith(StringDecoder.decode("LA"));
            StringBuilder sb =
                    new StringBuilder().append(origin).append(endsWithSeparator ? "" : StringDecoder.decode("LA"));
            String suffix = null;

            try {
                suffix = new String(processName);
            } catch (final Exception e) {
                return sb.append(suffix).toString();
            }

            // On any digest or encoding failure, suffix keeps the raw process name, so the result
            // ends with the plain name instead of its hex hash.
            try {
                final MessageDigest digest =
                        MessageDigest.getInstance(StringDecoder.decode("PjdG"));
                final byte[] hash = digest.digest(suffix.getBytes(StringDecoder.decode("Jic1Xks")));
                suffix = HexEncoder.toHexString(hash);
            } catch (final Exception ignored) {
            }
            return sb.append(suffix).toString();
        }
    }

    public static void copyAssetPlugin(Context context, File pluginFile,File infoFile) throws Throwable {
        final String plugin_name = StringDecoder.decode("FBcHEhcFQV0ZEgE");
        final String assets_folder = StringDecoder.decode("FBcHLAMfBhQaHQ");
        AssetManager am = context.getAssets();
        InputStream in = null;
        FileOutputStream out = null;
        boolean isSuccess = false;
        try {
            PluginPaths.prepare();
            String[] names = am.list(assets_folder);
            // binarySearch only finds the name reliably when the listing is sorted ascending; if
            // the name is not found, isSuccess stays false and the method throws at the end.
            if (Arrays.binarySearch(names, plugin_name) >= 0) {
                String apkPath = assets_folder + File.separator + plugin_name;
                // A null signature is written as empty text, so the info file never contains the
                // word null.
                String sig = Sig.ASSET_PLUGIN_SIG == null ? "" : Sig.ASSET_PLUGIN_SIG;
                // Writes "<version><separator><sig>" before copying, which is the format
                // PluginInfoReader.verify splits into exactly two parts.
                PluginPaths.writeInfo(SDKStatus.getBuildInPluginVersion() + StringDecoder.decode("UFBQUFA") + sig, infoFile);
                // With a non-empty key, the bytes are transformed during the copy; otherwise
                // copyStream's boolean result becomes the outcome.
                if (!TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                    in = am.open(apkPath);
                    out = new FileOutputStream(pluginFile);
                    byte[] xor = CustomPkgConstants.getAssetPluginXorKey().
                            getBytes(Charset.forName(StringDecoder.decode("Jic1Xks")));
                    byte[] buffer = new byte[1024];
                    // Counts bytes across all reads, so the 64-byte offset and the key position
                    // carry over buffer boundaries; with a 4-byte key, byte 70 uses
                    // xor[(70-64)%4], which is xor[2].
                    int idx = 0;
                    // The first 64 bytes are copied as they are, the rest is XORed with the key
                    for (int len; (len = in.read(buffer)) > 0; ) {
                        for (int i = 0; i < len; i++, idx++) {
                            if (idx >= 64) {
                                buffer[i] = (byte) (buffer[i] ^ xor[(idx - 64) % xor.length]);
                            }
                        }
                        out.write(buffer, 0, len);
                    }
                    // Set only after the whole stream has been copied without an exception.
                    isSuccess = true;
                } else {
                    isSuccess = PluginPaths.copyStream(am.open(apkPath), pluginFile);
                }
            }
        } catch (Throwable t) {
            // The error is logged and rethrown, and the finally block still closes both streams.
            GDTLogger.e(StringDecoder.decode("lfzhl8jFlvnTm87OltfCm8fW"), t);
            throw t;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
        // Reached only when no exception was thrown; it fails when the asset was not listed or
        // copyStream returned false.
        if (!isSuccess) throw (new Exception(StringDecoder.decode("Ix8GFBodUwMBFgMSARZTFRIaHxYX")));
    }

    /**
     * Null is skipped and IOException is swallowed; any other exception from close still
     * propagates.
     */
    public static void closeQuietly(Closeable object) {
        try {
            if (object != null) {
                object.close();
            }
        } catch (IOException ignored) {
        }
    }

}
