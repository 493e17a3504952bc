// Stand-in for the Kuaishou SDK's material display info: an image URL with its size and flags.
package com.kwad.sdk.core.response.model;

public class DeviceInfoHolder {
    public String url;
    public int width;
    public int height;
    public boolean valid;
    public boolean isCover;

    public DeviceInfoHolder() {
    }

    public DeviceInfoHolder(String url, int width, int height, boolean valid, boolean isCover) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.valid = valid;
        this.isCover = isCover;
    }
}
