/*
 * Checks that a plugin file and its info file belong together. The info text must split into a
 * version and a signature, and the shared SignatureVerifier must accept that signature for the
 * plugin file. rawInfo is stored as soon as it is read, but signature and version are stored only
 * on success. matchesFiles compares another file pair with the pair given at construction.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;

import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import strings.codec.StringDecoder;

public class PluginInfoReader {
    public final File pluginFile;
    public final File infoFile;

    /**
     * signature and version keep null and 0 until verify succeeds.
     */
    public String rawInfo;
    public String signature;
    public int    version;


    public PluginInfoReader(File pluginFile, File infoFile) {
        this.pluginFile = pluginFile;
        this.infoFile = infoFile;
    }

    public String getRawInfo() {
        return rawInfo;
    }

    public String getSignature() {
        return signature;
    }

    public int getVersion() {
        return version;
    }

    public boolean verify() {
        try {
            // If either file is missing, the method returns false without reading anything.
            if (infoFile.exists() && pluginFile.exists()) {
                rawInfo = readFile(infoFile);
                if (TextUtils.isEmpty(rawInfo)) {
                    return false;
                }
                String[] args = rawInfo.split(StringDecoder.decode("UFBQUFA"));
                // Exactly one separator is required; text with none, or with two or more, is
                // rejected.
                if (args.length == 2) {
                    String sig = args[1];
                    // An unparsable version leaves v at 0 and does not fail the check, so a valid
                    // signature still passes with version 0.
                    int v = 0;
                    try {
                        v = Integer.parseInt(args[0]);
                    } catch (Throwable ignore) {
                    }
                    // If the shared verifier's key failed to load, verifyFile returns false and
                    // this check fails.
                    SignatureVerifier sv = SignatureVerifier.SingletonHolder.INSTANCE;
                    if (sv.verifyFile(sig, pluginFile)) {
                        // 信息读取和校验通过
                        this.signature = sig;
                        this.version = v;
                        return true;
                    }
                }
            }
        } catch (Throwable t) {
            // Any exception, including an IOException from readFile, is logged and treated as
            // failure.
            GDTLogger.d(StringDecoder.decode("NgsQFgMHGhwdUwQbGh8WUxAbFhAYGh0UUwMfBhQaHQ"));
        }
        return false;
    }

    /**
     * Joins lines without line breaks, so "12\nab" reads as "12ab"; returns null for a null or
     * missing file, and close errors are only logged.
     */
    public final String readFile(File file) throws IOException {
        BufferedReader reader = null;
        try {
            if (file != null && file.exists()) {
                StringBuilder sb = new StringBuilder();
                reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StringDecoder.decode("Jic1Xks")));
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            }
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    GDTLogger.d(StringDecoder.decode("NgsQFgMHGhwdUwQbGh8WUxAfHAAWUxEGFRUWAQEWEhcWAQ"));
                }
            }
        }
        return null;
    }

    /**
     * f1 and f2 must not be null because equals is called on them; each file matches by equality
     * or by PluginPaths.sameFile.
     */
    public boolean matchesFiles(File f1, File f2) {
        return (f1.equals(pluginFile) || PluginPaths.sameFile(pluginFile, f1))
                && (f2.equals(infoFile) || PluginPaths.sameFile(infoFile, f2));
    }
}
