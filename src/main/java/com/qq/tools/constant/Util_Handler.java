package com.qq.tools.constant;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class Util_Handler {
    public interface MessageListener {
        void handleMessage(Message msg);
    }

    /**
     * A Handler that passes its messages to a listener it holds weakly, so that a pending message
     * does not keep the listener alive.
     */
    public static class HandlerHolder extends Handler {
        private final WeakReference<MessageListener> listener;

        public HandlerHolder(MessageListener listener, Looper looper) {
            super(looper);
            this.listener = new WeakReference<>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            MessageListener l = listener.get();
            if (l != null) {
                l.handleMessage(msg);
            }
        }
    }
}
