/*
 * Opens a URL either through a system intent launched as a new, cleared task or in the in-app
 * landing page activity. Both methods catch and print any exception, so callers never see a
 * failure.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.anythink.core.basead.ui.web.WebLandPageActivity;

import strings.codec.StringDecoder;

public final class UrlOpener {

    /**
     * open url with an activity intent
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(StringDecoder.decode("Eh0XARwaF10aHQcWHQddEhAHGhwdXSU6NiQ"), Uri.parse(url));
            // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK removes any
            // activities already in the target task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * open landingpage
     */
    public static void openLandingPage(Context context, String url) {
        try {
            // Catches Throwable, so even an error raised while starting the activity is printed
            // instead of reaching the caller.
            WebLandPageActivity.start(context, url);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
