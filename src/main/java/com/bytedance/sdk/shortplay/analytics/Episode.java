package com.bytedance.sdk.shortplay.analytics;

import com.bytedance.sdk.shortplay.api.ShortPlay;

/**
 * One episode of a drama with the credentials that play it. index is the 1-based episode number.
 */
public final class Episode {
    public final ShortPlay shortPlay;
    public final long id;
    public final int index;
    public final String vid;
    public volatile String playAuthToken;
    /** A new play-auth token has been asked for and has not come back yet. */
    public volatile boolean requesting;
    /** A new play-auth token has come back. */
    public volatile boolean tokenReady;

    public Episode(ShortPlay shortPlay, long id, int index, String vid, String playAuthToken) {
        this.shortPlay = shortPlay;
        this.id = id;
        this.index = index;
        this.vid = vid;
        this.playAuthToken = playAuthToken;
    }
}
