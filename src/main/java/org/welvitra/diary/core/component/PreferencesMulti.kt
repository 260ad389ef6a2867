/*
 * Implements Preferences on top of a multiplatform Settings store. Reads delegate directly to the
 * matching Settings getter. Every write, including a removal, is followed by an EventBus
 * PreferencesUpdated event naming the changed key. Null writes through setString and
 * setBooleanNullable remove the key, which the nullable getters then report as null.
 */
package org.welvitra.diary.core.component

import com.russhwolf.settings.Settings

class PreferencesMulti(val settings: Settings): Preferences {
    override suspend fun setup() {

    }

    override fun setString(key: String, value: String?) {
        // Null removes the entry. The notification below still fires, so listeners see clears as
        // well as writes.
        if (value == null) {
            settings.remove(key)
        } else {
            // Typed put dispatched on the value's class
            when (String::class) {
                Int::class -> settings.putInt(key, value as Int)
                Long::class -> settings.putLong(key, value as Long)
                String::class -> settings.putString(key, value)
                Float::class -> settings.putFloat(key, value as Float)
                Double::class -> settings.putDouble(key, value as Double)
                Boolean::class -> settings.putBoolean(key, value as Boolean)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
        notifyPreferencesUpdated(key)
    }

    /**
     * Wraps the single key in a list for the event; each setter calls this after its put or
     * remove.
     */
    private fun notifyPreferencesUpdated(key: String) {
        EventBus.fire(PreferencesUpdated(
            listOf(key)
        ))
    }

    override fun getLong(key: String, defaultValue: Long): Long = settings.getLong(key, defaultValue)

    override fun setLong(key: String, value: Long) {
        settings.putLong(key, value)
        notifyPreferencesUpdated(key)
    }

    override fun getInt(key: String, defaultValue: Int): Int = settings.getInt(key, defaultValue)

    override fun setInt(key: String, value: Int) {
        settings.putInt(key, value)
        notifyPreferencesUpdated(key)
    }

    /**
     * A null default uses getStringOrNull, so absence stays null. A non-null default uses
     * getString, which returns that default when the key is missing.
     */
    override fun getString(key: String, defaultValue: String?): String? {
        if (defaultValue == null) {
            return settings.getStringOrNull(key)
        } else {
            return settings.getString(key, defaultValue)
        }
    }

    override fun getStringNotNull(key: String, defaultValue: String): String {
        return settings.getString(key, defaultValue)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = settings.getBoolean(key, defaultValue)

    override fun setBoolean(key: String, value: Boolean) {
        settings.putBoolean(key, value)
        notifyPreferencesUpdated(key)
    }

    /**
     * Null when the key is absent, which is how getUse24HourFormat detects an unset choice.
     */
    override fun getBooleanOrNull(key: String): Boolean? = settings.getBooleanOrNull(key)

    override fun setBooleanNullable(key: String, value: Boolean?) {
        // Null removes the key, so getBooleanOrNull returns null again.
        if (value == null) {
            settings.remove(key)
        } else {
            // Typed put dispatched on the value's class
            when (Boolean::class) {
                Int::class -> settings.putInt(key, value as Int)
                Long::class -> settings.putLong(key, value as Long)
                String::class -> settings.putString(key, value as String)
                Float::class -> settings.putFloat(key, value as Float)
                Double::class -> settings.putDouble(key, value as Double)
                Boolean::class -> settings.putBoolean(key, value)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
        notifyPreferencesUpdated(key)
    }
}
