package prefs

/**
 * The user's own state: sign-in streak, coins, install time, last open date, languages and the
 * daily flags, in "_self_app_info".
 */
object AppInfo : PreferenceStore() {
    override fun getPreferencesName(): String = "_self_app_info"

    var signedDay by intSetting(this)
    var signStatus by booleanSetting(this)
    var signRewardStatus by booleanSetting(this)
    var coinBalance by intSetting(this)

    // Install time reads as 0 until a value is stored.
    var installTime by LongSetting(this, 0L)
    var lastOpenDate by stringSetting(this)
    var userLangSel by stringSetting(this)
    var contentLangChange by booleanSetting(this)

    // These two default to true, unlike the booleans built with booleanSetting.
    var autoUnlockNext by BooleanSetting(this, true)
    var dailyLogin by BooleanSetting(this, true)

    val signedDay2: Int get() = signedDay
    val userLangSel2: String? get() = userLangSel

    fun getCoinBalance2(): Int = coinBalance

    @JvmName("readSignedDay")
    fun getSignedDay2(): Int = signedDay

    @JvmName("readUserLangSel")
    fun getUserLangSel2(): String? = userLangSel

    fun isSignStatus(): Boolean = signStatus

    fun isSignRewardStatus(): Boolean = signRewardStatus

    /**
     * Stores the value as given; no bounds check is applied here.
     */
    @JvmName("putCoinBalance")
    fun setCoinBalance(num: Int) {
        coinBalance = num
    }

    @JvmName("putSignedDay")
    fun setSignedDay(num: Int) {
        signedDay = num
    }

    @JvmName("putSignStatus")
    fun setSignStatus(status: Boolean) {
        signStatus = status
    }

    @JvmName("putSignRewardStatus")
    fun setSignRewardStatus(status: Boolean) {
        signRewardStatus = status
    }
}
