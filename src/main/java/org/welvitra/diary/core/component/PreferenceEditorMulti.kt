/*
 * Adapts a key-value Settings store to the PreferenceEditor interface. Each getter and setter
 * forwards to the Settings call of the same type, so values stay in whatever storage the supplied
 * Settings wraps. Strings are the one special case: a null default or a null value means the key
 * is absent. The change stream never reports anything.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.observableOfEmpty
import com.russhwolf.settings.ExperimentalListener
import com.russhwolf.settings.Settings

class PreferenceEditorMulti(val settings: Settings) : PreferenceEditor {

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return settings.getBoolean(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return settings.getInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return settings.getLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        // With a null default, getStringOrNull returns null for a missing key, which getString
        // cannot do since it needs a non-null default.
        return if (defaultValue == null) settings.getStringOrNull(key) else settings.getString(key, defaultValue)
    }

    override fun getStringNotNull(key: String, defaultValue: String): String {
        return settings.getString(key, defaultValue)
    }

    @ExperimentalListener
    override fun onChangeObservable(): Observable<String> {
        // observableOfEmpty completes at once, so subscribers get no key changes.
        return observableOfEmpty()
    }


    override fun setBoolean(key: String, value: Boolean) {
        settings.putBoolean(key, value)
    }


    override fun setInt(key: String, value: Int) {
        settings.putInt(key, value)
    }

    override fun setLong(key: String, value: Long) {
        settings.putLong(key, value)
    }


    override fun setString(key: String, value: String?) {
        if (value == null) {
            // Writing null deletes the key, so a later getString with a null default reads null
            // again.
            settings.remove(key)
        } else when (String::class) {
            Int::class -> settings.putInt(key, value as Int)
            Long::class -> settings.putLong(key, value as Long)
            String::class -> settings.putString(key, value)
            Float::class -> settings.putFloat(key, value as Float)
            Double::class -> settings.putDouble(key, value as Double)
            Boolean::class -> settings.putBoolean(key, value as Boolean)
            else -> throw IllegalArgumentException("Invalid type!")
        }
    }
}
