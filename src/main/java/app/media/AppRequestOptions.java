/*
 * Glide RequestOptions subclass whose overrides each call the superclass and cast the result back
 * to AppRequestOptions, so option chains built from it keep this type. The casts hold because the
 * base methods return either this object or a clone of it, and a clone keeps the runtime class.
 * AppRequestManager.setRequestOptions copies plain RequestOptions into a new instance of this
 * class. useAnimationPool still returns this object, but its declared type is RequestOptions, so a
 * chain continuing after it sees only the base type.
 */
package app.media;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions {

    @Override
    public AppRequestOptions clone() {
        // Returns a separate copy whose later changes leave this object untouched; the copy is
        // unlocked and has auto-clone off even when this one is locked.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions error(Drawable drawable) {
        return (AppRequestOptions) super.error(drawable);
    }

    @Override
    public AppRequestOptions fallback(Drawable drawable) {
        return (AppRequestOptions) super.fallback(drawable);
    }

    @Override
    public AppRequestOptions optionalTransform(Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    public AppRequestOptions override(int i, int i2) {
        // Sets the decode target size in pixels, width then height; override(int) below uses one
        // value for both, so override(46) equals override(46, 46).
        return (AppRequestOptions) super.override(i, i2);
    }

    @Override
    public AppRequestOptions placeholder(Drawable drawable) {
        return (AppRequestOptions) super.placeholder(drawable);
    }

    @Override
    public AppRequestOptions transform(Transformation<Bitmap> transformation) {
        // Required transformation for Bitmap and the drawable types built on it: a load whose
        // resource type has no matching transformation fails, whereas the optionalTransform
        // variants skip such types.
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions error(int i) {
        return (AppRequestOptions) super.error(i);
    }

    @Override
    public AppRequestOptions fallback(int i) {
        return (AppRequestOptions) super.fallback(i);
    }

    @Override
    public <Y> AppRequestOptions optionalTransform(Class<Y> cls, Transformation<Y> transformation) {
        return (AppRequestOptions) super.optionalTransform((Class) cls, (Transformation) transformation);
    }

    @Override
    public AppRequestOptions override(int i) {
        return (AppRequestOptions) super.override(i);
    }

    @Override
    public AppRequestOptions placeholder(int i) {
        return (AppRequestOptions) super.placeholder(i);
    }

    @Override
    public AppRequestOptions transform(Transformation<Bitmap>[] transformationArr) {
        // Several transformations are combined and run in array order, so a crop listed before a
        // rounding transformation rounds the already cropped image.
        return (AppRequestOptions) super.transform((Transformation[]) transformationArr);
    }

    @Override
    public <Y> AppRequestOptions transform(Class<Y> cls, Transformation<Y> transformation) {
        return (AppRequestOptions) super.transform((Class) cls, (Transformation) transformation);
    }

    @Override
    public AppRequestOptions apply(BaseRequestOptions<?> baseRequestOptions) {
        // Copies each option set on the argument onto this object; where both set the same option
        // the argument's value wins, and options the argument never set keep this object's values.
        return (AppRequestOptions) super.apply(baseRequestOptions);
    }

    @Override
    public AppRequestOptions autoClone() {
        // Locks the object, but later modifying calls then return a modified clone instead of
        // failing.
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public AppRequestOptions centerInside() {
        return (AppRequestOptions) super.centerInside();
    }

    @Override
    public AppRequestOptions circleCrop() {
        return (AppRequestOptions) super.circleCrop();
    }

    @Override
    public AppRequestOptions decode(Class<?> cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public AppRequestOptions disallowHardwareConfig() {
        return (AppRequestOptions) super.disallowHardwareConfig();
    }

    @Override
    public AppRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (AppRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions dontAnimate() {
        return (AppRequestOptions) super.dontAnimate();
    }

    @Override
    public AppRequestOptions dontTransform() {
        return (AppRequestOptions) super.dontTransform();
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public AppRequestOptions encodeFormat(Bitmap.CompressFormat compressFormat) {
        return (AppRequestOptions) super.encodeFormat(compressFormat);
    }

    @Override
    public AppRequestOptions encodeQuality(int i) {
        return (AppRequestOptions) super.encodeQuality(i);
    }

    @Override
    public AppRequestOptions fitCenter() {
        return (AppRequestOptions) super.fitCenter();
    }

    @Override
    public AppRequestOptions format(DecodeFormat decodeFormat) {
        return (AppRequestOptions) super.format(decodeFormat);
    }

    @Override
    public AppRequestOptions frame(long j) {
        // Chooses the video frame to decode as a time in microseconds, so 2000000 selects the
        // frame at two seconds.
        return (AppRequestOptions) super.frame(j);
    }

    @Override
    public AppRequestOptions lock() {
        // Once locked, modifying calls throw IllegalStateException unless autoClone is on; clone()
        // gives an unlocked copy to change.
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions onlyRetrieveFromCache(boolean z) {
        // With true, the load is served only from memory or disk cache and fails rather than
        // fetching the source when nothing is cached.
        return (AppRequestOptions) super.onlyRetrieveFromCache(z);
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> AppRequestOptions set(Option<Y> option, Y y) {
        return (AppRequestOptions) super.set(option, y);
    }

    @Override
    public AppRequestOptions signature(Key key) {
        // The key becomes part of the cache key, so changing it makes earlier cached results miss
        // and the image load again.
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float f) {
        // Scales the target size before decoding; values outside 0 to 1 throw
        // IllegalArgumentException, and 0.5 on a 200 by 100 target decodes at 100 by 50.
        return (AppRequestOptions) super.sizeMultiplier(f);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean z) {
        return (AppRequestOptions) super.skipMemoryCache(z);
    }

    @Override
    public AppRequestOptions theme(Resources.Theme theme) {
        return (AppRequestOptions) super.theme(theme);
    }

    @Override
    public AppRequestOptions timeout(int i) {
        return (AppRequestOptions) super.timeout(i);
    }

    @Override
    public AppRequestOptions transforms(Transformation<Bitmap>[] transformationArr) {
        return (AppRequestOptions) super.transforms(transformationArr);
    }

    @Override
    public RequestOptions useAnimationPool(boolean z) {
        return (AppRequestOptions) super.useAnimationPool(z);
    }

    @Override
    public AppRequestOptions useUnlimitedSourceGeneratorsPool(boolean z) {
        return (AppRequestOptions) super.useUnlimitedSourceGeneratorsPool(z);
    }
}
