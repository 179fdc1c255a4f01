/*
 * Binds a player view and a kind value into a Runnable. On run, kind 0 calls the static method d
 * with the view, and any other value calls b.
 */
package app.video.surface;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class VastPlayerRunnable implements Runnable {
    public final int kind;
    public final VastVideoAdPlayerView playerView;

    public VastPlayerRunnable(VastVideoAdPlayerView playerView, int kind) {
        this.kind = kind;
        this.playerView = playerView;
    }

    @Override
    public final void run() {
        int i = kind;
        VastVideoAdPlayerView view = playerView;
        switch (i) {
            case 0:
                VastVideoAdPlayerView.d(view);
                break;
            default:
                VastVideoAdPlayerView.b(view);
                break;
        }
    }
}
