// Stand-in for the Kuaishou SDK's AdResultListener: the outcome of one ad request.
package com.kwad.components.core.request;

import com.kwad.components.core.response.model.AdResultData;

public interface AdResultListener {
    void onSuccess(AdResultData data);

    void onError(int code, String msg);
}
