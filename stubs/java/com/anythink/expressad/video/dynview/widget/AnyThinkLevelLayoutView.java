// Stand-in for the AnyThink SDK's AnyThinkLevelLayoutView (generated from its callers): only the members the SDK files use.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkLevelLayoutView {

}
