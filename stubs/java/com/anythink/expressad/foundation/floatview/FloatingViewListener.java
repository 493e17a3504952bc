// Stand-in for the AnyThink SDK's FloatingViewListener (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.foundation.floatview;

public interface FloatingViewListener {
    void onPause();
    void onResume();
    void onHide();
}
