/*
 * Holds the helpers that VideoPlayer and the pre-render strategy share. createSource builds a
 * vid-and-token source that requests the process-wide default resolution, and configureEngine sets
 * the common options for both pre-rendered and directly created engines.
 */
package com.bytedance.sdk.shortplay.analytics;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.source.VidPlayAuthTokenSource;

public final class PlayerHelper {
    /**
     * Static, so all players share it; VideoPlayer.onFetchedVideoInfo fills it when it is null,
     * and later sources then request that resolution.
     */
    public static Resolution defaultResolution;

    @Nullable
    public static VidPlayAuthTokenSource createSource(Episode playParams) {
        // A null or empty vid or token yields null, which VideoPlayer.setSource reports as an
        // engineObtainFail error.
        if (TextUtils.isEmpty(playParams.vid) || TextUtils.isEmpty(playParams.playAuthToken)) {
            return null;
        }
        return new VidPlayAuthTokenSource.Builder().setVid(playParams.vid).setPlayAuthToken(playParams.playAuthToken).setResolution(defaultResolution).build();
    }

    public static void configureEngine(TTVideoEngine engine) {
        engine.setIntOption(21, 1);
        // Looping is on by default; VideoPlayer.setSource then sets it from the auto-play-next
        // setting.
        engine.setLooping(true);
    }
}
