package prefs

/**
 * Per-drama state in "_self_drama_info". Keys embed the drama id, so each drama has its own entry.
 */
object DramaInfoPrefs : PreferenceStore() {
    override fun getPreferencesName(): String = "_self_drama_info"

    /**
     * A missing key reads as not followed.
     */
    fun isFollowing(dramaId: Long): Boolean =
        getPreferences().getBoolean("_self_drama_follow_$dramaId", false)

    fun setFollowing(dramaId: Long, following: Boolean) {
        getPreferences().edit().putBoolean("_self_drama_follow_$dramaId", following).apply()
    }

    /**
     * A stored value always wins; otherwise the remotely configured count of initially free
     * episodes.
     */
    fun getLastFreeEpisode(dramaId: Long): Int =
        getPreferences().getInt("_self_drama_last_free_episode_$dramaId", RemoteConfig.episodeInitialFreeCnt)

    /**
     * Argument order is episode index first, then drama id.
     */
    fun setLastFreeEpisode(index: Int, dramaId: Long) {
        getPreferences().edit().putInt("_self_drama_last_free_episode_$dramaId", index).apply()
    }

    /**
     * One key per drama and episode, e.g. drama 7, episode 3 gives "_self_drama_unlock_7_3".
     */
    fun markEpisodeUnlocked(index: Int, dramaId: Long) {
        getPreferences().edit().putBoolean("_self_drama_unlock_${dramaId}_$index", true).apply()
    }
}
