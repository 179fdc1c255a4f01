package app.locale

/** The device's language and time zone. */
interface LocaleInfoProvider {
    fun getLanguage(): String

    fun getTimeZoneId(): String
}
