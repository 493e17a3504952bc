// Stand-in for the Kuaishou SDK's per-ad download helper: the ad, its download listeners and the dialog listeners of its download prompt.
package com.kwad.components.core.download.helper;

import android.content.DialogInterface;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class ApkDownloadHelper {
    public interface DownloadListener {
    }

    public final AdTemplate adTemplate;
    public final List<DownloadListener> listeners = new ArrayList<>();
    public DialogInterface.OnShowListener onShowListener;
    public DialogInterface.OnDismissListener onDismissListener;

    public ApkDownloadHelper(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public ApkDownloadHelper(AdTemplate adTemplate, Object extra, DownloadListener listener) {
        this(adTemplate);
        addDownloadListener(listener);
    }

    public void addDownloadListener(DownloadListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        onShowListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }
}
