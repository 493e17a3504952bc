/*
 * Follows an HTTP redirect chain for a click URL on a background task and classifies where it
 * ends. ResolveTask opens one connection per hop with automatic redirects turned off and reads the
 * status code and two headers. It updates the shared url field and fills a fresh ResolveResult.
 * The volatile running flag, cleared by cancel, stops the chain between hops. The resolve methods
 * only store url, listener and load mode, clear result, and hand the click to the ResourceLoader
 * with a link-type flag. The static accessors let RedirectResolver$1 reach these fields.
 */
package com.anythink.expressad.click;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.click.config.ClickConstants;
import com.anythink.expressad.common.ClickOptions;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.thread.task.BaseTask;
import com.anythink.expressad.foundation.common.task.TaskExecutor;
import com.anythink.expressad.listener.UnitCacheListener;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

import strings.codec.StringDecoder;

public final class RedirectResolver extends ResolverBase {
    public static final boolean ENABLED = true;
    /**
     * Counts connections opened in the current runTask; it is reset to 0 there and compared with
     * 10 after the loop.
     */
    public int attemptCount;
    public TaskExecutor client;
    public ResourceLoader dispatcher;
    /**
     * Shared between the task thread and the main-thread callback; it is replaced at the start of
     * each runTask and set to null by each resolve method.
     */
    public ResolveResult result;
    public int loadMode;
    public ResolveListener resolveListener;
    /**
     * Volatile because cancel may run on a different thread from the task, which reads this flag
     * before each hop.
     */
    public volatile boolean running;
    /**
     * Holds the current hop's address, is rewritten on each followed redirect, and is left at the
     * last address reached.
     */
    public String url;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whichever thread built
     * the resolver.
     */
    public Handler handler;

    /**
     * Mutable outcome of one resolution; the task writes success, redirected, statusCode,
     * redirectUrl and finalUrl, and the other fields change only through their setters.
     */
    public static final class ResolveResult implements UnitCacheListener, Serializable {
        public static final int TYPE_DIRECT = 1;
        public static final int TYPE_REDIRECT = 2;
        public static final int TYPE_APK = 3;
        public static final int TYPE_OTHER = 4;
        /** 序列化版本号。 */
        public static final long SERIAL_VERSION_UID = 1L;
        public boolean finished;
        /** 是否重定向成功。 */
        public boolean success;
        public boolean redirected;
        public String redirectUrl;
        public String pageUrl;
        public int retryCount;
        public String location;
        public int responseCode;
        public int statusCode;
        public String referer;
        public String finalUrl;
        public String fallbackUrl;
        public String header;

        public final String getHeader() {
            return this.header;
        }

        public final void setHeader(final String header) {
            this.header = header;
        }

        /**
         * Adds one to retryCount with no upper bound.
         */
        public final void countRedirect() {
            this.retryCount++;
        }

        private boolean isFinished() {
            return this.finished;
        }

        private String getLocation() {
            return this.location;
        }

        private void setLocation(final String location) {
            this.location = location;
        }

        public final int getRetryCount() {
            return this.retryCount;
        }

        public final void setRetryCount(final int retryCount) {
            this.retryCount = retryCount;
        }

        public final void markFinished() {
            this.finished = true;
        }

        public final int getResponseCode() {
            return this.responseCode;
        }

        public final void setResponseCode(int responseCode) {
            this.responseCode = responseCode;
        }

        public final String getPageUrl() {
            return this.pageUrl;
        }

        public final void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public final boolean isSuccess() {
            return this.success;
        }

        public final String getFinalUrl() {
            return this.finalUrl;
        }

        /**
         * The task stores a category of 1, 2 or 3 in this field, not the HTTP response code.
         */
        public final int getStatusCode() {
            return this.statusCode;
        }

        public final void setFinalUrl(final String url) {
            this.finalUrl = url;
        }

        public final String getRedirectUrl() {
            return this.redirectUrl;
        }

        public final boolean isRedirected() {
            return this.redirected;
        }

        public final void setRedirectUrl(final String url) {
            this.redirectUrl = url;
        }

        public final void setFallbackUrl(final String url) {
            this.fallbackUrl = url;
        }

        public final String getFallbackUrl() {
            return this.fallbackUrl;
        }

        public final void setReferer(String referer) {
            this.referer = referer;
        }

        public final String getReferer() {
            return this.referer;
        }

        public final void setStatusCode(final int statusCode) {
            this.statusCode = statusCode;
        }

        public final void setSuccess(final boolean success) {
            this.success = success;
        }

        public final void setRedirected(final boolean redirected) {
            this.redirected = redirected;
        }
    }

    /**
     * running starts true through ENABLED, so a new resolver counts as running before any resolve
     * call.
     */
    public RedirectResolver(Context ctx) {
        super();
        this.attemptCount = 0;
        this.url = null;
        this.result = null;
        this.resolveListener = null;
        this.running = ENABLED;
        this.handler = new Handler(Looper.getMainLooper());
        this.client = new TaskExecutor(ctx, 2);
        this.dispatcher = new ResourceLoader(ctx);
    }

    /**
     * Only clears running and does not call super, so the inherited state field keeps its value; a
     * task in progress notices the change at its next hop.
     */
    @Override
    public final void cancel() {
        this.running = false;
    }

    public final boolean getState() {
        return this.running;
    }

    /**
     * Runs the whole chain synchronously in the executor's worker; as an inner class it writes the
     * outer result, url and attemptCount directly.
     */
    public final class ResolveTask extends BaseTask {
        public ResolveTask() {
        }

        @Override
        public final void runTask() {
            try {
                result = new ResolveResult();
                attemptCount = 0;
                // Decoded once and used both inside the loop and in the final classification.
                String urlSuffix = StringDecoder.decode("XRIDGA");

                // Allows at most 10 connections. For example, a chain that takes the continue
                // branch on every hop ends with attemptCount 10, which the check after the loop
                // treats as the hop limit.
                for (int redirectCount = 0; redirectCount < 10; ++redirectCount) {
                    // Checked before each hop; returning here leaves result with success false, as
                    // it was constructed.
                    if (!running) {
                        return;
                    }

                    ++attemptCount;
                    HttpURLConnection conn = null;
                    // Defaults to 200, so a failure after the first hop lands in the 200 branch:
                    // contentType stays null, statusCode becomes 2, redirected becomes true, and
                    // url keeps the last address reached.
                    int statusCode = 200;
                    String location = null;
                    String contentType = null;

                    try {
                        // Applied on every hop, including to addresses taken from a Location
                        // header.
                        url = url.replace(StringDecoder.decode("Uw"), StringDecoder.decode("VkFD"));
                        Logger.log("",
                                StringDecoder.decode("HicSARQWByYhP1NOUw")
                                        + url);
                        URL redirectUrl = new URL(url);
                        conn = (HttpURLConnection) redirectUrl.openConnection();
                        conn.setRequestMethod(StringDecoder.decode("NDYn"));
                        conn.setRequestProperty(StringDecoder.decode("JgAWAV4yFBYdBw"), DeviceInfo.getBuildInfo());
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(15000);
                        // Redirects are followed by hand so each hop's status and Location header
                        // can be inspected and the hops counted.
                        conn.setInstanceFollowRedirects(false);
                        conn.connect();
                        statusCode = conn.getResponseCode();
                        location = conn.getHeaderField(StringDecoder.decode("PxwQEgcaHB0"));
                        contentType = conn.getHeaderField(StringDecoder.decode("MBwdBxYdB14HCgMW"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only a failure on the first hop aborts the resolution; the exception
                        // message goes into finalUrl and success is false.
                        if (redirectCount == 0) {
                            result.setSuccess(false);
                            result.setFinalUrl(e.getLocalizedMessage());
                            return;
                        }
                    } finally {
                        // Disconnects whether or not the request succeeded; the status and headers
                        // have already been read by then.
                        if (conn != null) {
                            conn.disconnect();
                        }
                    }

                    Logger.log("",
                            StringDecoder.decode("HicSARQWByYhP1MQHBcWTlM")
                                    + statusCode);

                    // Only 301, 302 and 307 count as redirects; any other non-200 code, such as
                    // 303 or 404, sets redirected false and ends the loop.
                    if (statusCode == 301 || statusCode == 302 || statusCode == 307) {
                        if (!TextUtils.isEmpty(location)) {
                            // A location without the decoded prefix becomes the new url, but the
                            // loop then breaks. The chain continues only for locations that have
                            // the prefix and do not end with urlSuffix.
                            if (!location.toLowerCase().startsWith(StringDecoder.decode("GwcHAw"))) {
                                url = location;
                                result.setRedirected(true);
                            } else {
                                url = location;
                                if (!url.toLowerCase().endsWith(urlSuffix)) {
                                    continue;
                                }
                            }
                        } else {
                            // A redirect status without a Location header ends the chain at the
                            // current url.
                            result.setRedirected(true);
                        }
                    } else if (statusCode == 200) {
                        // A content type that is present and contains neither decoded marker gives
                        // 3; a missing content type, or one containing either marker, gives 2.
                        if (!TextUtils.isEmpty(contentType)
                                && contentType.indexOf(StringDecoder.decode("GwceHw")) < 0
                                && contentType.indexOf(StringDecoder.decode("BxYLBw")) < 0) {
                            result.setStatusCode(3);
                        } else {
                            result.setStatusCode(2);
                        }
                        result.setRedirected(true);
                    } else {
                        result.setRedirected(false);
                    }
                    // Every branch except the continue above ends the loop after this hop.
                    break;
                }

                // Classifies the final url. Because indexOf must be greater than 0, a match at the
                // very start of the string does not satisfy the second test.
                if (url.toLowerCase().startsWith(StringDecoder.decode("HhIBGBYHSVw"))
                        || url.toLowerCase()
                            .indexOf(StringDecoder.decode("Ax8SCl0UHBwUHxZdEBwe")) > 0) {
                    result.setStatusCode(1);
                    result.setRedirectUrl(url);
                    result.setRedirected(true);
                } else if (url.toLowerCase().endsWith(urlSuffix)) {
                    result.setStatusCode(3);
                    result.setRedirectUrl(url);
                    result.setRedirected(true);
                } else {
                    // Keeps the category set in the loop unless the hop limit was reached or the
                    // chain did not count as redirected; in those cases it becomes 2.
                    if (attemptCount >= 10 || !result.isRedirected()) {
                        result.setStatusCode(2);
                    }
                    result.setRedirectUrl(url);
                }

                // finalUrl is null on success and holds an exception message on failure.
                result.setFinalUrl(null);
                result.setSuccess(true);
                return;
            } catch (Exception e) {
                result.setRedirectUrl(url);
                result.setSuccess(false);
                result.setFinalUrl(e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        /**
         * Does nothing; stopping relies on the running flag instead.
         */
        @Override
        public final void cancelTask() {
        }

        @Override
        public final void pauseTask() {
        }
    }

    // 필드 설정을 위한 setter 메서드
    public static String seturl(RedirectResolver instance, String url) {
        return instance.url = url;
    }

    /**
     * These static accessors are how RedirectResolver$1 reaches the listener, the handler and the
     * running flag.
     */
    public static ResolveListener getresolveListener(RedirectResolver instance) {
        return instance.resolveListener;
    }

    public static Handler gethandler(RedirectResolver instance) {
        return instance.handler;
    }

    public static int incrementattemptCount(RedirectResolver instance) {
        // Post-increment, so it returns the count from before adding one.
        return instance.attemptCount++;
    }

    // 필드 값을 가져오기 위한 get 메서드
    public static String geturl(RedirectResolver instance) {
        return instance.url;
    }

    public static int getattemptCount(RedirectResolver instance) {
        return instance.attemptCount;
    }

    public static boolean isrunning(RedirectResolver instance) {
        return instance.running;
    }

    /**
     * Records url, listener and loadMode, clears result, and passes the click to the
     * ResourceLoader, forwarding direct, silent and loadMode unchanged.
     */
    public final void resolve(String auth, String tags, CampaignInfo campaign, final ResolveListener listener, String url, boolean direct, boolean silent, int loadMode) {
        this.url = url;
        this.resolveListener = listener;
        this.result = null;
        this.loadMode = loadMode;
        boolean matchesLinkType;
        String extra;
        // A null campaign is allowed here: extra becomes an empty string and the link-type flag
        // stays false.
        if (campaign != null) {
            matchesLinkType = false;
            // The flag is true when the campaign's link type equals either of two decoded values.
            // Because equals is called on the constant, a null link type gives false.
            if (!StringDecoder.decode("Rg").equals(campaign.getLinkType())) {
                if (StringDecoder.decode("RQ").equals(campaign.getLinkType())) {
                    matchesLinkType = true;
                }
            } else {
                matchesLinkType = true;
            }

            extra = campaign.getExtraData();
        } else {
            extra = "";
            matchesLinkType = false;
        }
        dispatcher.start(url, listener, matchesLinkType, auth, extra, tags, null, campaign, direct, silent, loadMode);
    }

    /**
     * Needs a non-null campaign, since its click URL is read first. Unlike resolve, it passes
     * options, fixes direct to true and silent to false, and uses the default load mode without
     * changing loadMode.
     */
    private void resolveWithCallback(String auth, String tags, CampaignInfo campaign, final ResolveListener listener, ClickOptions options) {
        // new String gives url its own String object; a null click URL throws here.
        this.url = new String(campaign.getClickUrl());
        this.resolveListener = listener;
        this.result = null;
        boolean matchesLinkType = false;
        if (!StringDecoder.decode("Rg").equals(campaign.getLinkType())) {
            if (StringDecoder.decode("RQ").equals(campaign.getLinkType())) {
                matchesLinkType = true;
            }
        } else {
            matchesLinkType = true;
        }

        this.dispatcher.start(campaign.getClickUrl(), listener, matchesLinkType, auth, campaign.getExtraData(), tags, options, campaign, ENABLED, false, ClickConstants.DEFAULT_LOAD_MODE);
    }

    /**
     * Same as resolveWithCallback, except that no ClickOptions are passed.
     */
    private void resolveDirect(String auth, String tags, CampaignInfo campaign, final ResolveListener listener) {
        this.url = new String(campaign.getClickUrl());
        this.resolveListener = listener;
        this.result = null;
        boolean matchesLinkType = false;
        if (!StringDecoder.decode("Rg").equals(campaign.getLinkType())) {
            if (StringDecoder.decode("RQ").equals(campaign.getLinkType())) {
                matchesLinkType = true;
            }
        } else {
            matchesLinkType = true;
        }

        this.dispatcher.start(campaign.getClickUrl(), listener, matchesLinkType, auth, campaign.getExtraData(), tags, null, campaign, ENABLED, false, ClickConstants.DEFAULT_LOAD_MODE);
    }

}
