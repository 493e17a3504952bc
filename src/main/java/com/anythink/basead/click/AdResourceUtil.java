/*
 * Small lookups on an ad entity: which local string resource id applies to its layout, and whether
 * it has any deep link URL.
 */
package com.anythink.basead.click;

import android.content.Context;
import android.text.TextUtils;

import strings.codec.StringDecoder;

import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.util.AndroidUtils;

public final class AdResourceUtil {

    /**
     * Layout types 1 and 4 share one resource name and every other type uses a second one, both
     * looked up with the same resource type.
     */
    public static int getLocalResourceValue(Context context, AbstractTrackingEntity abstractTrackingEntity) {
        if (abstractTrackingEntity.getLayoutType() == 1 || abstractTrackingEntity.getLayoutType() == 4) {
            return AndroidUtils.getResourceId(context, StringDecoder.decode("HgocFRUWASwQBxIsGh0ABxIfHywdHAQ"), StringDecoder.decode("AAcBGh0U"));
        }
        return AndroidUtils.getResourceId(context, StringDecoder.decode("HgocFRUWASwQBxIsHxYSAR0sHhwBFg"), StringDecoder.decode("AAcBGh0U"));
    }

    /**
     * True when at least one of the deep link, fallback or backup URLs is non-empty.
     */
    public static boolean hasDeepLinkUrls(AbstractTrackingEntity abstractTrackingEntity) {
        return !TextUtils.isEmpty(abstractTrackingEntity.getDeepLinkUrl()) || !TextUtils.isEmpty(abstractTrackingEntity.getDeepLinkFallbackUrl()) || !TextUtils.isEmpty(abstractTrackingEntity.getDeepLinkBackupUrl());
    }
}
