/*
 * Glide RequestManager subclass that narrows return types so chained calls keep the app's own
 * builder and options classes. as(...) makes every builder a FileRequestBuilder, and the
 * superclass's asBitmap, asDrawable, asFile, asGif, load and download paths get their builders
 * through as(...), which is why each cast to FileRequestBuilder succeeds. setRequestOptions
 * converts stored defaults into AppRequestOptions.
 */
package app.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public final class AppRequestManager extends RequestManager {

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    public AppRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (AppRequestManager) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        // The class argument becomes the builder's transcode type, so the returned
        // FileRequestBuilder may yield Bitmap, Drawable or File despite its name; it shares this
        // manager's Glide instance and context. If this returned another RequestBuilder type,
        // every cast in this class would throw ClassCastException.
        return new FileRequestBuilder(glide, this, cls, context);
    }

    @Override
    public FileRequestBuilder asBitmap() {
        return (FileRequestBuilder) super.asBitmap();
    }

    @Override
    public FileRequestBuilder asDrawable() {
        return (FileRequestBuilder) super.asDrawable();
    }

    @Override
    public FileRequestBuilder asFile() {
        return (FileRequestBuilder) super.asFile();
    }

    @Override
    public FileRequestBuilder asGif() {
        return (FileRequestBuilder) super.asGif();
    }

    @Override
    public FileRequestBuilder load(String str) {
        return (FileRequestBuilder) super.load(str);
    }

    @Override
    public RequestBuilder<File> download(Object obj) {
        // The builder comes from downloadOnly() with obj as its model; the cast checks its runtime
        // class while the declared type stays RequestBuilder<File>.
        return (FileRequestBuilder) super.download(obj);
    }

    @Override
    public RequestBuilder<File> downloadOnly() {
        return (FileRequestBuilder) super.downloadOnly();
    }

    @Override
    public synchronized AppRequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (AppRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized AppRequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return (AppRequestManager) super.setDefaultRequestOptions(requestOptions);
    }

    @Override
    public synchronized AppRequestManager clearOnStop() {
        return (AppRequestManager) super.clearOnStop();
    }

    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        // Options that are already AppRequestOptions are stored as given; any other RequestOptions
        // is copied into a fresh AppRequestOptions through apply, so a plain centerCrop() options
        // object becomes an AppRequestOptions with centerCrop set.
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }

    @Override
    public FileRequestBuilder load(Bitmap bitmap) {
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
        return (FileRequestBuilder) super.load(num);
    }

    @Override
    public FileRequestBuilder load(URL url) {
        return (FileRequestBuilder) super.load(url);
    }

    @Override
    public FileRequestBuilder load(byte[] bArr) {
        return (FileRequestBuilder) super.load(bArr);
    }

    @Override
    public FileRequestBuilder load(Object obj) {
        return (FileRequestBuilder) super.load(obj);
    }
}
