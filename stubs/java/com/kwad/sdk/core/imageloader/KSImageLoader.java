// Stand-in for the Kuaishou SDK's image loader: loads a feed image URL into its view with Glide.
package com.kwad.sdk.core.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kwad.sdk.core.response.model.AdTemplate;

public final class KSImageLoader {
    public interface ImageLoadingListener {
        void onLoadingComplete(String url);

        void onLoadingFailed(String url);
    }

    public static void loadFeeImage(ImageView view, String url, AdTemplate adTemplate, ImageLoadingListener listener) {
        Glide.with(view.getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadingFailed(url);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onLoadingComplete(url);
                }
                return false;
            }
        }).into(view);
    }
}
