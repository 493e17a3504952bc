// Stand-in for the Kuaishou SDK's DownloadTask: the request a download Intent carries.
package com.calralin.download;

import java.io.Serializable;

public class DownloadTask {
    public static class DownloadRequest implements Serializable {
    }
}
