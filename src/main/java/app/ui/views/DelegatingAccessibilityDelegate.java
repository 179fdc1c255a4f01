/*
 * Wraps an optional accessibility delegate so that each callback goes to that delegate when one is
 * present and falls back to the base AccessibilityDelegateCompat behaviour when it is absent.
 * Node-info initialisation also runs a listener after the delegate or base step, so callers can
 * adjust the node info last. Every override follows the same pattern: it captures a result, or a
 * Unit marker for void callbacks, from the delegate, and treats null as a signal to call super.
 */
package app.ui.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DelegatingAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * May be null. In that case every callback uses the superclass implementation.
     */
    public final AccessibilityDelegateCompat delegate;
    /**
     * Called with the view and the node info after each onInitializeAccessibilityNodeInfo. It must
     * be non-null.
     */
    public final Function2 listener;

    /**
     * The listener argument is stored as a Function2, so AccessibilityInvoker must be one.
     */
    public DelegatingAccessibilityDelegate(AccessibilityDelegateCompat delegate, AccessibilityInvoker listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        Boolean result;
        if (delegate == null) {
            result = null;
        } else {
            result = delegate.dispatchPopulateAccessibilityEvent(host, event);
        }
        // The delegate's primitive boolean is boxed and is never null, so super runs only when
        // there is no delegate.
        if (result == null) {
            return super.dispatchPopulateAccessibilityEvent(host, event);
        }
        return result.booleanValue();
    }

    @Override
    public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProviderCompat result;
        if (delegate == null) {
            result = null;
        } else {
            result = delegate.getAccessibilityNodeProvider(host);
        }
        // Unlike the boolean callbacks, a null provider from a present delegate also falls back to
        // super's provider.
        if (result == null) {
            return super.getAccessibilityNodeProvider(host);
        }
        return result;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        // Unit.INSTANCE marks that the delegate handled the call, and null means super must handle
        // it. The same marker is used in the void overrides below.
        Unit result;
        if (delegate == null) {
            result = null;
        } else {
            delegate.onInitializeAccessibilityEvent(view, event);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            super.onInitializeAccessibilityEvent(view, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        Unit result;
        if (delegate == null) {
            result = null;
        } else {
            delegate.onInitializeAccessibilityNodeInfo(view, info);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            super.onInitializeAccessibilityNodeInfo(view, info);
        }
        // Runs whether or not a delegate exists, so the listener always sees the node info after
        // it has been populated.
        listener.invoke(view, info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View view, AccessibilityEvent event) {
        Unit result;
        if (delegate == null) {
            result = null;
        } else {
            delegate.onPopulateAccessibilityEvent(view, event);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            super.onPopulateAccessibilityEvent(view, event);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup group, View child, AccessibilityEvent event) {
        Boolean result;
        if (delegate == null) {
            result = null;
        } else {
            result = delegate.onRequestSendAccessibilityEvent(group, child, event);
        }
        if (result == null) {
            return super.onRequestSendAccessibilityEvent(group, child, event);
        }
        return result.booleanValue();
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        Boolean result;
        if (delegate == null) {
            result = null;
        } else {
            result = delegate.performAccessibilityAction(host, action, args);
        }
        if (result == null) {
            return super.performAccessibilityAction(host, action, args);
        }
        return result.booleanValue();
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        Unit result;
        if (delegate == null) {
            result = null;
        } else {
            delegate.sendAccessibilityEvent(host, eventType);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        Unit result;
        if (delegate == null) {
            result = null;
        } else {
            delegate.sendAccessibilityEventUnchecked(host, event);
            result = Unit.INSTANCE;
        }
        if (result == null) {
            super.sendAccessibilityEventUnchecked(host, event);
        }
    }
}
