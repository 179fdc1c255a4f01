package prefs

import delegates.StringSetting

/**
 * The drama that the re-engagement notification offers, and the notification's id, in
 * "_self_app_notification".
 */
object NotificationConfig : PreferenceStore() {
    override fun getPreferencesName(): String = "_self_app_notification"

    var dramaTitle by stringSetting(this)
    var dramaDesc by stringSetting(this)

    // Unlike the other strings, the cover URL has an empty default.
    var dramaCoverUrl by StringSetting(2, this, "")

    // Drama id reads as 0 until a value is stored.
    var dramaId by LongSetting(this, 0L)
    var dramaJson by stringSetting(this)
    var dramaEpisodeLastWatchSerial by intSetting(this)
    var notificationId by intSetting(this)
}
