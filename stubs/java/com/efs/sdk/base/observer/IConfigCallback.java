// Stand-in for the analytics SDK's IConfigCallback: given the config values it asked for.
package com.efs.sdk.base.observer;

import java.util.Map;

public interface IConfigCallback {
    void onChange(Map<String, Object> values);
}
