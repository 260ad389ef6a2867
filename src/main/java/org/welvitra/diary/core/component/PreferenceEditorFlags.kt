package org.welvitra.diary.core.component

/**
 * Stored flags of the older preference store, with the keys and defaults appcore's PreferenceEditor
 * gives them. Dark mode reads false while the user is not premium; the stored value is kept.
 */
var PreferenceEditor.darkMode: Boolean
    get() = getBoolean("premium_user", false) && getBoolean("darkMode", false)
    set(value) = setBoolean("darkMode", value)

@JvmName("readDarkMode")
fun PreferenceEditor.getDarkMode(): Boolean = darkMode

@JvmName("writeDarkMode")
fun PreferenceEditor.setDarkMode(value: Boolean) {
    darkMode = value
}

var PreferenceEditor.planningAsDefaultTab: Boolean
    get() = getBoolean("planningAsDefaultTab", false)
    set(value) = setBoolean("planningAsDefaultTab", value)

var PreferenceEditor.encryptionEnabled: Boolean
    get() = getBoolean("encryptionEnabled", false)
    set(value) = setBoolean("encryptionEnabled", value)

fun Preferences.getDarkMode(): Boolean = getPremium() && getBoolean("darkMode", false)

var Preferences.minimizeTodayHabits: Boolean
    get() = getBoolean("minimizeTodayHabits", false)
    set(value) = setBoolean("minimizeTodayHabits", value)

@JvmName("setEncryptionEnabledOf")
fun setEncryptionEnabled(preferences: Preferences, value: Boolean) = preferences.setBoolean("encryptionEnabled", value)

/** The signed-in user's uid, under the same key Preferences keeps it ("current_user"). */
fun PreferenceEditor.setUserUID(uid: String?) = setString("current_user", uid)

fun PreferenceEditor.getUserUID(): String? = getString("current_user", null)
