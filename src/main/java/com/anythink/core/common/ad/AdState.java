/*
 * Holds the changeable state of one ad: its source identity, the loader that produced it, a ready
 * flag, and three maps for attributes, pending parameters and extras. Each map is created as a
 * ConcurrentHashMap on its first write, so reads before that find null or nothing. The lock object
 * is only handed out to callers; the class does not synchronize on it itself.
 */
package com.anythink.core.common.ad;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.common.BaseAdLoader;
import com.anythink.core.common.util.AndroidUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdState {

    /**
     * Empty until setSourceTag stores a joined array here.
     */
    public String sourceTag = "";
    public Map<String, Object> extras;
    public AdSourceInfo sourceInfo;

    public BaseAdLoader requestInfo;
    public boolean ready;
    public Map<String, String> pendingParams;

    public Map<String, String> attributes;

    public final Object lock = new Object();

    public final Object getLock() {
        return lock;
    }

    public final BaseAdLoader getRequestInfo() {
        return requestInfo;
    }

    public final java.util.Map<String, Object> getExtras() {
        return extras;
    }

    public final com.anythink.core.common.ad.AdSourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public final boolean isReady() {
        return ready;
    }

    public final String getSourceTag() {
        return sourceTag;
    }

    public final void setRequestInfo(BaseAdLoader requestInfo) {
        this.requestInfo = requestInfo;
    }

    /**
     * Returns null both when no attribute has been put yet and when the key is missing.
     */
    public final String getAttribute(String key) {

        if (attributes != null) {
            return attributes.get(key);
        }
        return null;
    }

    /**
     * Replaces sourceInfo with a new AdSourceInfo built from the ad source id, show id and network
     * firm id. A null adInfo clears it.
     */
    public final void setAdInfo(ATAdInfo adInfo) {
        if (adInfo != null) {
            sourceInfo = new com.anythink.core.common.ad.AdSourceInfo(
                    adInfo.getAdsourceId(),
                    adInfo.getShowId(),
                    adInfo.getNetworkFirmId());
        } else {
            sourceInfo = null;
        }
    }

    /**
     * The map is created before the removal, so the first call returns null and leaves an empty
     * map behind.
     */
    public final String removePending(String key) {
        if (pendingParams == null) {
            pendingParams = new ConcurrentHashMap<>(2);
        }
        return pendingParams.remove(key);
    }

    public final void putAttribute(String key, String value) {
        if (attributes == null) {
            attributes = new java.util.concurrent.ConcurrentHashMap<String, String>(2);
        }
        attributes.put(key, value);
    }

    public final void putPending(String key, String value) {
        if (pendingParams == null) {
            pendingParams = new ConcurrentHashMap<>(2);
        }
        pendingParams.put(key, value);
    }

    /**
     * The given map is stored as it is, so later putExtra calls write into it. A null argument
     * makes the next putExtra create a new map.
     */
    public final void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }

    public final void putExtra(String key, Object value) {
        if (extras == null) {
            extras = new ConcurrentHashMap<>(2);
        }
        extras.put(key, value);
    }

    public final void setReady(boolean bl) {
        ready = bl;
    }

    /**
     * Stores the array joined by AndroidUtils.joinArray as the tag.
     */
    public final void setSourceTag(Object[] objArr) {
        sourceTag = AndroidUtils.joinArray(objArr);
    }

}
