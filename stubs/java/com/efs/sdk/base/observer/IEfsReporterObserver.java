// Stand-in for the analytics SDK's IEfsReporterObserver: told when the remote config changes.
package com.efs.sdk.base.observer;

public interface IEfsReporterObserver {
    void onConfigChange();
}
