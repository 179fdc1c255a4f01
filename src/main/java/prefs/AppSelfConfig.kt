package prefs

/**
 * The app's own settings in "_app_self_config".
 */
object AppSelfConfig : PreferenceStore() {
    override fun getPreferencesName(): String = "_app_self_config"

    var showPrivacy by booleanSetting(this)
    var userId by stringSetting(this)
    var userBackFromDramaShowPageCnt by intSetting(this)
}
