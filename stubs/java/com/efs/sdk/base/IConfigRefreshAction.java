// Stand-in for the analytics SDK's IConfigRefreshAction: the app's own way to fetch the remote config text.
package com.efs.sdk.base;

public interface IConfigRefreshAction {
    String refresh();
}
