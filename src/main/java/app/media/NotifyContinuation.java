package app.media;

import android.app.NotificationManager;
import android.content.Context;


/**
 * Continuation for DramaNotifier.showDramaNotification; its fields keep that call's state between
 * suspensions.
 */
public final class NotifyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public DramaNotifier notificationTarget;
    public Context context;
    public String iconUrl;
    public String title;
    public String content;
    public String channelId;
    public NotificationManager notificationManager;
    public int label;
    public Object result;
    public final DramaNotifier owner;
    public NotifyContinuation(DramaNotifier controller, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = obj;
        // Saved so that showNotification can read the value it resumed with.
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        label |= Integer.MIN_VALUE;
        // Resumes by calling showDramaNotification again with this object, always with a null context.
        return owner.showDramaNotification((Context) null, this);
    }
}
