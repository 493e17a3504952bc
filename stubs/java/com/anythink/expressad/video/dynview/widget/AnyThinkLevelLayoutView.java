// Stand-in (generated): stand-in for the AnyThink SDK's AnyThinkLevelLayoutView, with only the members the SDK files use.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkLevelLayoutView {

}
