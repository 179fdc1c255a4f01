package app.media;

import android.app.NotificationManager;
import android.content.Context;

import org.json.JSONException;

/**
 * Continuation for ContextInitializer.showNotification; its fields keep that call's state between
 * suspensions.
 */
public final class NotifyContinuation extends bg.c_2 {
    public ContextInitializer notificationTarget;
    public Context context;
    public String iconUrl;
    public String title;
    public String content;
    public String channelId;
    public NotificationManager notificationManager;
    public int label;
    public Object result;
    public final ContextInitializer owner;
    public NotifyContinuation(ContextInitializer controller, zf.f continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        Object result = obj;
        // Saved so that showNotification can read the value it resumed with.
        this.result = result;
        // Marks the call as a resumption of the suspended function.
        label |= Integer.MIN_VALUE;
        // Resumes by calling showNotification again with this object, always with a null context.
        return owner.showNotification((Context) null, this);
    }
}
