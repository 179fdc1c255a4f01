/*
 * Raw-typed Glide RequestBuilder subclass that re-declares return types so chained builder calls,
 * load calls included, keep returning FileRequestBuilder. Every override delegates to
 * RequestBuilder and casts, which holds because those methods return this builder or a clone of
 * it. The four-argument constructor is the one AppRequestManager.as uses for every resource class,
 * so instances may transcode to Bitmap, Drawable, GIF or File; the copy constructor transcodes to
 * File and serves getDownloadOnlyRequest.
 */
package app.media;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

public final class FileRequestBuilder extends RequestBuilder {

    @Override
    public FileRequestBuilder error(RequestBuilder requestBuilder) {
        // The error builder starts only after this request fails, and runs with its own model and
        // options.
        return (FileRequestBuilder) super.error(requestBuilder);
    }

    @Override
    public FileRequestBuilder load(Object obj) {
        return (FileRequestBuilder) super.load(obj);
    }

    @Override
    public FileRequestBuilder thumbnail(List list) {
        return (FileRequestBuilder) super.thumbnail(list);
    }

    @Override
    public FileRequestBuilder transform(Class cls, Transformation transformation) {
        return (FileRequestBuilder) super.transform(cls, transformation);
    }

    @Override
    public FileRequestBuilder error(Object obj) {
        // Builds the error request from this builder with the model replaced by obj, so the
        // fallback load keeps this builder's options.
        return (FileRequestBuilder) super.error(obj);
    }

    @Override
    public FileRequestBuilder thumbnail(float f) {
        // Loads a thumbnail at that fraction of the target size next to the full request; 0.25 on
        // a 400 by 400 target asks for 100 by 100, and values outside 0 to 1 throw
        // IllegalArgumentException.
        return (FileRequestBuilder) super.thumbnail(f);
    }

    public FileRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        // Used by AppRequestManager.as; cls is the transcode class, so this constructor accepts
        // any resource type.
        super(glide, requestManager, cls, context);
    }

    @Override
    public FileRequestBuilder addListener(RequestListener requestListener) {
        // Appends to the builder's listeners, whereas listener below discards earlier ones first.
        return (FileRequestBuilder) super.addListener(requestListener);
    }

    @Override
    public FileRequestBuilder autoClone() {
        return (FileRequestBuilder) super.autoClone();
    }

    @Override
    public FileRequestBuilder centerCrop() {
        return (FileRequestBuilder) super.centerCrop();
    }

    @Override
    public FileRequestBuilder load(String str) {
        // Each load call replaces the model set by any earlier one; the string is the model Glide
        // resolves, such as a URL or path.
        return (FileRequestBuilder) super.load(str);
    }

    @Override
    public FileRequestBuilder centerInside() {
        return (FileRequestBuilder) super.centerInside();
    }

    @Override
    public FileRequestBuilder circleCrop() {
        return (FileRequestBuilder) super.circleCrop();
    }

    @Override
    public FileRequestBuilder override(int i, int i2) {
        return (FileRequestBuilder) super.override(i, i2);
    }

    @Override
    public FileRequestBuilder decode(Class cls) {
        return (FileRequestBuilder) super.decode(cls);
    }

    @Override
    public FileRequestBuilder disallowHardwareConfig() {
        return (FileRequestBuilder) super.disallowHardwareConfig();
    }

    @Override
    public FileRequestBuilder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (FileRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public FileRequestBuilder dontAnimate() {
        return (FileRequestBuilder) super.dontAnimate();
    }

    @Override
    public FileRequestBuilder dontTransform() {
        return (FileRequestBuilder) super.dontTransform();
    }

    @Override
    public FileRequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (FileRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public FileRequestBuilder transform(Transformation transformation) {
        return (FileRequestBuilder) super.transform(transformation);
    }

    @Override
    public FileRequestBuilder encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (FileRequestBuilder) super.encodeFormat(compressFormat);
    }

    @Override
    public FileRequestBuilder encodeQuality(int i) {
        return (FileRequestBuilder) super.encodeQuality(i);
    }

    @Override
    public FileRequestBuilder error(int i) {
        return (FileRequestBuilder) super.error(i);
    }

    @Override
    public FileRequestBuilder fallback(int i) {
        return (FileRequestBuilder) super.fallback(i);
    }

    @Override
    public FileRequestBuilder fitCenter() {
        return (FileRequestBuilder) super.fitCenter();
    }

    @Override
    public FileRequestBuilder format(DecodeFormat decodeFormat) {
        return (FileRequestBuilder) super.format(decodeFormat);
    }

    @Override
    public FileRequestBuilder frame(long j) {
        return (FileRequestBuilder) super.frame(j);
    }

    @Override
    public FileRequestBuilder listener(RequestListener requestListener) {
        // Clears all previously added listeners and keeps only this one; with null the builder
        // ends up with none.
        return (FileRequestBuilder) super.listener(requestListener);
    }

    @Override
    public FileRequestBuilder lock() {
        return (FileRequestBuilder) super.lock();
    }

    @Override
    public FileRequestBuilder onlyRetrieveFromCache(boolean z) {
        return (FileRequestBuilder) super.onlyRetrieveFromCache(z);
    }

    @Override
    public FileRequestBuilder optionalCenterCrop() {
        return (FileRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public FileRequestBuilder optionalCenterInside() {
        return (FileRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public FileRequestBuilder optionalCircleCrop() {
        return (FileRequestBuilder) super.optionalCircleCrop();
    }

    @Override
    public FileRequestBuilder optionalFitCenter() {
        return (FileRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public FileRequestBuilder optionalTransform(Class cls, Transformation transformation) {
        return (FileRequestBuilder) super.optionalTransform(cls, transformation);
    }

    @Override
    public FileRequestBuilder optionalTransform(Transformation transformation) {
        return (FileRequestBuilder) super.optionalTransform(transformation);
    }

    @Override
    public FileRequestBuilder override(int i) {
        return (FileRequestBuilder) super.override(i);
    }

    @Override
    public FileRequestBuilder placeholder(int i) {
        return (FileRequestBuilder) super.placeholder(i);
    }

    @Override
    public FileRequestBuilder priority(Priority priority) {
        return (FileRequestBuilder) super.priority(priority);
    }

    @Override
    public FileRequestBuilder set(Option option, Object y) {
        return (FileRequestBuilder) super.set(option, y);
    }

    @Override
    public FileRequestBuilder signature(Key key) {
        return (FileRequestBuilder) super.signature(key);
    }

    @Override
    public FileRequestBuilder sizeMultiplier(float f) {
        return (FileRequestBuilder) super.sizeMultiplier(f);
    }

    @Override
    public FileRequestBuilder skipMemoryCache(boolean z) {
        return (FileRequestBuilder) super.skipMemoryCache(z);
    }

    @Override
    public FileRequestBuilder theme(Resources.Theme theme) {
        return (FileRequestBuilder) super.theme(theme);
    }

    @Override
    public FileRequestBuilder timeout(int i) {
        return (FileRequestBuilder) super.timeout(i);
    }

    @Override
    public FileRequestBuilder transform(Transformation[] transformationArr) {
        return (FileRequestBuilder) super.transform(transformationArr);
    }

    @Override
    public FileRequestBuilder transforms(Transformation[] transformationArr) {
        return (FileRequestBuilder) super.transforms(transformationArr);
    }

    @Override
    public FileRequestBuilder transition(TransitionOptions transitionOptions) {
        return (FileRequestBuilder) super.transition(transitionOptions);
    }

    @Override
    public FileRequestBuilder useAnimationPool(boolean z) {
        return (FileRequestBuilder) super.useAnimationPool(z);
    }

    @Override
    public FileRequestBuilder useUnlimitedSourceGeneratorsPool(boolean z) {
        return (FileRequestBuilder) super.useUnlimitedSourceGeneratorsPool(z);
    }

    @Override
    public FileRequestBuilder apply(BaseRequestOptions baseRequestOptions) {
        return (FileRequestBuilder) super.apply(baseRequestOptions);
    }

    @Override
    public FileRequestBuilder clone() {
        // Returns a separate builder, listener list included, so changes to the copy leave this
        // one unchanged.
        return (FileRequestBuilder) super.clone();
    }

    @Override
    public FileRequestBuilder error(Drawable drawable) {
        return (FileRequestBuilder) super.error(drawable);
    }

    @Override
    public FileRequestBuilder fallback(Drawable drawable) {
        return (FileRequestBuilder) super.fallback(drawable);
    }

    @Override
    public FileRequestBuilder getDownloadOnlyRequest() {
        // Copies this builder into a File-transcoding FileRequestBuilder and applies the library's
        // download-only options, so the download keeps this builder's model and settings, yields a
        // File and stays this class for further chaining.
        return new FileRequestBuilder(this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public FileRequestBuilder placeholder(Drawable drawable) {
        return (FileRequestBuilder) super.placeholder(drawable);
    }

    @Override
    public FileRequestBuilder thumbnail(RequestBuilder requestBuilder) {
        return (FileRequestBuilder) super.thumbnail(requestBuilder);
    }

    @Override
    public FileRequestBuilder thumbnail(RequestBuilder[] requestBuilderArr) {
        return (FileRequestBuilder) super.thumbnail(requestBuilderArr);
    }

    public FileRequestBuilder(RequestBuilder requestBuilder) {
        // Transcodes to File and takes over the other builder's model and options.
        super(File.class, requestBuilder);
    }

    @Override
    public FileRequestBuilder load(Bitmap bitmap) {
        // For a Bitmap model the library also sets DiskCacheStrategy.NONE, so the result is not
        // written to the disk cache.
        return (FileRequestBuilder) super.load(bitmap);
    }

    @Override
    public FileRequestBuilder load(Drawable drawable) {
        return (FileRequestBuilder) super.load(drawable);
    }

    @Override
    public FileRequestBuilder load(Uri uri) {
        return (FileRequestBuilder) super.load(uri);
    }

    @Override
    public FileRequestBuilder load(File file) {
        return (FileRequestBuilder) super.load(file);
    }

    @Override
    public FileRequestBuilder load(Integer num) {
        // A resource id model also gets a signature derived from the context, which becomes part
        // of its cache key.
        return (FileRequestBuilder) super.load(num);
    }

    @Override
    public FileRequestBuilder load(URL url) {
        return (FileRequestBuilder) super.load(url);
    }

    @Override
    public FileRequestBuilder load(byte[] bArr) {
        // For byte arrays the library turns off disk caching and skips the memory cache, but only
        // where those options were not already set.
        return (FileRequestBuilder) super.load(bArr);
    }
}
