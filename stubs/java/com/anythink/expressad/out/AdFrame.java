// Stand-in for the AnyThink SDK's AdFrame (what a click handler keeps as its unit frame; the video listener is one).
package com.anythink.expressad.out;

public interface AdFrame { }
