package prefs

import android.content.SharedPreferences
import app.ui.listeners.LazyValueProvider
import delegates.StringSetting

/**
 * One SharedPreferences file of the app. The file is opened on first use, by the app's
 * LazyValueProvider (kind 5) under getFileName(); each setting is a property delegate keyed by its
 * property's name.
 */
abstract class PreferenceStore {
    abstract fun getPreferencesName(): String

    fun getFileName(): String = getPreferencesName()

    @Suppress("UNCHECKED_CAST")
    private val preferencesLazy = lazy(LazyValueProvider(this, 5) as () -> SharedPreferences)

    fun getPreferences(): SharedPreferences = preferencesLazy.value

    companion object {
        /** An Int setting that reads 0 until a value is stored. */
        @JvmStatic
        fun intSetting(store: PreferenceStore) = SettingDelegate(store, 0)

        /** A Boolean setting that reads false until a value is stored. */
        @JvmStatic
        fun booleanSetting(store: PreferenceStore) = BooleanSetting(store, false)

        /** A String setting that reads null until a value is stored. */
        @JvmStatic
        fun stringSetting(store: PreferenceStore) = StringSetting(2, store, null)
    }
}
