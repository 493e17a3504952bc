// Stand-in for the GDT ad SDK's ADActivity, the host of its full-screen ad pages.
package com.qq.e.ads;

import android.app.Activity;

public class ADActivity extends Activity {
}
