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

/**
 * Whether the photo pickers offer the device's recent photos. Stored under "showRecentPhotos" (one of the keys
 * observePreferencesUpdated in core/presentation/communication/Views.kt watches); on by default like the other feature
 * switches of the settings screen.
 */
var Preferences.showRecentPhotos: Boolean
    get() = getBoolean("showRecentPhotos", true)
    set(value) = setBoolean("showRecentPhotos", value)

@JvmName("readShowRecentPhotos")
fun Preferences.getShowRecentPhotos(): Boolean = showRecentPhotos

val PreferenceEditor.showRecentPhotos: Boolean
    get() = getBoolean("showRecentPhotos", true)
