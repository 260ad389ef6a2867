package org.welvitra.diary.core.component

import org.welvitra.diary.appcore.entity.support.Color

/**
 * Stored values read through a PreferenceEditor, under the same keys and defaults the Preferences
 * getters in Preferences.kt use (both stores are the "preference_default" shared preferences).
 */
val PreferenceEditor.premium: Boolean
    get() = getBoolean("premium_user", false)

val PreferenceEditor.anonymous: Boolean
    get() = getBoolean("is_anonymous", false)

var PreferenceEditor.encryptionKey: String?
    get() = getString("encryptionKey", null)
    set(value) = setString("encryptionKey", value)

val PreferenceEditor.lockEnabled: Boolean
    get() = getBoolean("useLock", false)

val PreferenceEditor.lockScreenPin: String?
    get() = getString("password", null)

val PreferenceEditor.userPhotoUri: String?
    get() = getString("current_user_photo_url", null)

val PreferenceEditor.weekStartSunday: Boolean
    get() = getBoolean("weekStartSunday", false)

val PreferenceEditor.language: String?
    get() = getString("language", null)

val PreferenceEditor.guideOverviewDone: Boolean
    get() = getBoolean("guideOverviewDone", false)

val PreferenceEditor.guideOrganizingDone: Boolean
    get() = getBoolean("guideOrganizingDone", false)

val PreferenceEditor.guideMiddlePhotoDone: Boolean
    get() = getBoolean("guideMiddlePhotoDone", false)

/** Null while no colour is stored (-1). */
val PreferenceEditor.defaultEntryColor: Color?
    get() = getInt("defaultEntryColor", -1).let { if (it == -1) null else Color.fromAndroidInt(it) }

val PreferenceEditor.defaultEntryColorDark: Color?
    get() = getInt("defaultEntryColorDark", -1).let { if (it == -1) null else Color.fromAndroidInt(it) }
