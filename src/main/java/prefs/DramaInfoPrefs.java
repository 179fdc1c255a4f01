package prefs;

import android.content.SharedPreferences;

public final class DramaInfoPrefs extends PreferenceStore {
    public static final DramaInfoPrefs INSTANCE = new DramaInfoPrefs();

    @Override
    public final String getPreferencesName() {
        return "_self_drama_info";
    }

    /**
     * Keys embed the drama id, so each drama has its own entry; a missing key reads as not
     * followed.
     */
    public final boolean isFollowing(long dramaId) {
        return getPreferences().getBoolean("_self_drama_follow_" + dramaId, false);
    }

    public final int getLastFreeEpisode(long dramaId) {
        SharedPreferences preferences = getPreferences();
        String key = "_self_drama_last_free_episode_" + dramaId;
        // A stored value always wins; properties[3] must stay the episodeInitialFreeCnt entry of
        // RemoteConfig.properties.
        RemoteConfig remoteConfig = RemoteConfig.INSTANCE;
        // Falls back to the remotely configured count of initially free episodes.
        return preferences.getInt(key,
                ((Number) RemoteConfig.episodeInitialFreeCnt.getValue(remoteConfig, RemoteConfig.properties[3])).intValue());
    }

    /**
     * Argument order is episode index first, then drama id.
     */
    public final void setLastFreeEpisode(int index, long dramaId) {
        getPreferences().edit().putInt("_self_drama_last_free_episode_" + dramaId, index).apply();
    }

    /**
     * One key per drama and episode, e.g. drama 7, episode 3 gives "_self_drama_unlock_7_3".
     */
    public final void markEpisodeUnlocked(int index, long dramaId) {
        getPreferences().edit().putBoolean("_self_drama_unlock_" + dramaId + "_" + index, true).apply();
    }
}
