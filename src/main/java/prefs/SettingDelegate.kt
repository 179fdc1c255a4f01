package prefs

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** An Int stored under the property's name. */
class SettingDelegate(private val store: PreferenceStore, private val default: Int) : ReadWriteProperty<Any?, Int> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Int =
        store.getPreferences().getInt(property.name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        store.getPreferences().edit().putInt(property.name, value).apply()
    }
}

/** A Boolean stored under the property's name. */
class BooleanSetting(private val store: PreferenceStore, private val default: Boolean) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        store.getPreferences().getBoolean(property.name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        store.getPreferences().edit().putBoolean(property.name, value).apply()
    }
}

/** A Long stored under the property's name. */
class LongSetting(private val store: PreferenceStore, private val default: Long) : ReadWriteProperty<Any?, Long> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Long =
        store.getPreferences().getLong(property.name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        store.getPreferences().edit().putLong(property.name, value).apply()
    }
}
