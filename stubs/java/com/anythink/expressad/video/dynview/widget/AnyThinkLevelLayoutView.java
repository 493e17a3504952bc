// Stand-in for the AnyThink SDK's AnyThinkLevelLayoutView (a LinearLayout of level views): only the members the SDK files use.
package com.anythink.expressad.video.dynview.widget;

public class AnyThinkLevelLayoutView extends android.widget.LinearLayout {
    public AnyThinkLevelLayoutView(android.content.Context context) { super(context); }
}
