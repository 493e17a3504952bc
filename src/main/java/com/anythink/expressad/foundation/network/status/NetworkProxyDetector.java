/*
 * Works out whether traffic should go through a carrier proxy and stores the result in the static
 * proxyInfo. getInstance runs this detection once and caches the ConnectivityManager.
 * refreshProxyInfo repeats the detection against the current active network, and applyNetworkInfo
 * applies the APN rules to a NetworkInfo the caller supplies. Detection first exempts one network
 * type, then matches the lowercased APN name against three groups of decoded prefixes, and
 * otherwise falls back to the system proxy settings. connectivityManager and proxyInfo are
 * assigned in getInstance, so it must run before the other methods.
 */
package com.anythink.expressad.foundation.network.status;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;

import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.network.http.multipart.ProxyInfo;

import java.util.Locale;

import strings.codec.StringDecoder;

/**
 * 检测当前网络是否使用代理
 */
public class NetworkProxyDetector {

    /**
     * Log tag passed to Logger.d when detection throws.
     */
    public static final String TAG = "b";

    /**
     * Shared, mutable detection result. Each method writes fields on this one object in place, and
     * fields a path does not write keep their earlier values.
     */
    public static ProxyInfo proxyInfo;
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile NetworkProxyDetector instance;
    /**
     * Stays null if the first getInstance call had a null context. In that case no detection runs,
     * either then or later in refreshProxyInfo.
     */
    public static ConnectivityManager connectivityManager;

    /**
     * Detection runs only when the instance is first created; later calls return the cached
     * instance and ignore context, so a changed network needs refreshProxyInfo. The outer null
     * check skips the lock once the instance exists, and the inner check stops two racing threads
     * from both detecting.
     */
    public static NetworkProxyDetector getInstance(Context context) {
        if (instance == null) {
            synchronized (NetworkProxyDetector.class) {
                if (instance == null) {
                    NetworkProxyDetector detector = new NetworkProxyDetector();
                    if (context != null) {
                        connectivityManager = (ConnectivityManager) context
                                .getSystemService(StringDecoder.decode("EBwdHRYQBxoFGgcK"));
                    }
                    // The ProxyInfo object is created only here, when the instance is first built,
                    // and every later method writes to it.
                    proxyInfo = new ProxyInfo();

                    try {
                        if (connectivityManager != null) {
                            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                            if (networkInfo != null) {
                                // The type name is lowercased with Locale.US so the match does not
                                // depend on the device locale. For the exempt type, the type name
                                // is stored as apn and the proxy is turned off.
                                if (StringDecoder.decode("BBoVGg")
                                        .equals(networkInfo.getTypeName().toLowerCase(Locale.US))) {
                                    proxyInfo.apn = StringDecoder.decode("BBoVGg");
                                    proxyInfo.useProxy = false;
                                } else {
                                    if (networkInfo.getExtraInfo() != null) {
                                        String workApn = networkInfo.getExtraInfo().toLowerCase(Locale.US);
                                        if (workApn != null) {
                                            // First prefix group: proxy on, with the first fixed
                                            // host and the fixed port, and apn copies the APN
                                            // name. Each matched group assigns instance and
                                            // returns at once, so the system-proxy fallback is
                                            // skipped.
                                            if (workApn.startsWith(
                                                    StringDecoder.decode("EB4EEgM")) ||
                                                    workApn.startsWith(
                                                            StringDecoder.decode("Bh0aBBID")) ||
                                                    workApn.startsWith(StringDecoder.decode("QBQEEgM"))) {
                                                proxyInfo.useProxy = true;
                                                proxyInfo.extraInfo = workApn;
                                                proxyInfo.host = StringDecoder.decode("QkNdQ11DXUJEQQ");
                                                proxyInfo.port = StringDecoder.decode("S0M");
                                                proxyInfo.apn = proxyInfo.extraInfo;
                                                return instance = detector;
                                            }

                                            // Single prefix: handled like the first group but with
                                            // the second fixed host.
                                            if (workApn
                                                    .startsWith(StringDecoder.decode("EAcEEgM"))) {
                                                proxyInfo.useProxy = true;
                                                proxyInfo.extraInfo = workApn;
                                                proxyInfo.host = StringDecoder.decode("QkNdQ11DXUFDQw");
                                                proxyInfo.port = StringDecoder.decode("S0M");
                                                proxyInfo.apn = proxyInfo.extraInfo;
                                                return instance = detector;
                                            }

                                            // Prefixes meaning a direct connection: proxy off, the
                                            // APN name recorded, and host and port left as they
                                            // were.
                                            if (workApn.startsWith(
                                                    StringDecoder.decode("EB4dFgc")) ||
                                                    workApn.startsWith(
                                                            StringDecoder.decode("Bh0aHRYH")) ||
                                                    workApn
                                                            .startsWith(StringDecoder.decode("EAcdFgc")) ||
                                                    workApn
                                                            .startsWith(StringDecoder.decode("QBQdFgc"))) {
                                                proxyInfo.useProxy = false;
                                                proxyInfo.extraInfo = workApn;
                                                proxyInfo.apn = proxyInfo.extraInfo;
                                                return instance = detector;
                                            }

                                        }
                                    }
                                    // Fall back to the system proxy settings
                                    String proxyHost = Proxy.getDefaultHost();
                                    int proxyPort = Proxy.getDefaultPort();
                                    // Reached when there is no extra info or the APN matches no
                                    // group. A system host equal to either fixed host forces the
                                    // fixed port. Any other host takes the system port as text,
                                    // for example 8080 becomes "8080".
                                    if (proxyHost != null && proxyHost.length() > 0) {
                                        proxyInfo.host = proxyHost;

                                        if (StringDecoder.decode("QkNdQ11DXUJEQQ").equals(proxyInfo.host
                                                .trim())) {
                                            proxyInfo.useProxy = true;
                                            proxyInfo.port = StringDecoder.decode("S0M");

                                        } else if (StringDecoder.decode("QkNdQ11DXUFDQw").equals(
                                                proxyInfo.host.trim())) {
                                            proxyInfo.useProxy = true;
                                            proxyInfo.port = StringDecoder.decode("S0M");

                                        } else {
                                            proxyInfo.useProxy = false;
                                            proxyInfo.port = Integer.toString(proxyPort);
                                        }

                                    } else {
                                        // No system proxy host: only the flag is cleared, and host
                                        // and port keep their earlier values.
                                        proxyInfo.useProxy = false;
                                    }

                                    // extraInfo is not assigned on this path, so apn takes
                                    // whatever value proxyInfo already held.
                                    proxyInfo.apn = proxyInfo.extraInfo;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Errors are logged rather than thrown. instance is still assigned below,
                        // so a failed detection is not retried by later getInstance calls.
                        Logger.d(TAG, e.getMessage());
                    }
                    instance = detector;
                }
            }
        }
        return instance;
    }

    /**
     * Applies the same APN prefix rules as getInstance to the given NetworkInfo, but skips the
     * exempt-type check and does not write apn. networkInfo must be non-null and proxyInfo must
     * already exist. Nothing here catches exceptions.
     */
    public static void applyNetworkInfo(NetworkInfo networkInfo) {
        if (networkInfo.getExtraInfo() != null) {
            String workApn = networkInfo.getExtraInfo().toLowerCase(Locale.US);
            if (workApn != null) {
                if (workApn.startsWith(StringDecoder.decode("EB4EEgM")) || workApn.startsWith(StringDecoder.decode("Bh0aBBID")) || workApn.startsWith(StringDecoder.decode("QBQEEgM"))) {
                    proxyInfo.useProxy = true;
                    proxyInfo.extraInfo = workApn;
                    proxyInfo.host = StringDecoder.decode("QkNdQ11DXUJEQQ");
                    proxyInfo.port = StringDecoder.decode("S0M");
                } else if (workApn.startsWith(StringDecoder.decode("EAcEEgM"))) {
                    proxyInfo.useProxy = true;
                    proxyInfo.extraInfo = workApn;
                    proxyInfo.host = StringDecoder.decode("QkNdQ11DXUFDQw");
                    proxyInfo.port = StringDecoder.decode("S0M");
                } else if (workApn.startsWith(StringDecoder.decode("EB4dFgc")) || workApn.startsWith(StringDecoder.decode("Bh0aHRYH")) || workApn.startsWith(StringDecoder.decode("EAcdFgc")) || workApn.startsWith(StringDecoder.decode("QBQdFgc"))) {
                    proxyInfo.useProxy = false;
                    proxyInfo.extraInfo = workApn;
                } else {
                    // APN present but in no group: the same system-proxy fallback as the
                    // no-extra-info branch below.
                    String proxyHost = Proxy.getDefaultHost();
                    int proxyPort = Proxy.getDefaultPort();
                    if (proxyHost != null && proxyHost.length() > 0) {
                        proxyInfo.host = proxyHost;
                        if (StringDecoder.decode("QkNdQ11DXUJEQQ").equals(proxyHost.trim())) {
                            proxyInfo.useProxy = true;
                            proxyInfo.port = StringDecoder.decode("S0M");
                        } else if (StringDecoder.decode("QkNdQ11DXUFDQw").equals(proxyInfo.host.trim())) {
                            proxyInfo.useProxy = true;
                            proxyInfo.port = StringDecoder.decode("S0M");
                        } else {
                            proxyInfo.useProxy = false;
                            proxyInfo.port = Integer.toString(proxyPort);
                        }
                    } else {
                        proxyInfo.useProxy = false;
                    }
                }
            }
        } else {
            // No extra info at all: go straight to the system proxy settings, using the same
            // fixed-host and port rules.
            String proxyHost = Proxy.getDefaultHost();
            int proxyPort = Proxy.getDefaultPort();
            if (proxyHost != null && proxyHost.length() > 0) {
                proxyInfo.host = proxyHost;
                if (StringDecoder.decode("QkNdQ11DXUJEQQ").equals(proxyHost.trim())) {
                    proxyInfo.useProxy = true;
                    proxyInfo.port = StringDecoder.decode("S0M");
                } else if (StringDecoder.decode("QkNdQ11DXUFDQw").equals(proxyInfo.host.trim())) {
                    proxyInfo.useProxy = true;
                    proxyInfo.port = StringDecoder.decode("S0M");
                } else {
                    proxyInfo.useProxy = false;
                    proxyInfo.port = Integer.toString(proxyPort);
                }
            } else {
                proxyInfo.useProxy = false;
            }
        }
    }

    /**
     * Returns the shared object itself, so later detection calls change what any holder of it
     * sees.
     */
    public static ProxyInfo getProxyInfo() {
        return proxyInfo;
    }

    /**
     * Repeats the getInstance detection against the current active network and updates proxyInfo
     * in place. It does nothing when connectivityManager is null.
     */
    public static void refreshProxyInfo() {
        String typeNameToMatch = StringDecoder.decode("BBoVGg");

        try {
            if (connectivityManager != null) {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null) {
                    if (typeNameToMatch.equals(info.getTypeName().toLowerCase(Locale.US))) {
                        proxyInfo.apn = typeNameToMatch;
                        proxyInfo.useProxy = false;
                    } else {
                        String extraInfo = info.getExtraInfo();
                        // The fixed hosts and port are decoded once into locals and reused by
                        // every branch below.
                        String secondProxyHost = StringDecoder.decode("QkNdQ11DXUFDQw");
                        String firstProxyHost = StringDecoder.decode("QkNdQ11DXUJEQQ");
                        String fixedProxyPort = StringDecoder.decode("S0M");

                        try {
                            if (extraInfo != null) {
                                String temp = info.getExtraInfo().toLowerCase(Locale.US);
                                if (temp != null) {
                                    // The test is inverted: an APN starting with a first-group
                                    // prefix goes to the else branch further down, which applies
                                    // the first fixed host.
                                    if (!temp.startsWith(StringDecoder.decode("EB4EEgM")) && !temp.startsWith(StringDecoder.decode("Bh0aBBID")) && !temp.startsWith(StringDecoder.decode("QBQEEgM"))) {
                                        // The second-host prefix is tried first. An APN that also
                                        // misses the direct-connection prefixes reaches the empty
                                        // branch and falls through to the system-proxy settings
                                        // below.
                                        if (temp.startsWith(StringDecoder.decode("EAcEEgM"))) {
                                            proxyInfo.useProxy = true;
                                            proxyInfo.extraInfo = temp;
                                            proxyInfo.host = secondProxyHost;
                                            proxyInfo.port = fixedProxyPort;
                                            proxyInfo.apn = proxyInfo.extraInfo;
                                            return;
                                        } else if (!temp.startsWith(StringDecoder.decode("EB4dFgc")) && !temp.startsWith(StringDecoder.decode("Bh0aHRYH")) && !temp.startsWith(StringDecoder.decode("EAcdFgc")) && !temp.startsWith(StringDecoder.decode("QBQdFgc"))) {
                                        } else {
                                            // Direct-connection prefix: proxy off, with host and
                                            // port untouched.
                                            proxyInfo.useProxy = false;
                                            proxyInfo.extraInfo = temp;
                                            proxyInfo.apn = proxyInfo.extraInfo;
                                            return;
                                        }
                                    } else {
                                        // First prefix group, reached through the outer else.
                                        proxyInfo.useProxy = true;
                                        proxyInfo.extraInfo = temp;
                                        proxyInfo.host = firstProxyHost;
                                        proxyInfo.port = fixedProxyPort;
                                        proxyInfo.apn = proxyInfo.extraInfo;
                                        return;
                                    }
                                }
                            }
                            // Fall back to the system proxy settings
                            String proxyHost = Proxy.getDefaultHost();
                            int proxyPort = Proxy.getDefaultPort();
                            // Same fallback as in getInstance, using the decoded locals for both
                            // host comparisons.
                            if (proxyHost != null && proxyHost.length() > 0) {
                                proxyInfo.host = proxyHost;
                                if (firstProxyHost.equals(proxyInfo.host.trim())) {
                                    proxyInfo.useProxy = true;
                                    proxyInfo.port = fixedProxyPort;
                                } else if (secondProxyHost.equals(proxyInfo.host.trim())) {
                                    proxyInfo.useProxy = true;
                                    proxyInfo.port = fixedProxyPort;
                                } else {
                                    proxyInfo.useProxy = false;
                                    proxyInfo.port = Integer.toString(proxyPort);
                                }
                            } else {
                                proxyInfo.useProxy = false;
                            }
                            // This path does not update extraInfo, so apn takes the last APN name
                            // stored by an earlier matched path, or the earlier value.
                            proxyInfo.apn = proxyInfo.extraInfo;

                        } catch (Exception e) {
                            // The inner catch covers reading extra info and the system proxy; the
                            // outer one below covers the active-network lookup. Both only log.
                            Logger.d(TAG, e.getMessage());
                        }

                    }
                }
            }
        } catch (Exception e) {
            Logger.d(TAG, e.getMessage());
        }
    }
}
