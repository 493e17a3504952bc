// Stand-in for the analytics SDK's cache file filter: says which cached files to drop.
package com.efs.sdk.base.cache;

import java.io.File;

public interface FileFilter {
    boolean shouldDelete(File file);
}
