// Stand-in for the Kuaishou ad SDK's KsScene: the ad position id and count of a request.
package com.kwad.sdk.api;

public class KsScene {
    private long posId;
    private int adNum = 1;

    public long getPosId() { return posId; }
    public int getAdNum() { return adNum; }
    public void setAdNum(int adNum) { this.adNum = adNum; }

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) { scene.posId = posId; }
        public Builder adNum(int n) { scene.adNum = n; return this; }
        public KsScene build() { return scene; }
    }
}
