/*
 * Sets Glide's default request options for the whole app, so every load decodes to RGB_565, shows
 * one placeholder and caches decoded resources on disk.
 */
package com.zenvovia.tt;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public class ZGlide extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        super.applyOptions(context, builder);
        DecodeFormat decodeFormat = DecodeFormat.PREFER_RGB_565;
        // RGB_565 uses 2 bytes per pixel instead of 4, so a 1000×1000 bitmap takes about 2 MB
        // rather than 4 MB.
        RequestOptions requestOptions = RequestOptions.formatOf(decodeFormat).set(Downsampler.DECODE_FORMAT, decodeFormat).set(GifOptions.DECODE_FORMAT, decodeFormat).placeholder(R.drawable.holder_drawable).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        builder.setDefaultRequestOptions(requestOptions);
    }
}
