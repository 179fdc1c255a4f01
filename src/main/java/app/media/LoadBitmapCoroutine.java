/*
 * Kotlin suspend lambda that loads imageUrl as a 46 dp square bitmap with center-crop downsampling
 * and 5 dp rounded corners, decoded as ARGB_8888, and returns it as the coroutine's result. invoke
 * builds a fresh instance through create and runs invokeSuspend with Unit, which never suspends:
 * it blocks on the Glide future until the bitmap is ready.
 */
package app.media;

import android.content.Context;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import image.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadBitmapCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String imageUrl;
    public LoadBitmapCoroutine(Context context, String imageUrl, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.imageUrl = imageUrl;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LoadBitmapCoroutine(context, imageUrl, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts throw.
        LoadBitmapCoroutine coroutine = (LoadBitmapCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return coroutine.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            // submit().get() waits on the calling thread, and Glide's future throws
            // IllegalArgumentException when waited on from the main thread before it completes.
            return ImageLoader.with(context).setDefaultRequestOptions(RequestOptions.formatOf(DecodeFormat.PREFER_ARGB_8888).set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)).asBitmap().load(imageUrl).override((int) ViewUtils.dpToPx(46.0f), (int) ViewUtils.dpToPx(46.0f)).centerCrop().transform(new RoundedCorners((int) ViewUtils.dpToPx(5.0f))).submit().get();
        } catch (Throwable th) {
            // Failures, including ExecutionException or InterruptedException from get, reach the
            // coroutine's caller unwrapped.
            throw rethrow(th);
        }
    }

    // Rethrows the future's checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
