package app.media;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import imaging.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadBitmapCoroutine extends bg.i_2 implements Function2 {
    public final Context context;
    public final String imageUrl;
    public LoadBitmapCoroutine(Context context, String imageUrl, zf.f continuation) {
        super(2, continuation);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public final zf.f create(Object obj, zf.f continuation) {
        // Each run gets a new instance with the same context and URL.
        return new LoadBitmapCoroutine(context, imageUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be an xi.d0_2 and the second a zf.f, or the casts throw.
        LoadBitmapCoroutine coroutine = (LoadBitmapCoroutine) create((xi.d0_2) obj, (zf.f) obj2);
        Unit unit = Unit.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            h1.c_2.T(obj);
            // get() blocks until Glide finishes, so this must not run on the main thread. The
            // result is a 46dp square, center-cropped, with 5dp rounded corners, decoded as
            // ARGB_8888. This also replaces the default options of the manager returned by
            // with(context).
            return ImageLoader.with(context).setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888).set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)).asBitmap().load(imageUrl).override((int) ViewUtils.dpToPx(46.0f), (int) ViewUtils.dpToPx(46.0f)).centerCrop().transform(new RoundedCorners((int) ViewUtils.dpToPx(5.0f))).submit().get();
        } catch (Throwable th) {
            // Failures from get(), such as ExecutionException, reach the caller unchanged.
            throw rethrow(th);
        }
    }

    // Rethrows the future's checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
