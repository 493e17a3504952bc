/*
 * Resolves an ad click URL by following its HTTP redirects on a background task and reports the
 * outcome on the main thread. start stores the listener and suffix flag, then submits a LoadTask
 * to the TaskExecutor with this loader as its state listener. LoadTask.load runs loadUrl, which
 * fetches up to ten hops and fills a RedirectResolver.ResolveResult; when the final 200 page needs
 * more work it hands off to a StringProvider and blocks on a semaphore that redirectCallback
 * releases. The outer fields result, callback, lastTime and finished are shared between the task
 * thread and the main-thread handler, and cancel clears running so the hop loop and the FINISHED
 * handler stop early.
 */
package com.anythink.expressad.click;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.anythink.expressad.callback.ClickCodes;
import com.anythink.expressad.callback.ClickListener;
import com.anythink.expressad.click.report.ClickManager;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.foundation.common.task.Task;
import com.anythink.expressad.foundation.common.task.TaskExecutor;
import com.anythink.expressad.foundation.device.KeyHolder;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.foundation.entity.UrlModifier;

import java.net.URI;
import java.util.concurrent.Semaphore;

import strings.codec.StringDecoder;

/**
 * Task.Listener lets the executor call onStateChanged when a submitted LoadTask changes state; the
 * static accessors at the end read and write the same shared fields by instance.
 */
public final class ResourceLoader extends ResolverBase implements Task.Listener {
    public static final int POOL_SIZE = 2;

    /**
     * Built with 2, equal to POOL_SIZE; every LoadTask created by start is submitted here.
     */
    public TaskExecutor executor;
    public boolean enabled;
    public Handler handler;
    public Context context;

    /**
     * Replaced on each start call; onStateChanged checks it for null before reading the result on
     * the main thread.
     */
    public ResolveListener listener7;

    /**
     * When true, loadUrl appends the AdConfig suffix to the first URL and to every followed
     * redirect target.
     */
    public boolean flagged;


    /**
     * Set once by updateTimestamp on the first success callback while a campaign is present; later
     * success calls skip that branch.
     */
    public boolean finished = false;

    /**
     * Overwritten with the current time by every updateTimestamp call; it stays zero only until
     * the first StringProvider callback.
     */
    public long lastTime;

    /**
     * Result the task is building: load replaces its starting instance with the one loadUrl
     * returns, handleUrl and redirectCallback mutate it, and onStateChanged reads its success flag
     * on the main thread.
     */
    public RedirectResolver.ResolveResult callback;

    public static final int FORMAT_1 = 1;

    /**
     * Most recent fetch response, overwritten on each hop of loadUrl, so afterwards it holds the
     * last hop, which load reads for status code, body and error details.
     */
    public UrlFetcher.FetchResult result;

    public static final String REDIRECT_STATUS = "302";


    /**
     * Volatile because cancel can run on a different thread from the hop loop and the executor
     * callback that read it.
     */
    public volatile boolean running;

    /**
     * The handler is bound to the main looper so the listener work in onStateChanged runs on the
     * UI thread whichever executor thread finishes the task.
     */
    public ResourceLoader(final Context context){
        this.handler = new Handler(Looper.getMainLooper());
        this.running = true;
        this.lastTime = 0L;
        this.context = context;
        this.enabled = true;
        this.executor = new TaskExecutor(context, 2);
    }

    /**
     * liveBootstrap becomes flagged; flagA and flagB reach fetch as its allowCookie and
     * acceptWebUA arguments; the CampaignInfo is also used as the UrlModifier and is passed to the
     * fetcher and to ClickManager records.
     */
    public final void start(final String url, ResolveListener resolveListener, boolean liveBootstrap,
                               final String userAgent, final String referer, final String cookie,
                               final ClickListener campaign, final CampaignInfo webView, final boolean flagA,
                               final boolean flagB, final int requestCode)
    {
        this.listener7 = resolveListener;
        this.flagged = liveBootstrap;
        // Passing this as the listener makes the executor report the task's state changes to
        // onStateChanged.
        this.executor.submit(new LoadTask(context, url, userAgent, referer, cookie, campaign, webView, flagA, flagB, requestCode), this);
    }

    @Override
    public final void cancel() {
        // Only clears the flag: a running loadUrl sees it at the top of its next hop and returns
        // null, and a later FINISHED state posts nothing.
        this.running = false;
        return;
    }

    private boolean getState(){
        return this.running;
    }

    /**
     * Background unit of work; the constructor copies its arguments into fields so load can run
     * later on an executor thread.
     */
    public final class LoadTask extends Task {
        public final Context appContext;
        public String url;
        public String cookie;
        public String userAgent;
        public boolean flagA;
        public boolean flagB;
        public ClickListener campaign;
        public CampaignInfo webView;
        public int requestCode;

        public String referer;


        public LoadTask(
                 final Context appContext, final String url, final String userAgent, final String referer,
                 final String cookie, final ClickListener campaign, final CampaignInfo webView, final boolean flagA,
                 final boolean flagB, final int requestCode
        ) {
            this.appContext = appContext;
            this.url = url;
            this.userAgent = userAgent;
            this.referer = referer;
            this.cookie = cookie;
            this.campaign = campaign;
            this.webView = webView;
            this.flagA = flagA;
            this.flagB = flagB;
            this.requestCode = requestCode;
        }

        /**
         * Follows redirects hop by hop and returns the filled result, or null if the loader was
         * cancelled before a hop began. Each hop fetches currentUrl; an error or a non-redirect
         * code ends the loop, while 301, 302 or 307 with a non-empty target in result.etag moves
         * currentUrl on, completing relative targets from the previous scheme and host and
         * reapplying the suffix and modifier.
         */
        private RedirectResolver.ResolveResult loadUrl(final String originUrl, final boolean allowCookie, final boolean acceptWebUA,
                                      final CampaignInfo webView, final int requestCode) {
            Logger.debug(StringDecoder.decode("QENB"), StringDecoder.decode("AAcSAQc5EgUSOycnIyADGhcWAQ"));

            String currentUrl = originUrl;

            // The suffix is appended only when AdConfig returns a non-empty string; an empty or
            // null one leaves the URL unchanged.
            if (flagged) {
                String suffix = AdConfig.getSuffix(appContext, originUrl);
                if (!TextUtils.isEmpty(suffix)) {
                    currentUrl = originUrl + suffix;
                }
            }

            // A non-null CampaignInfo, used here as a UrlModifier, may rewrite the URL before the
            // first fetch.
            final UrlModifier modifier = this.webView;
            if (modifier != null) {
                currentUrl = modifier.processUrl(currentUrl);
            }

            final RedirectResolver.ResolveResult builder = new RedirectResolver.ResolveResult();
            final UrlFetcher fetcher = new UrlFetcher();

            // Scheme and host of the last absolute URL, used to complete prefixed locations
            String hostMain = "";
            // A parse failure or a non-network starting URL leaves both values empty, which makes
            // a later relative redirect target end resolution instead of being completed.
            String schemeMain = "";
            try {
                if (isNotNetworkUrl(currentUrl)) {
                    hostMain = "";
                } else {
                    final URI uri = URI.create(currentUrl);
                    schemeMain = uri.getScheme();
                    hostMain = uri.getHost();
                }
            }
            catch(Exception ignored){

            }

            // The counter counts fetches, not only redirects: with MAX_REDIRECTS at 10 at most ten
            // requests are made, and redirects == 0 marks the first, the only one whose failure is
            // recorded with ClickManager.
            for (int redirects = 0; redirects < MAX_REDIRECTS; redirects++) {

                // Cancellation is checked once per hop, so a fetch already under way completes
                // before the null return; load treats null as cancelled and leaves callback at its
                // starting value.
                if (!ResourceLoader.this.getState()) {
                    return null;
                }

                System.currentTimeMillis();

                // Fetching the URL and storing the result
                result = fetcher.fetch(currentUrl, allowCookie, acceptWebUA, webView);

                System.currentTimeMillis();

                // A missing response stops resolution as a failure, keeping the URL that could not
                // be fetched.
                if (result == null) {

                    // No response, mark as failed
                    builder.setRedirectUrl(currentUrl);
                    builder.setSuccess(false);

                    if (campaign != null) {
                        int code = ClickCodes.RESULT_READY;
                    }
                    break;

                } else if (!TextUtils.isEmpty(result.errorMessage)) {

                    // A hop with an error message fails: the message is stored as the referer with
                    // response code 1, and load later turns any non-empty referer into success.
                    builder.setRedirectUrl(currentUrl);
                    builder.setReferer(result.errorMessage);
                    builder.setResponseCode(1);
                    String iTrackFlag = result.summary();
                    builder.setHeader(iTrackFlag);

                    // Request failed with an error message
                    builder.setSuccess(false);

                    // Only the first request's error is recorded; an error on the third hop
                    // (redirects == 2) is returned without a record.
                    if (redirects == 0) {

                        ClickManager.getInstance().record(currentUrl, result.errorMessage, webView, cookie, allowCookie, acceptWebUA, requestCode);
                    }

                    if (campaign != null) {
                        int code = ClickCodes.RESULT_READY;
                        getResult(ResourceLoader.this);
                        getResult(ResourceLoader.this);
                        getResult(ResourceLoader.this);
                    }
                    break;
                } else {
                    // Any response without an error message counts as success for this hop,
                    // whatever its status code.
                    builder.setSuccess(true);

                    if (campaign != null) {
                        int code = ClickCodes.RESULT_READY;
                        getResult(ResourceLoader.this);
                        getResult(ResourceLoader.this);
                        getResult(ResourceLoader.this);
                    }

                    // Checking if the response is a redirect
                    if (!(isRedirectCode(result.statusCode) == true)) {

                        // Checking if the response is a success
                        if (isSuccessCode(result.statusCode) == true) {

                            // Setting redirected to true and storing the current URL
                            builder.setRedirected(true);
                            // A 200 ends the chain with its body kept as the page, which load may
                            // later pass to StringProvider.
                            builder.setRedirectUrl(currentUrl);

                            // Setting the page content if it exists
                            if (result.body != null) {
                                builder.setPageUrl(result.body);
                            } else {
                                builder.setPageUrl(null);
                            }
                        } else {

                            // Setting redirected to false and recording the URL if it is the first request
                            builder.setRedirected(false);
                            // Codes other than 200, 301, 302 and 307 stop the chain unredirected;
                            // a 404 on the first request is recorded, a 404 after a redirect is
                            // not.
                            builder.setRedirectUrl(currentUrl);
                            if (redirects == 0) {
                                ClickManager.getInstance().record(currentUrl, result.errorMessage, webView, cookie, allowCookie, acceptWebUA, requestCode);
                            }

                        }

                        break;
                    } else {

                        // Reached only for 301, 302 and 307; the redirect is counted before its
                        // target is examined.
                        builder.countRedirect();
                    }

                    // Checking if the redirect has a target
                    if (TextUtils.isEmpty(result.etag) == false) {

                        // The redirect target becomes the URL fetched on the next hop.
                        currentUrl = result.etag;

                        // URLUtil.isNetworkUrl accepts only http and https, so this catches
                        // relative targets and other schemes alike.
                        if (isNotNetworkUrl(currentUrl)) {

                            // Completion needs the startsWithToken prefix plus a known scheme and
                            // host; otherwise the target itself is returned as the redirected
                            // result without being fetched.
                            if (!startsWithToken(currentUrl) || TextUtils.isEmpty(schemeMain) || TextUtils.isEmpty(hostMain)) {

                                builder.setRedirected(true);
                                builder.setRedirectUrl(currentUrl);
                                return builder;
                            }

                            // Puts the stored scheme, a separator and the host in front of the
                            // relative target to form an absolute URL.
                            currentUrl = schemeMain + StringDecoder.decode("SVxc") + hostMain + currentUrl;

                            // Clearing these means two relative targets in a row end resolution at
                            // the second; an absolute target in between refills them.
                            schemeMain = null;
                            hostMain = null;

                        } else if (!isNotNetworkUrl(currentUrl)) {
                            try {
                                // A parse failure keeps the previous scheme and host, so a later
                                // relative target is completed against the earlier host.
                                final URI uri = URI.create(currentUrl);
                                schemeMain = uri.getScheme();
                                hostMain = uri.getHost();

                            } catch (final Exception ignored) {

                            }
                        }

                        // Stopping at URLs accepted by the validator
                        if (KeyHolder.Validator.isValid(currentUrl)) {

                            // A validator-accepted target is returned as the final URL without
                            // being fetched.
                            builder.setRedirected(true);
                            builder.setRedirectUrl(currentUrl);
                            break;
                        }


                        // Modifying the URL if necessary
                        if (flagged) {
                            // Repeats the suffix and modifier steps applied to the first URL, so
                            // every fetched URL is prepared the same way.
                            final String redirectSuffix = AdConfig.getSuffix(appContext, currentUrl);
                            if (!TextUtils.isEmpty(redirectSuffix)) {
                                currentUrl = currentUrl + redirectSuffix;
                            }
                        }

                        final UrlModifier redirectModifier = this.webView;
                        if (redirectModifier != null) {
                            currentUrl = redirectModifier.processUrl(currentUrl);
                        }


                    } else {

                        // Handle case where the redirect target is empty
                        builder.setRedirected(true);
                        // A redirect status with no target leaves the redirecting URL as the final
                        // one.
                        builder.setRedirectUrl(currentUrl);
                        break;
                    }
                }


            }

            // Returning the result
            return builder;
        }




        /**
         * Refreshes lastTime and, on the success path, sets finished once when a campaign is
         * present; both branches of the first test store the same current time. A call with
         * success false changes only lastTime, so onRedirected's pair of calls, false then true,
         * stamps the time and then sets finished.
         */
        private void updateTimestamp(final boolean success, final boolean responseCode) {
            if (lastTime == 0L) {
                final long start = System.currentTimeMillis();
                lastTime = start;
            } else {
                final long start = System.currentTimeMillis();
                lastTime = start;
            }

            // Handle success and response code
            if (success) {

                // Handle finished state
                if (responseCode) {

                    if (campaign != null && !finished) {
                        finished = true;
                        int code = ClickCodes.RESULT_DONE;
                        return;
                    }
                } else {

                    if (campaign != null && !finished) {
                        finished = true;
                        int code = ClickCodes.RESULT_DONE;
                        return;
                    }
                }
            } else {

                if (campaign != null) {
                    int code = ClickCodes.RESULT_DONE;
                }
            }

        }

        /**
         * Classifies a URL reported during resolution and returns whether to stop:
         * validator-accepted URLs get status code 1 and marker URLs get 3, both marked redirected
         * with a true return; any other URL gets 2 and false. The URL is stored as the redirect
         * URL in every case, after the campaign info is notified when present.
         */
        private boolean handleUrl(final String url) {
            if (webView != null) {
                webView.onUrlHandled();
            }

            if (KeyHolder.Validator.isValid(url)) {
                callback.setStatusCode(1);

                callback.setRedirectUrl(url);
                callback.setRedirected(true);
                return true;
            }

            if (containsMarker(url)) {
                callback.setStatusCode(3);

                callback.setRedirectUrl(url);

                callback.setRedirected(true);

                return true;
            }
            callback.setStatusCode(2);

            callback.setRedirectUrl(url);
            return false;
        }

        /**
         * Callbacks given to StringProvider; onLoaded and onRedirected return handleUrl's stop
         * decision, and each path that ends resolution calls finish, releasing the permit load
         * waits for.
         */
        public StringProvider.Callback redirectCallback = new StringProvider.Callback() {

            @Override
            public boolean onLoaded(final String url) {
                final boolean handleUrl = handleUrl(url);
                updateTimestamp(false, true);
                if (handleUrl) finish();
                return handleUrl;
            }

            @Override
            public boolean onRedirected(final String url) {
                // A URL that ends resolution gets a second stamp with success true so that
                // finished is set.
                final boolean handleUrl = handleUrl(url);
                updateTimestamp(false, true);
                if (handleUrl) {
                    updateTimestamp(true, true);
                    finish();
                }
                return handleUrl;
            }

            @Override
            public boolean onError() {
                // Errors only refresh lastTime and return false; they do not call finish.
                updateTimestamp(false, false);
                return false;
            }

            @Override
            public void onSuccess(final String url, final String pageUrl) {
                // The URL is classified before the page content is stored alongside whichever
                // status handleUrl set.
                handleUrl(url);
                callback.setPageUrl(pageUrl);
                updateTimestamp(true, false);
                finish();
            }

            @Override
            public void onSuccessWithUrl(final String url, final String referer, final String pageUrl) {
                // Empty referer or page values leave what loadUrl already stored.
                if (!TextUtils.isEmpty(referer)) {
                    callback.setReferer(referer);
                }
                if (!TextUtils.isEmpty(pageUrl)) {
                    callback.setPageUrl(pageUrl);
                }
                handleUrl(url);
                updateTimestamp(true, false);
                finish();
            }

            // Locking on the outer loader makes setting success and releasing the permit one step
            // relative to other code synchronized on that loader.
            private void finish() {
                synchronized (ResourceLoader.this) {
                    callback.setSuccess(true);
                    release();
                }
            }
        };

        /**
         * Runs on an executor thread: resolves the URL through loadUrl, then either finishes at
         * once or hands a 200 page that needs more work to StringProvider and waits on the
         * semaphore until redirectCallback finishes.
         */
        @Override
        public final void load() {
            if (listener7 != null) {
                getListener(ResourceLoader.this);
            }

            // A fresh result holding only the original URL, so a cancelled run leaves callback
            // with just that URL.
            callback = new RedirectResolver.ResolveResult();
            callback.setRedirectUrl(url);

            final RedirectResolver.ResolveResult loaded = loadUrl(url, flagA, flagB, webView, requestCode);
            if (loaded == null) {
                return;
            }
            callback = loaded;
            // A hop that stopped on an error message stored it as the referer; marking it
            // successful sends it into the branch below, which copies the fetch details.
            if (!TextUtils.isEmpty(callback.getReferer())) {
                callback.setSuccess(true);
            }
            // Everything after loadUrl is skipped if cancel ran during the last fetch.
            if (ResourceLoader.this.getState()) {
                if (callback.isSuccess()) {
                    if (result != null) {
                        // retryCount receives the last hop's HTTP status code.
                        callback.setRetryCount(result.statusCode);
                    }

                    // Further resolution is attempted only for a plain 200 whose non-empty page
                    // does not contain the string decoded here and whose URL is neither a marker
                    // nor validator-accepted URL; any other case finishes directly with the last
                    // fetch's details.
                    if (containsMarker(callback.getRedirectUrl()) || KeyHolder.Validator.isValid(callback.getRedirectUrl()) || 200 != result.statusCode || TextUtils.isEmpty(callback.getPageUrl()) || callback.getPageUrl().contains(StringDecoder.decode("NiswNiMnOjw9LDAyPiMyOjQ9LD08JywyMCc6JTY"))) {
                        if (campaign != null) {
                            callback.getRedirectUrl();
                            int code = ClickCodes.RESULT_READY;
                        }

                        // Copies the last hop's error message, status code, summary and body into
                        // the result, with response code 1 marking this direct outcome.
                        if (result != null) {
                            callback.setResponseCode(1);
                            callback.setReferer(result.errorMessage);
                            callback.setRetryCount(result.statusCode);
                            callback.setHeader(result.summary());

                            callback.setPageUrl(result.body);
                        }

                        // Only classifies the final URL; unlike finish it changes neither success
                        // nor the semaphore.
                        handleUrl(callback.getRedirectUrl());
                        return;
                    }

                    // Response code 2 marks results handed on to StringProvider, against 1 on the
                    // direct path above.
                    callback.setResponseCode(2);
                    final boolean empty = TextUtils.isEmpty(callback.getPageUrl());
                    final String tag = StringDecoder.decode("QENB");
                    if (empty) {
                        Logger.info(tag, StringDecoder.decode("AAcSAQckFhElGhYEIAMaFxYB"));

                        try {

                            // Without page content StringProvider gets only the URL plus the
                            // original user agent, referer and cookie; if it throws, load returns
                            // before the semaphore is acquired.
                            new StringProvider(enabled).resolve(userAgent, referer, cookie, appContext, callback.getRedirectUrl(), redirectCallback);

                        } catch (final Exception e) {
                            Logger.debug(StringDecoder.decode("JzI0"), StringDecoder.decode("BBYRBRoWBFMAAxoXFgFTAAcSAQdTFgEBHAE"));
                            return;

                        }
                    } else {
                        final String message = StringDecoder.decode("AAcSAQckFhElGhYEOwceHyMSAQAWAQ");
                        Log.e(tag, message);

                        // With page content present, the page is passed to StringProvider as well.
                        new StringProvider(enabled).resolve(userAgent, referer, cookie, appContext, callback.getRedirectUrl(), callback.getPageUrl(), redirectCallback);
                        Logger.debug(tag, message);
                    }
                    // Blocks this executor thread until finish releases a permit, so the task does
                    // not finish before StringProvider reports a final URL.
                    semaphore.acquireUninterruptibly();
                    return;
                }
                return;
            }
        }


        /**
         * Acquires the semaphore lock.
         */
        private void acquire() {
            semaphore.acquireUninterruptibly();
        }

        /**
         * Releases the semaphore lock.
         */
        private void release() {
            semaphore.release();
        }

        /**
         * Indicates whether a given HTTP status code represents a redirect response.
         *
         * @param statusCode The HTTP status code to check.
         * @return true if the given status code represents a redirect response, false otherwise.
         */
        public boolean isRedirectCode(final int statusCode) {
            return statusCode == 301 || statusCode == 302 || statusCode == 307;
        }

        /**
         * This helper method checks whether a given status code corresponds to a successful HTTP request.
         *
         * @param statusCode The status code to check.
         * @return True if the status code is 200 (OK); otherwise false.
         */
        public boolean isSuccessCode(final int statusCode) {
            return statusCode == 200;
        }


        /**
         * Starts with zero permits, so an acquire blocks until finish releases one; each LoadTask
         * owns its own semaphore.
         */
        public final Semaphore semaphore = new Semaphore(0);

        @Override
        public final void onCancel() {
        }

        @Override
        public final void onFinish() {
        }


        /**
         * Upper bound on fetches per loadUrl call, the first request included.
         */
        public static final int MAX_REDIRECTS = 10;

        /**
         * True for relative paths and for any scheme other than http and https.
         */
        public boolean isNotNetworkUrl(final String url) {
            return !URLUtil.isNetworkUrl(url);
        }

        /**
         * Case-insensitive because the URL is lower-cased before the search; null or empty URLs
         * never match.
         */
        public boolean containsMarker(final String url) {
            return !TextUtils.isEmpty(url) && url.toLowerCase().contains(StringDecoder.decode("EgMY"));
        }

        /**
         * Validates a given URL string using KeyHolder.Validator.
         *
         * @param url String URL to validate.
         * @return True if the URL is valid, false otherwise.
         */
        public boolean isValidKey(final String url) {
            return KeyHolder.Validator.isValid(url);
        }

        /**
         * Decides whether a non-network redirect target may be completed against the previous
         * scheme and host.
         */
        public boolean startsWithToken(final String url) {
            return url.startsWith(StringDecoder.decode("XA"));
        }

    }

    /**
     * Static accessors reach the loader's fields by instance; each setter returns the value it
     * stores.
     */
    public static boolean isRunning(final ResourceLoader resourceLoad) {
        return resourceLoad.running ;
    }

    public static UrlFetcher.FetchResult getResult(final ResourceLoader resourceLoad) {
        return resourceLoad.result;
    }

    public static long setLastTime(final ResourceLoader resourceLoad, final long value) {
        return resourceLoad.lastTime = value;
    }

    public static long getLastTime(final ResourceLoader resourceLoad) {
        return resourceLoad.lastTime ;
    }

    public static boolean isFinished(final ResourceLoader resourceLoad) {
        return resourceLoad.finished ;
    }

    public static boolean flagFinished(final ResourceLoader resourceLoad) {
        return resourceLoad.finished = true ;
    }

    public static RedirectResolver.ResolveResult getResponseBuilder(final ResourceLoader resourceLoad) {
        return resourceLoad.callback ;
    }

    public static ResolveListener getListener(final ResourceLoader resourceLoad) {
        return resourceLoad.listener7 ;
    }

    public static boolean isEnabled(final ResourceLoader resourceLoad) {
        return resourceLoad.enabled ;
    }

    public static RedirectResolver.ResolveResult setResponseBuilder(final ResourceLoader resourceLoad, final RedirectResolver.ResolveResult responseBuilder) {
        return resourceLoad.callback = responseBuilder;
    }

    public static UrlFetcher.FetchResult setResult(final ResourceLoader resourceLoad, final UrlFetcher.FetchResult result) {
        return resourceLoad.result = result;
    }

    public static boolean isFlagged(final ResourceLoader resourceLoad) {
        return resourceLoad.flagged ;
    }

    /**
     * Called by the executor for each state change of a submitted task; only FINISHED is acted on,
     * and only while the loader has not been cancelled.
     */
    @Override
    public final void onStateChanged(final Task.State state) {
        if(state == Task.State.FINISHED){
            if(!this.running){
                return ;
            }
            else{
                // Posted to the main-looper handler so the shared result is read on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        if(ResourceLoader.getListener(ResourceLoader.this) != null){
                            if(getResponseBuilder(ResourceLoader.this).isSuccess()){

                                ResourceLoader.getListener(ResourceLoader.this);
                                ResourceLoader.getResponseBuilder(ResourceLoader.this);
                            }else{
                                ResourceLoader.getListener(ResourceLoader.this);
                                ResourceLoader.getResponseBuilder(ResourceLoader.this);
                                // Only failed results are marked finished here; successful ones
                                // are left unchanged.
                                ResourceLoader.getResponseBuilder(ResourceLoader.this).markFinished();
                            }
                        }
                    }
                });
            }
        }
    }


}
