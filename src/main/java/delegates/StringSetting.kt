package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.PreferenceStore

/** A String stored under the property's name; kind is the setting's type tag (2 for strings). */
class StringSetting(val kind: Int, private val store: PreferenceStore, private val default: String?) :
    ReadWriteProperty<Any?, String?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        store.getPreferences().getString(property.name, default)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        store.getPreferences().edit().putString(property.name, value).apply()
    }
}
