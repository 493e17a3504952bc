/*
 * Forwards every callback from one ad source request to the BaseAdLoader2 that started it. Start
 * notices go to reporting and to the loader's event callback, while adapter, cache, load and
 * failure callbacks go to the matching loader methods. Loaded ads are first checked against the
 * IATAdFilter registered for the loader's ad source id. A filtered ad becomes a failure record of
 * type 8 and takes the same path as a network failure, so the loader never treats it as loaded.
 */
package com.anythink.core.common;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.api.IATAdFilter;
import com.anythink.core.common.diagnostic.j;
import com.anythink.core.common.ad.ah;

import java.util.Arrays;

import strings.codec.StringDecoder;

/**
 * Listener attached to each ad source request started by a {@link BaseAdLoader2}.
 */
public final class AdLoaderListener implements com.anythink.core.common.l.b_2 {
    /**
     * Loader that receives every forwarded callback; set once in the constructor.
     */
    public final BaseAdLoader2 owner;

    public AdLoaderListener(BaseAdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public final void a(com.anythink.core.common.e.e_2 config) {
        // Hands the request config with code 1 to the context-bound j.a_2 reporter before the
        // tracking call below.
        com.anythink.core.common.j.a_2.a(owner.context).a(1, config);
        com.anythink.core.common.k.g_2.a(config, com.anythink.core.common.b.g_2.i_2.a,
                com.anythink.core.common.b.g_2.i_2.h, "");
    }

    @Override
    public final void b(com.anythink.core.common.e.e_2 config) {
        BaseAdLoader2.notifyAdSourceStarted(owner, config);
    }

    @Override
    public final void a(ATBaseAdAdapter adapter) {
        owner.onAdAdapterReady(adapter);
    }

    @Override
    public final void a(String id, String code) {
        // The code argument is not used; only the id is passed on so the loader can find the
        // pending request.
        BaseAdLoader2.tryShowFromPendingOrCache(owner, id);
    }

    @Override
    public final void a(String id, ATBaseAdAdapter adapter, ah config) {
        BaseAdLoader2.onAdSourceCached(owner, id, adapter, config);
    }

    @Override
    public final void a(String id, ATBaseAdAdapter adapter, BaseAd... ads) {
        IATAdFilter filter = com.anythink.core.common.b.n.a().o(owner.adSourceId);

        // Only the first ad of the varargs goes to the filter; a null or empty array passes null.
        BaseAd ad = ads != null && ads.length > 0 ? ads[0] : null;
        if (filter != null && filter.isAdFilter(j.a(adapter), ad)) {
            com.anythink.core.common.l.a_2 errorInfo = new com.anythink.core.common.l.a_2();
            errorInfo.a = 8;
            // Field c is the delay that onAdSourceFailed checks: it notifies the event callback
            // only when the value is above zero.
            errorInfo.c = adapter.getTrackingInfo().K();
            errorInfo.b = ErrorCode.getErrorCode(StringDecoder.decode("R0NDSw"), "", "");
            errorInfo.d = adapter.getTrackingInfo();
            errorInfo.e = adapter.getUnitGroupInfo();
            // Sending a filtered ad down the failure path removes its pending request and moves
            // the queue to the next step, as a network error would.
            owner.onAdSourceFailed(id, errorInfo);
            return;
        }
        // A null varargs array becomes a null list, not an empty one.
        owner.onAdSourceLoaded(id, adapter, ads != null ? Arrays.asList(ads) : null);
    }

    @Override
    public final void a(String id, com.anythink.core.common.l.a_2 errorInfo) {
        owner.onAdSourceFailed(id, errorInfo);
    }
}
