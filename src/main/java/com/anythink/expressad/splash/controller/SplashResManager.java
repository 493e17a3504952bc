/*
 * Tracks splash image loads and decides whether a splash view is ready to show. preloadImages
 * loads the campaign image, records success or failure by image URL in the shared loadedImages
 * map, then notifies the listener and the view; the icon is fetched too but its result is ignored.
 * isSplashReady combines the view's video, H5 and image readiness according to which URLs the
 * campaign carries, and updateTypeFlags uses the same URLs to choose web or native content.
 * showSplash packs its arguments into SplashShowHelper.Params and passes them to the dispatcher
 * singleton.
 */
package com.anythink.expressad.splash.controller;

import android.graphics.Bitmap;
import android.text.TextUtils;

import strings.codec.StringDecoder;
import com.anythink.core.common.diagnostic.InitManager;
import com.anythink.expressad.foundation.common.image.ImageLoadListener;
import com.anythink.expressad.foundation.common.image.ImageLoader;
import com.anythink.expressad.foundation.device.Logger;
import com.anythink.expressad.foundation.entity.CampaignInfo;
import com.anythink.expressad.splash.view.ATSplashView;
import com.anythink.expressad.splash.view.ImagePreloadListener;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class SplashResManager {
    public static int cacheVersion = 1;


    public static ConcurrentHashMap getLoadedImages() {
        return loadedImages;
    }

    public static String TAG = "ResManager";

    /**
     * Shared across threads, hence ConcurrentHashMap; it rejects null keys, so a null image URL
     * throws inside the load callbacks.
     */
    public static ConcurrentHashMap<String, Boolean> loadedImages = new ConcurrentHashMap<>();

    /**
     * Treats the argument as a file path: an existing file yields a prefix plus its absolute path,
     * otherwise an empty string; a null path's NullPointerException also leaves it empty.
     */
    public static String getFilePath(final String unitId) {
        String values = "";
        try {
            final File file = new File(unitId);
            if (file.exists()) {
                values = StringDecoder.decode("FRofFklcXFw") + file.getAbsolutePath();
            }
        } catch (Throwable e) {
            try {
                throw e;
            } catch (Exception e1) {
                e1.getMessage();
            }
        }
        return values;
    }

    public static CampaignInfo updateTypeFlags(CampaignInfo campaign) {
        // Native content only when there is no end-card URL and the playable URL is empty or lacks
        // the marker; otherwise web content. The same object is changed and returned.
        if (TextUtils.isEmpty(campaign.getEndCardUrl()) && (TextUtils.isEmpty(campaign.getPlayableUrl()) || !campaign.getPlayableUrl().contains(StringDecoder.decode("Tz4xJyM_PjIhOE0")))) {
            campaign.setWebContent(false);
            campaign.setNativeContent(true);
        } else {
            campaign.setWebContent(true);
            campaign.setNativeContent(false);
        }
        return campaign;
    }

    public static void preloadImages(final ATSplashView renderView, final CampaignInfo campaignInfo, final ImagePreloadListener listener) {
        ImageLoader.getInstance(InitManager.getInstance().getContext()).load(campaignInfo.getImageUrl(), new ImageLoadListener() {
            @Override
            public final void onSuccess(Bitmap bitmap, String url) {
                // Status is recorded before the listener and view are told, so either can consult
                // the map.
                getLoadedImages().put(campaignInfo.getImageUrl(), Boolean.TRUE);
                if (listener != null) {
                    listener.onImageLoaded();
                }
                if (renderView != null) {
                    renderView.setImageReady(true);
                }
            }

            @Override
            public final void onFailure(String url, String message) {
                getLoadedImages().put(campaignInfo.getImageUrl(), Boolean.FALSE);
                if (listener != null) {
                    listener.onImageFailed();
                }
                if (renderView != null) {
                    renderView.setImageReady(false);
                }
            }
        });
        // Warms the icon only; its outcome affects neither loadedImages nor readiness.
        if (!TextUtils.isEmpty(campaignInfo.getIconUrl())) {
            ImageLoader.getInstance(InitManager.getInstance().getContext()).load(campaignInfo.getIconUrl(), new ImageLoadListener() {
                @Override
                public final void onSuccess(Bitmap bitmap, String url) {
                }

                @Override
                public final void onFailure(String url, String message) {
                }
            });
        }
    }

    public static void showSplash(ATSplashView atSplashView, String unitId, CampaignInfo campaignInfo, String htmlUrl, String redictUrl, boolean isFlush, int closetime, boolean enableCaching) {
        SplashShowHelper.Params params = new SplashShowHelper.Params();
        params.setRedirectUrl(redictUrl);
        params.setHtmlUrl(htmlUrl);
        params.setCampaign(campaignInfo);
        params.setUnitId(unitId);
        params.setFlush(isFlush);
        params.setCloseTime(closetime);
        params.setCachingEnabled(enableCaching);
        SplashShowHelper.Dispatcher.getInstance().show(atSplashView, params, null);
    }

    /**
     * Checks run in order: video, then end-card H5, then playable H5 only when no end card exists;
     * a campaign with neither URL is not ready. For an image ad the result is replaced by image
     * readiness alone, which stays false with an empty image URL.
     */
    public static boolean isSplashReady(ATSplashView view, CampaignInfo campaignInfo) {
        boolean isImageReady = false;

        if (view == null) {
            Logger.debug(TAG, StringDecoder.decode("HhEgAx8SABslGhYEU1MaAFMdBh8f"));
            return false;
        }
        boolean isReady = true;
        if (!TextUtils.isEmpty(campaignInfo.getVideoUrl())) {
            isReady = view.isVideoReady();
            Logger.debug(TAG, StringDecoder.decode("Tk5OTk5OGgAhFhIXClMaACUaFxYcIRYSFwpJ").concat(String.valueOf(isReady)));
        }
        if (isReady && !TextUtils.isEmpty(campaignInfo.getEndCardUrl())) {
            isReady = view.isH5Ready();
            Logger.debug(TAG, StringDecoder.decode("Tk5OTk5OGgAhFhIXClMUFgcyFykaA0k").concat(String.valueOf(isReady)));
        }
        if (isReady && TextUtils.isEmpty(campaignInfo.getEndCardUrl()) && !TextUtils.isEmpty(campaignInfo.getPlayableUrl())) {
            isReady = view.isH5Ready();
            Logger.debug(TAG, StringDecoder.decode("Tk5OTk5OGgAhFhIXClMUFgcyFzsHHh9J").concat(String.valueOf(isReady)));
        }
        if (TextUtils.isEmpty(campaignInfo.getEndCardUrl()) && TextUtils.isEmpty(campaignInfo.getPlayableUrl())) {
            Logger.debug(TAG, StringDecoder.decode("Tk5OTk5OGgAhFhIXClMUFgcyFzsHHh9TUxQWBzIXKRoDUxIfH1MSARZTFh4DBwo"));
            isReady = false;
        }
        // Example: an image ad whose video is not ready but whose image is loaded still returns
        // true.
        if (campaignInfo.isImageAd()) {
            if (!TextUtils.isEmpty(campaignInfo.getImageUrl())) {
                isImageReady = view.isImageReady();
            }
            Logger.debug(TAG, StringDecoder.decode("Tk5OTk5OGgAhFhIXClM3Kj0yPjowUyU6NiRTEh0XUxoeEhQWUwAHEgcWUxoAU0lT").concat(String.valueOf(isImageReady)));
            isReady = isImageReady;
        }
        return isReady;
    }

    public static void removeLoadedImage(String imageUrl) {
        loadedImages.remove(imageUrl);
    }
}
