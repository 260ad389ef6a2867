/*
 * Stores typed key-value settings in a private SharedPreferences file that is opened lazily on
 * first access. Every setter writes synchronously with commit() and then fires a
 * PreferencesUpdated event for that single key on EventBus, so subscribers read a value that is
 * already persisted. Getters read straight through and fall back to the caller's default.
 */
package app.ixbetro.ixbetro.component

import android.content.Context
import android.content.SharedPreferences
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.getAppContext

class PreferencesImpl(app: Context) : Preferences {

    /**
     * Lazy, so the file is opened and the log line runs only on the first get or set, not at
     * construction.
     */
    val sharedPref: SharedPreferences by lazy {
        loge {
            "PreferencesImpl : initSharedPref"
        }
        getAppContext().getSharedPreferences("preference_default", Context.MODE_PRIVATE)
    }

    val listeners: MutableList<SharedPreferences.OnSharedPreferenceChangeListener> = ArrayList()

    override suspend fun setup() {

    }

    override fun setString(key: String, value: String?) {
        // commit() blocks until the write finishes, so the event fired next never races ahead of
        // the stored value.
        sharedPref.edit().putString(key, value).commit()
        notifyPreferencesUpdated(key)
    }

    private fun notifyPreferencesUpdated(key: String) {
        EventBus.fire(PreferencesUpdated(listOf(key)))

    }

    override fun getLong(key: String, defaultValue: Long): Long {
      return sharedPref.getLong(key, defaultValue)
    }

    override fun setLong(key: String, value: Long) {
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
        // The !! throws NullPointerException if getString yields null, so callers must pass a
        // non-null default.
        return sharedPref.getString(key, defaultValue)!!
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPref.getBoolean(key, defaultValue)
    }

    override fun setBoolean(key: String, value: Boolean) {
        sharedPref.edit().putBoolean(key, value).commit()
        notifyPreferencesUpdated(key)
    }

    override fun getBooleanOrNull(key: String): Boolean? {
        // contains() separates an absent key from a stored false; the false default is never
        // returned because the key is known to exist.
        return if (sharedPref.contains(key)) sharedPref.getBoolean(key, false) else null
    }

    override fun setBooleanNullable(key: String, value: Boolean?) {
        // A null value removes the key, so getBooleanOrNull returns null afterwards; the update
        // event fires in both branches.
        if (value == null) sharedPref.edit().remove(key).commit()
        else sharedPref.edit().putBoolean(key, value).commit()
        notifyPreferencesUpdated(key)
    }
}
