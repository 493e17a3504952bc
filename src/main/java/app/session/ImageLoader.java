package app.session;

import android.content.Context;
import android.widget.ImageView;

/**
 * Thin wrapper that builds image requests and swallows every failure, so callers never see an
 * exception.
 */
public final class ImageLoader {

    public static volatile ImageLoader instance;

    /**
     * Same double-checked lazy singleton as AppHelper.
     */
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

    /**
     * Placeholder and error resource 0 are passed through unchanged.
     */
    public void loadImage(Context context, ImageView imageView, Object model) {
        loadImageWithPlaceholder(context, imageView, model, 0);
    }

    public void loadImageWithPlaceholder(Context context, ImageView imageView, Object model, int placeholderResId) {
        loadImageWithOptions(context, imageView, model, placeholderResId, 0);
    }

    public void loadImageWithOptions(Context context, ImageView imageView, Object model, int placeholderResId, int errorResId) {
        b.c.a.o.a_2 requestOptions = b.c.a.o.f_2.k0();
        ((b.c.a.o.f_2) ((b.c.a.o.f_2) requestOptions.h(b.c.a.k.j.h_2.a)).i().d0(true).U(placeholderResId)).k(errorResId);
        try {
            // With no context given, the ImageView's own context is used, so imageView must be
            // non-null either way.
            b.c.a.c_2.t(context == null ? imageView.getContext() : context)
                    .p(model)
                    .a(requestOptions)
                    .u0(imageView);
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
        b.c.a.o.a_2 requestOptions = b.c.a.o.f_2.j0();
        ((b.c.a.o.f_2) ((b.c.a.o.f_2) requestOptions.h(b.c.a.k.j.h_2.a)).i().d0(true).U(placeholderResId)).k(errorResId);
        try {
            // The blur branch builds its options inline and doesn't use requestOptions.
            // Placeholder and error ids are still applied.
            if (blur) {
                ((b.c.a.f_2) ((b.c.a.f_2) ((b.c.a.f_2) ((b.c.a.f_2) ((b.c.a.f_2) ((b.c.a.f_2) ((b.c.a.f_2) b.c.a.c_2.t(context
                        == null ? imageView.getContext() : context).p(model).i()).h(b.c.a.k.j.h_2.a)).c()).d0(true)).U(placeholderResId)).k(errorResId))
                        .e0(new c.a.a.a.b_2(1, 2))).u0(imageView);
            } else {
                b.c.a.c_2.t(context == null ? imageView.getContext() : context)
                        .p(model)
                        .a(requestOptions)
                        .u0(imageView);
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
