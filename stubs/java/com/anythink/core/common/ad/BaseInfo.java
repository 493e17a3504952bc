// Stand-in for the AnyThink SDK's BaseInfo: the placement settings holder (fields and setters the SDK files use).
package com.anythink.core.common.ad;

public class BaseInfo extends com.anythink.core.common.ad.PlacementConfig2 {
    public int impressionType;
    public int getImpressionType() { return impressionType; }
    public int altEventSwitch;
    public int getAltEventSwitch() { return altEventSwitch; }
    public int cacheMode;
    public int getCacheMode() { return cacheMode; }
    public java.lang.Object downloadTimeout;
    public java.lang.Object getDownloadTimeout() { return downloadTimeout; }
    public int eventSwitch;
    public int getEventSwitch() { return eventSwitch; }
    public int format;
    public int getFormat() { return format; }
    public int loadTimeout;
    public int getLoadTimeout() { return loadTimeout; }
    public int progressThreshold;
    public int getProgressThreshold() { return progressThreshold; }
    public int requiredProgress;
    public int getRequiredProgress() { return requiredProgress; }
    public int timeout;
    public int getTimeout() { return timeout; }
    public int autoLoadInterval;
    public void setAutoLoadInterval(int v) { autoLoadInterval = v; }
    public int backupRequestRule;
    public void setBackupRequestRule(int v) { backupRequestRule = v; }
    public int biddingRetry;
    public void setBiddingRetry(int v) { biddingRetry = v; }
    public int biddingTimeout;
    public void setBiddingTimeout(int v) { biddingTimeout = v; }
    public long cacheDuration;
    public void setCacheDuration(long v) { cacheDuration = v; }
    public int cacheEnabled;
    public void setCacheEnabled(int v) { cacheEnabled = v; }
    public void setCacheMode(int v) { cacheMode = v; }
    public int callbackMode;
    public void setCallbackMode(int v) { callbackMode = v; }
    public int displayLimit;
    public void setDisplayLimit(int v) { displayLimit = v; }
    public int displayPriority;
    public void setDisplayPriority(int v) { displayPriority = v; }
    public String extraConfig;
    public void setExtraConfig(String v) { extraConfig = v; }
    public int filterLevel;
    public void setFilterLevel(int v) { filterLevel = v; }
    public int formatType;
    public void setFormatType(int v) { formatType = v; }
    public int initialDelay;
    public void setInitialDelay(int v) { initialDelay = v; }
    public int loadFailLimit;
    public void setLoadFailLimit(int v) { loadFailLimit = v; }
    public int loadFailWindow;
    public void setLoadFailWindow(int v) { loadFailWindow = v; }
    public int loadResetInterval;
    public void setLoadResetInterval(int v) { loadResetInterval = v; }
    public void setLoadTimeout(int v) { loadTimeout = v; }
    public int maxShowCount;
    public void setMaxShowCount(int v) { maxShowCount = v; }
    public int percentage;
    public void setPercentage(int v) { percentage = v; }
    public int prefetchBatch;
    public void setPrefetchBatch(int v) { prefetchBatch = v; }
    public int prefetchCount;
    public void setPrefetchCount(int v) { prefetchCount = v; }
    public int refreshMode;
    public void setRefreshMode(int v) { refreshMode = v; }
    public int reloadMode;
    public void setReloadMode(int v) { reloadMode = v; }
    public int requestInterval;
    public void setRequestInterval(int v) { requestInterval = v; }
    public int requestMode;
    public void setRequestMode(int v) { requestMode = v; }
    public int retryDelay;
    public void setRetryDelay(int v) { retryDelay = v; }
    public int rewardRetryCount;
    public void setRewardRetryCount(int v) { rewardRetryCount = v; }
    public int showMode;
    public void setShowMode(int v) { showMode = v; }
    public int showModeOverride;
    public void setShowModeOverride(int v) { showModeOverride = v; }
    public int statusFlag;
    public void setStatusFlag(int v) { statusFlag = v; }
    public int unitRequestInterval;
    public void setUnitRequestInterval(int v) { unitRequestInterval = v; }
    public int unitRequestLimit;
    public void setUnitRequestLimit(int v) { unitRequestLimit = v; }
    public int unitRequestWindow;
    public void setUnitRequestWindow(int v) { unitRequestWindow = v; }
    public long updateInterval;
    public void setUpdateInterval(long v) { updateInterval = v; }
    public int waitTime;
    public void setWaitTime(int v) { waitTime = v; }
    public int waitTimeStrategy;
    public void setWaitTimeStrategy(int v) { waitTimeStrategy = v; }
    public int clickReportMode;
    public int getClickReportMode() { return clickReportMode; }
    public int deepLinkMode;
    public int getDeepLinkMode() { return deepLinkMode; }
    public int apkConfirmMode;
    public int getApkConfirmMode() { return apkConfirmMode; }
    public int landingPageType;
    public int getLandingPageType() { return landingPageType; }
    public long redirectCacheTime;
    public long getRedirectCacheTime() { return redirectCacheTime; }
}
