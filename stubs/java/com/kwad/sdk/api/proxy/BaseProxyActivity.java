// Stand-in for the Kuaishou ad SDK's BaseProxyActivity, the host of its full-screen ad pages.
package com.kwad.sdk.api.proxy;

import android.app.Activity;

public class BaseProxyActivity extends Activity {
}
