// Stand-in for the AnyThink SDK's video tracking holder: the tracking-URL lists VideoReporter reads.
package com.anythink.expressad.foundation.entity;

import java.util.List;
import java.util.Map;

public class VideoTracking {
    public String[] startUrls, firstQuartileUrls, midpointUrls, thirdQuartileUrls, completeUrls, pauseUrls, resumeUrls,
            closeUrls, errorUrls, clickUrls, skipUrls, interactUrls;
    public List<Map<Integer, String>> percentageUrls;

    public String[] getStartUrls() { return startUrls; }
    public String[] getFirstQuartileUrls() { return firstQuartileUrls; }
    public String[] getMidpointUrls() { return midpointUrls; }
    public String[] getThirdQuartileUrls() { return thirdQuartileUrls; }
    public String[] getCompleteUrls() { return completeUrls; }
    public String[] getPauseUrls() { return pauseUrls; }
    public String[] getResumeUrls() { return resumeUrls; }
    public String[] getCloseUrls() { return closeUrls; }
    public String[] getErrorUrls() { return errorUrls; }
    public String[] getClickUrls() { return clickUrls; }
    public String[] getSkipUrls() { return skipUrls; }
    public String[] getInteractUrls() { return interactUrls; }
    public List<Map<Integer, String>> getPercentageUrls() { return percentageUrls; }
}
