/*
 * Stores app settings in one private SharedPreferences file and announces writes over the
 * EventBus. The file is opened lazily on first use, so appContext must be available before any
 * getter or setter runs. Each setter commits synchronously and then fires a PreferencesUpdated
 * event carrying only the changed key. Getters read straight from the file and fall back to the
 * caller's default.
 */
package app.ixbetro.component

import android.content.SharedPreferences

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.appContext

object PreferencesImpl: Preferences {

    val sharedPref: SharedPreferences by lazy {
        loge {"PreferencesImpl : initSharedPref"}

        appContext.getSharedPreferences(
            "preference_default",
            android.content.Context.MODE_PRIVATE
        )
    }



    override suspend fun setup() {
    }

    val listeners= mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()


    override fun setString(key: String, value: String?) {

        // commit blocks until the write is stored, so subscribers reacting to the event that
        // follows read the new value.
        sharedPref.edit().putString(key, value).commit()
        notifyPreferencesUpdated(key)
    }

    private fun notifyPreferencesUpdated(key: String) {
        EventBus.fire(PreferencesUpdated(listOf(key)))
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return sharedPref.getLong(key, defaultValue)
    }

    override fun setLong(key: String, value: Long)  {
        sharedPref.edit().putLong(key, value).commit()

        notifyPreferencesUpdated(key)

    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return sharedPref.getInt(key, defaultValue)
    }

    override fun setInt(key: String, value: Int) {
        sharedPref.edit().putInt(key, value).commit()
        notifyPreferencesUpdated(key)

    }

    override fun getString(key: String, defaultValue: String?): String? {
        return sharedPref.getString(key, defaultValue)
    }

    override fun getStringNotNull(key: String, defaultValue: String): String {
        // With a non-null default, a missing key yields that default, which keeps the non-null
        // assertion satisfied.
        return sharedPref.getString(key, defaultValue)!!
    }

    override fun getBoolean(key: String, defaultValue: kotlin.Boolean): kotlin.Boolean {
        return sharedPref.getBoolean(key, defaultValue)
    }

    override fun setBoolean(key: kotlin.String, value: kotlin.Boolean) {
        sharedPref.edit().putBoolean(key, value).commit()
        notifyPreferencesUpdated(key)

    }

    override fun getBooleanOrNull(key: String): kotlin.Boolean? {
        // The contains check separates "never set" from a stored false: an absent key gives null,
        // while a key stored as false gives false.
        return if(sharedPref.contains(key)) {
        sharedPref.getBoolean(key, false)
        }
        else null
    }

    override fun setBooleanNullable(key: String, value: kotlin.Boolean?) {
        // A null value removes the key, so a later getBooleanOrNull returns null; either branch
        // still fires the update event.
        if(value == null) sharedPref.edit().remove(key).commit()
        else sharedPref.edit().putBoolean(key, value).commit()
        notifyPreferencesUpdated(key)
    }
}
