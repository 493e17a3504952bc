/*
 * Builds and shows a modal confirm dialog on top of an activity when an ad is being closed. It
 * names the ad in its message and reports each button press through StatReporter with the unit id,
 * request id and slot id held here. showDialog needs adSource, inherited from AdExtraInfo, to be
 * set, and the constructor does that. Any failure during the build is swallowed, so the caller
 * gets no dialog and no error.
 */
package com.anythink.basead.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.anythink.basead.click.AdOfferHelper;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.core.common.ad.AbstractTrackingEntity;
import com.anythink.core.common.entity.AdExtraInfo;
import com.anythink.core.common.ad.BaseTrackingConfig;
import com.anythink.core.common.report.StatReporter;
import com.anythink.core.common.util.AndroidUtils;

import strings.codec.StringDecoder;

public final class CloseConfirmDialog extends AdExtraInfo {

    public String slotId;
    public String unitId;


    /**
     * adSource is the inherited field that showDialog and both click handlers read later.
     */
    public CloseConfirmDialog(AbstractTrackingEntity adSource, String slotId, String unitId) {
        this.slotId = slotId;
        this.unitId = unitId;
        this.adSource = adSource;
    }

    @Override
    public final void showDialog(final Activity activity) {
        // Passed as the resource type when the three TextView ids are looked up by name.
        final String defText = StringDecoder.decode("Ghc");
        try {
            AbstractTrackingEntity entity = adSource;

            // Stays empty unless the entity is a BaseTrackingConfig, so other entities fall back
            // to getName below.
            String placementId = "";
            if (entity instanceof BaseTrackingConfig) {
                placementId = ((BaseTrackingConfig) entity).getPlacementId();
            }

            // TextUtils.isEmpty treats both null and "" as empty, so a missing placement id also
            // switches the label to the entity name.
            String adName = TextUtils.isEmpty(placementId) ? entity.getName() : placementId;

            final Context context = InitManager.getInstance().getContext();
            // Layout and view ids are resolved by name at runtime through the SDK context, while
            // inflation uses the activity so it picks up the activity theme.
            View contentView = LayoutInflater.from(activity)
                    .inflate(AndroidUtils.getResourceId(context,
                            StringDecoder.decode("HgocFRUWASwQHB0VGgEeLBcaEh8cFA"),
                            StringDecoder.decode("HxIKHAYH")), null, false);

            TextView messageView = contentView.findViewById(AndroidUtils.getResourceId(context, StringDecoder.decode("HgocFRUWASwQHB0VGgEeLB4AFA"), defText));
            TextView dismissView = contentView.findViewById(AndroidUtils.getResourceId(context, StringDecoder.decode("HgocFRUWASwQHB0VGgEeLBQaBRYsBgM"), defText));
            TextView actionView = contentView.findViewById(AndroidUtils.getResourceId(context, StringDecoder.decode("HgocFRUWASwQHB0VGgEeLBAcHQcaHQYW"), defText));


            messageView.setText(StringDecoder.decode("lNj4lv7Alfrgls_zUQ") + adName + StringDecoder.decode("UUw"));
            dismissView.setText(StringDecoder.decode("lvzlU5XF-w"));
            actionView.setText(StringDecoder.decode("lNLdU5bd6Q"));

            // Style resource is also looked up by name and then given as the Dialog theme.
            final Dialog dialog = new Dialog(activity, AndroidUtils.getResourceId(context,
                    StringDecoder.decode("AAcKHxYsFQYfHywAEAEWFh0sBwESHQAfBhAWHQcsFxoSHxwU"),
                    StringDecoder.decode("AAcKHxY")));
            dialog.setContentView(contentView);
            // With this off, the back key cannot close the dialog, so one of the two buttons has
            // to be pressed.
            dialog.setCancelable(false);

            dismissView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    // Event code 7 is reported before dismissing, so it is sent even if dismiss
                    // then throws.
                    StatReporter.reportDownloadProgress(unitId,
                            adSource.getRequestId(), slotId, 7, null, 0L, 0L);
                    try {
                        dialog.dismiss();
                    } catch (Throwable th) {
                    }
                }
            });

            actionView.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    try {
                        // Code 8 is always reported for this button. Code 9 is added only when
                        // AdOfferHelper finds the app already installed, and dismiss runs after
                        // both.
                        StatReporter.reportDownloadProgress(unitId,
                                adSource.getRequestId(), slotId, 8, null, 0L, 0L);
                        if (AdOfferHelper.isAppInstalled(context, adSource)) {
                            StatReporter.reportDownloadProgress(unitId,
                                    adSource.getRequestId(), slotId, 9, null, 0L, 0L);
                        }
                        dialog.dismiss();
                    } catch (Throwable th) {
                    }

                }
            });

            // Outer catch takes in anything thrown before this line, including a null adSource or
            // a missing resource, and show is never reached.
            dialog.show();
        } catch (Throwable th) {

        }
    }

}
