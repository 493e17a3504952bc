// Stand-in for the AnyThink SDK's public splash dismiss info.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    public int dismissType;

    public int getDismissType() { return dismissType; }
}
