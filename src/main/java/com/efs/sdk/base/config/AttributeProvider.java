/*
 * Exposes one process-wide AttributeProvider that captures the dispatcher's application context
 * when it is built and reads a string attribute from its AttributeStore, falling back to a fixed
 * default when the key is absent.
 */
package com.efs.sdk.base.config;

import android.content.Context;

import strings.codec.StringDecoder;
import com.efs.sdk.base.dispatch.ReportDispatcher;

/**
 * Holds an AttributeStore together with the application context.
 */
public final class AttributeProvider {

    public Context context;
    public AttributeStore store;

    private AttributeProvider() {
        // Read once, when the holder class initialises, so the dispatcher's global environment
        // must already exist before the first getInstance call.
        this.context = ReportDispatcher.getGlobalEnv().context;
    }

    public static final class SingletonHolder {
        public static final AttributeProvider instance = new AttributeProvider();

        public static AttributeProvider getInstance() {
            return instance;
        }
    }

    /**
     * Returns the stored string for the current component.
     */
    public final String getStoredString() {
        return this.store.getOrDefault(StringDecoder.decode("HRYH"), StringDecoder.decode("FxoAEBwdHRYQBxYX")).toString();
    }
}
