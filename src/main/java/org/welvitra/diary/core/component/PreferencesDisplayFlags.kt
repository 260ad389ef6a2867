package org.welvitra.diary.core.component

/**
 * Preferences forms of the older store's display flags (see PreferenceEditorFlags.kt), under the
 * same keys and defaults. Dark mode reads false while the user is not premium; the stored value is
 * kept.
 */
var Preferences.darkMode: Boolean
    get() = getDarkMode()
    set(value) = setBoolean("darkMode", value)

@JvmName("writeDarkMode")
fun Preferences.setDarkMode(value: Boolean) {
    darkMode = value
}

var Preferences.planningAsDefaultTab: Boolean
    get() = getBoolean("planningAsDefaultTab", false)
    set(value) = setBoolean("planningAsDefaultTab", value)
