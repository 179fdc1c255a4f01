/*
 * Adapts a SurfaceHolder into a Consumer that notifies a VAST surface listener. The kind value
 * chooses whether the listener is told that the surface is available or destroyed.
 */
package app.video.surface;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceCallbackConsumer implements Consumer {
    public final int kind;
    public final SurfaceHolder holder;

    public SurfaceCallbackConsumer(SurfaceHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * The listener must be of the type that matches kind, or the cast throws ClassCastException.
     */
    @Override
    public final void accept(Object listener) {
        int i = kind;
        SurfaceHolder holder = this.holder;
        switch (i) {
            // Kind 0 reports availability together with the frame size. For example, a frame of
            // Rect(0, 0, 1280, 720) passes width 1280 and height 720.
            case 0:
                VastSurfaceHolder.OnSurfaceAvailableListener listenerCasted = (VastSurfaceHolder.OnSurfaceAvailableListener) listener;
                Surface surface = holder.getSurface();
                // When the holder has no surface yet, the listener is not called at all.
                if (surface != null) {
                    Rect frame = holder.getSurfaceFrame();
                    listenerCasted.onSurfaceAvailable(surface, frame.width(), frame.height());
                    break;
                }
                break;
            // Any kind other than 0 is treated as destruction and passes only the surface.
            default:
                VastSurfaceHolder.OnSurfaceDestroyedListener listenerCasted2 = (VastSurfaceHolder.OnSurfaceDestroyedListener) listener;
                Surface surface2 = holder.getSurface();
                if (surface2 != null) {
                    listenerCasted2.onSurfaceDestroyed(surface2);
                    break;
                }
                break;
        }
    }
}
