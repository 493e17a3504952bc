// Stand-in for the Kuaishou SDK's SdkStatusService: the SDK's context and init state.
package com.kwad.sdk.service.kwai;

import android.content.Context;

public interface SdkStatusService {
    Context getContext();

    boolean hasInitFinish();

    boolean getIsExternal();
}
