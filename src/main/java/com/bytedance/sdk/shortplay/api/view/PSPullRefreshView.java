package com.bytedance.sdk.shortplay.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps the episode pager: pulling down at its first page asks for the earlier episodes, pulling
 * up at its last page for the later ones. The pager follows the finger by half the distance until
 * finishRefresh.
 */
public class PSPullRefreshView extends FrameLayout {
    public boolean refreshEnabled;
    public boolean loadMoreEnabled;
    private PullRefreshListener listener;
    private final int touchSlop;
    private final float trigger;
    private float startY;
    private boolean dragging;

    public interface PullRefreshListener {
        void loadNextPage();

        void loadPreviousPage();
    }

    public PSPullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setPullRefreshListener(PullRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnabled = enable;
    }

    public void setPullLoadMoreEnable(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void finishRefresh() {
        View child = getChildAt(0);
        if (child != null) {
            child.setTranslationY(0);
        }
    }

    private boolean canPull(float dy) {
        View child = getChildAt(0);
        if (child == null) {
            return false;
        }
        return dy > 0 ? refreshEnabled && !child.canScrollVertically(-1)
                : loadMoreEnabled && !child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                dragging = Math.abs(dy) > touchSlop && canPull(dy);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - startY;
        View child = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging && child != null) {
                    child.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging && listener != null && Math.abs(dy / 2) >= trigger) {
                    if (dy > 0) {
                        listener.loadPreviousPage();
                    } else {
                        listener.loadNextPage();
                    }
                } else {
                    finishRefresh();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                finishRefresh();
                return true;
            default:
                return dragging;
        }
    }
}
