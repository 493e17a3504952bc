// Stand-in for the Kuaishou SDK's ApkAdInfo model: only the fields its JSON holders read and write.
package com.kwad.sdk.packages.kwai;

public class ApkAdInfo extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String firstText;
    public String secondText;
    public String thirdText;
    public String packageUrl;
    public String version;
    public String fourthText;
    public int loadType;
    public int packageType;
    public boolean flag;
    public String downloadPath;
    public long downloadStartTime;

    public void setDownloadStartTime(long time) {
        downloadStartTime = time;
    }
}
