// Stand-in for the AnyThink SDK's resource directory holder: one folder per resource type under the app's files dir.
package com.anythink.core.common.res;

import android.content.Context;

import java.io.File;

public class CampaignDataHolder {
    private static CampaignDataHolder instance;
    private final Context context;

    private CampaignDataHolder(Context context) { this.context = context; }

    public static synchronized CampaignDataHolder getInstance(Context context) {
        if (instance == null || instance.context != context) instance = new CampaignDataHolder(context);
        return instance;
    }

    public String getDirPath(int type) {
        return context == null ? null : new File(context.getFilesDir(), "anythink_res" + File.separator + type).getPath();
    }

    public String getFilePath(int type, Object name) {
        String dir = getDirPath(type);
        return dir == null ? null : dir + File.separator + name;
    }
}
