/*
 * Thin Glide wrappers, reached through a lazily created singleton, that load any Glide model into
 * an ImageView. The overloads funnel into two methods: loadImageWithOptions applies a center crop,
 * and loadImageAdvanced applies a fit center or, when blur is set, a center crop with a blur. Both
 * cache on disk, skip the memory cache and disable animation. Both also fall back to the view's
 * own context when the given one is null. The shorter overloads pass 0 for the placeholder and
 * error resource ids.
 */
package app.session;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

public final class ImageLoader {

    public static volatile ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void loadImage(Context context, ImageView imageView, Object model) {
        loadImageWithPlaceholder(context, imageView, model, 0);
    }

    public void loadImageWithPlaceholder(Context context, ImageView imageView, Object model, int placeholderResId) {
        loadImageWithOptions(context, imageView, model, placeholderResId, 0);
    }

    public void loadImageWithOptions(Context context, ImageView imageView, Object model, int placeholderResId, int errorResId) {
        RequestOptions requestOptions = RequestOptions.centerCropTransform();
        // Skipping the memory cache makes every bind reload from the disk cache, which stores both
        // source and transformed data under ALL.
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().skipMemoryCache(true).placeholder(placeholderResId).error(errorResId);
        try {
            // A null context takes the view's context. A null view then throws and is caught, so
            // any failure only prints a stack trace.
            Glide.with(context == null ? imageView.getContext() : context)
                    .load(model)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void loadImageWithoutContext(ImageView imageView, Object model) {
        loadImage(null, imageView, model);
    }

    public void loadImageDefault(Context context, ImageView imageView, Object model) {
        loadImageDefaultWithPlaceholder(context, imageView, model, 0);
    }

    public void loadImageDefaultWithPlaceholder(Context context, ImageView imageView, Object model, int placeholderResId) {
        loadImageAdvanced(context, imageView, model, placeholderResId, 0, false);
    }

    public void loadImageAdvanced(Context context, ImageView imageView, Object model, int placeholderResId, int errorResId, boolean blur) {
        RequestOptions requestOptions = RequestOptions.fitCenterTransform();
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().skipMemoryCache(true).placeholder(placeholderResId).error(errorResId);
        try {
            if (blur) {
                // The blur branch builds its options inline with centerCrop, so requestOptions and
                // its fitCenter are not applied here. BlurTransformation gets radius 1 and
                // sampling 2.
                Glide.with(context
                        == null ? imageView.getContext() : context).load(model).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().skipMemoryCache(true).placeholder(placeholderResId).error(errorResId)
                        .transform(new BlurTransformation(1, 2)).into(imageView);
            } else {
                Glide.with(context == null ? imageView.getContext() : context)
                        .load(model)
                        .apply(requestOptions)
                        .into(imageView);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void loadImageDefaultWithoutContext(ImageView imageView, Object model) {
        loadImageDefault(null, imageView, model);
    }

    public void loadImageAdvancedWithoutContext(ImageView imageView, Object model, boolean blur) {
        loadImageAdvanced(null, imageView, model, 0, 0, blur);
    }
    
}
