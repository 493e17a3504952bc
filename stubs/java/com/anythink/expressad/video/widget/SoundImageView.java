// Stand-in (generated): stand-in for the AnyThink SDK's SoundImageView, with only the members the SDK files use.
package com.anythink.expressad.video.widget;

public class SoundImageView {
    public java.lang.Object getLayoutParams() { return null; }
}
