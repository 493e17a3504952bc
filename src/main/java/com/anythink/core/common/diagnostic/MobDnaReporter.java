/*
 * Passes ad show and click events to the MobDNA SDK and reports its client identifiers once.
 * reportAdEvent filters the event type, makes sure the identifiers are loaded through
 * loadClientInfo, and calls MobDNA.dna_event_ad when the matching config switch is on.
 * loadClientInfo caches oid, appKey and rdid in fields of the singleton and sends them to
 * StatReporter the first time all three are present.
 */
package com.anythink.core.common.diagnostic;

import android.text.TextUtils;

import com.reyun.mobdna.MobClientInfo;
import com.reyun.mobdna.MobDNA;

import java.util.Map;

import strings.codec.StringDecoder;

import com.anythink.core.config.AppConfig2;
import com.anythink.core.config.ConfigManager;
import com.anythink.core.common.ad.AdOfferInfo;
import com.anythink.core.common.report.StatReporter;

public class MobDnaReporter {
    public final String tag = MobDnaReporter.class.getSimpleName();
    public static volatile MobDnaReporter instance;
    /**
     * ready is true once all three ids are non-empty; reported limits the StatReporter call to one
     * per instance.
     */
    public boolean ready;
    public boolean reported;

    public String oid;
    public String appKey;
    public String rdid;

    public static MobDnaReporter getInstance() {
        if (instance == null) {
            synchronized (MobDnaReporter.class) {
                if (instance == null) {
                    instance = new MobDnaReporter();
                }
            }
        }
        return instance;
    }

    private boolean hasAllIds() {
        return !TextUtils.isEmpty(oid) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(rdid);
    }

    public final String getOid() {
        return oid;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getRdid() {
        return rdid;
    }

    public final void reportAdEvent(int type, AdOfferInfo offerInfo) {
        // Only types 4 and 6 are handled; below they map to event codes 2 and 3.
        if (offerInfo == null || (type != 4 && type != 6)) return;

        AppConfig2 appConfig2 = ConfigManager.getInstance(InitManager.getInstance().getContext())
                .getConfig(InitManager.getInstance().getAppId());
        if (!InitManager.getInstance().hasDependency()) {
            return;
        }

        loadClientInfo(appConfig2);

        if (!hasAllIds()) {
            return;
        }

        String extraValue = "";
        try {
            Map<String, Object> extraConfig = InitManager.getInstance().getExtraData();
            if (extraConfig != null) {
                // A missing key makes toString throw, which the catch turns into an empty extra
                // value.
                extraValue = extraConfig.get(StringDecoder.decode("BgAWASwaFw")).toString();
            }
        } catch (Throwable ignored) {
        }

        try {
            // Each event type needs its own switch set to 1; any exception from the config or the
            // SDK call is swallowed, so a failed event is simply skipped.
            if (appConfig2.getShowEventSwitch() == 1 && type == 4) {
                MobDNA.dna_event_ad(extraValue, offerInfo.getPlacementId(),
                        offerInfo.getAdSourceId(), String.valueOf(offerInfo.getNetworkFirmId()), 2);
            } else if (appConfig2.getClickEventSwitch() == 1 && type == 6) {
                MobDNA.dna_event_ad(extraValue, offerInfo.getPlacementId(),
                        offerInfo.getAdSourceId(), String.valueOf(offerInfo.getNetworkFirmId()), 3);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Synchronized so concurrent events fetch the client info once. After the first success it
     * returns true without consulting the config again.
     */
    public final boolean loadClientInfo(AppConfig2 appConfig2) {
        synchronized (this) {
            if (ready) {
                return true;
            }
            if (appConfig2 == null || appConfig2.getMobDnaSwitch() != 1) {
                return false;
            }

            try {
                // Fetches only while some id is missing, so ids already held are not reloaded.
                if (TextUtils.isEmpty(oid)
                        || TextUtils.isEmpty(appKey)
                        || TextUtils.isEmpty(rdid)) {
                    MobClientInfo info = MobDNA.getClientInfo(InitManager.getInstance().getContext());
                    if (info == null) {
                        return false;
                    }
                    oid = info.oid;
                    appKey = info.appkey;
                    rdid = info.rdid;
                    new StringBuilder(StringDecoder.decode("HBoXSVM"))
                            .append(oid)
                            .append(StringDecoder.decode("X1MSAwMYFgpJUw"))
                            .append(appKey)
                            .append(StringDecoder.decode("X1MBFxoXSVM"))
                            .append(rdid);
                }
            } catch (Throwable ignored) {
            }
            // ready is recomputed from the fields, so a partial result from the SDK leaves it
            // false and the next call tries again.
            ready = hasAllIds();
            if (!reported && ready) {
                reported = true;
                StatReporter.reportCustom(oid, appKey, rdid);
            }
            return ready;
        }
    }
}
