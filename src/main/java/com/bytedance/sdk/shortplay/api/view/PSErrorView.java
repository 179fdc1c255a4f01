package com.bytedance.sdk.shortplay.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.welderia.publish_module.R;

/**
 * The error panel of the detail page: a tip and a retry button.
 */
public class PSErrorView extends FrameLayout {
    private RetryClickListener retryClickListener;

    public interface RetryClickListener {
        void onRetryClick();
    }

    public PSErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.welderia_view_error, this, true);
        findViewById(R.id.welderia_error_btn).setOnClickListener(v -> {
            if (retryClickListener != null) {
                retryClickListener.onRetryClick();
            }
        });
    }

    public void setRetryClickListener(RetryClickListener listener) {
        retryClickListener = listener;
    }
}
