/*
 * Extends the detail page listener with the hooks the episode list calls: a referrer for stop
 * reports, an unlock request for blocked episodes, a data-loaded callback and an optional
 * preloaded cover.
 */
package com.bytedance.sdk.shortplay.detail.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bytedance.sdk.shortplay.api.WELDERIA;
import com.bytedance.sdk.shortplay.analytics.Episode;

import org.json.JSONObject;

/**
 * Detail page listener with the extra hooks the episode list needs.
 */
public interface DetailPageCallback extends WELDERIA.ShortPlayDetailPageListener {
    String getReferrer();

    /**
     * The listener passed in is the caller's holder, whose onShortPlayUnlocked starts playback
     * once the unlock succeeds.
     */
    void requestUnlock(Episode item, WELDERIA.ShortPlayBlockResultListener listener);

    void onDataLoaded(JSONObject data);

    @Nullable
    Drawable getCoverDrawable();
}
