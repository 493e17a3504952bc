// Stand-in for the analytics SDK's upload manager: a singleton the dispatcher creates at start.
package com.efs.sdk.base.core.upload;

public class UploadManager {
    public static final class Holder {
        private static final UploadManager INSTANCE = new UploadManager();

        public static UploadManager getInstance() {
            return INSTANCE;
        }
    }
}
