// Stand-in for the Kuaishou SDK's SceneModel model: only the fields its JSON holders read and write.
package com.kwad.sdk.packages.kwai;

public class SceneModel extends com.kwad.sdk.core.response.kwai.JsonParseable {
    public String sceneId;
    public java.util.List<com.kwad.sdk.packages.kwai.ApkAdInfo> apkAdInfos;
}
