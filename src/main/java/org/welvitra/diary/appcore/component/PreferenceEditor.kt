/*
 * Provides typed app settings on top of a string-keyed store. An implementation supplies the
 * getString/setString, getBoolean/setBoolean, getInt/setInt and getLong/setLong primitives. Most
 * properties here are default accessors that map one key to one of those calls with a fallback
 * value, and members without a body are left to the implementing class. The accessors share no
 * state beyond the store, except that darkMode also reads premium and appStartTime falls back to
 * the clock.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import org.welvitra.diary.appcore.extensionFunction.currentTime

interface PreferenceEditor {

    var userName: String?
        get() = getString("current_user_name", null)
        set(newState) = setString("current_user_name", newState)

    var userEmail: String?
        get() = getString("current_user_email", null)
        set(newState) = setString("current_user_email", newState)

    var userPhotoUri: String?

    val isWifiUploadOnly: Boolean

    var userUID: String?

    var premium: Boolean
        get() {
            return getBoolean(IS_PREMIUM_USER, false)
        }
        set(newState) = setBoolean(IS_PREMIUM_USER, newState)

    /**
     * The getter ANDs the stored flag with premium, but the setter writes the flag unchanged. If
     * darkMode is stored true and premium is false, it reads false. It reads true again once
     * premium is set, with no new write.
     */
    var darkMode: Boolean
        get() {
            return premium && getBoolean("darkMode", false)
        }
        set(newState) {
            setBoolean("darkMode", newState)
        }

    var anonymous: Boolean
        get() = getBoolean("is_anonymous", false)
        set(newState) = setBoolean("is_anonymous", newState)

    fun setUserAsFree()

    val isConvertPlaceToPlacesCompleted: Boolean

    fun setConvertPlaceToPlacesCompleted()

    fun onChangeObservable(): Observable<String>

    /**
     * The nullable getters here (userName, userEmail, language, encryptionKey) pass null as the
     * fallback, so an absent key reads as null.
     */
    fun getString(key: String, defaultValue: String?): String?

    fun getStringNotNull(key: String, defaultValue: String): String

    fun setString(key: String, value: String?)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getInt(key: String, defaultValue: Int): Int

    fun setBoolean(key: String, value: Boolean)

    fun setInt(key: String, value: Int)

    fun getLong(key: String, defaultValue: Long): Long

    fun setLong(key: String, value: Long)

    var weekStartSunday: Boolean
        get() = getBoolean("weekStartSunday", false)
        set(newState) = setBoolean("weekStartSunday", newState)

    /**
     * This flag, autoAddLocation, flashback, both statistics flags and dailyReminder read true
     * when never stored; every other Boolean default here falls back to false.
     */
    var todosOfTheDay: Boolean
        get() = getBoolean("todosOfTheDay", true)
        set(newState) = setBoolean("todosOfTheDay", newState)

    var showRecentPhotos: Boolean

    var hideTodosIfEmpty: Boolean

    var autoAddLocation: Boolean
        get() = getBoolean("autoAddLocation", true)
        set(newState) = setBoolean("autoAddLocation", newState)

    var flashback: Boolean
        get() = getBoolean("flashback", true)
        set(newState) = setBoolean("flashback", newState)

    var weeklyStatistics: Boolean
        get() = getBoolean("weeklyStatistics", true)
        set(newState) = setBoolean("weeklyStatistics", newState)

    var monthlyStatistics: Boolean
        get() = getBoolean("monthlyStatistics", true)
        set(newState) = setBoolean("monthlyStatistics", newState)

    val reviewRequested: Boolean

    var dailyReminder: Boolean
        get() = getBoolean("dailyReminder", true)
        set(newState) = setBoolean("dailyReminder", newState)

    var dailyReminderTime: LocalTime
        get() = LocalTime.parse(getStringNotNull("dailyReminderTime", "20|30"))
        set(newState) = setString("dailyReminderTime", newState.asString())

    /**
     * The fallback is 0, so an unset value cannot be told apart from a stored 0.
     */
    var lastSeen: Long
        get() = getLong(LAST_SEEN_APP, 0)
        set(newState) = setLong(LAST_SEEN_APP, newState)

    var planningAsDefaultTab: Boolean
        get() = getBoolean("planningAsDefaultTab", false)
        set(newState) = setBoolean("planningAsDefaultTab", newState)

    var language: String?
        get() = getString("language", null)
        set(newState) = setString("language", newState)

    var lockEnabled: Boolean
        get() = getBoolean(LOCK_ENABLED, false)
        set(newState) = setBoolean(LOCK_ENABLED, newState)

    /**
     * The fallback is LOCK_TIMEOUT_DEFAULT: 5 × 60 × 1000 = 300000 milliseconds.
     */
    var lockTimeout: Long
        get() = getLong(LOCK_TIMEOUT, LOCK_TIMEOUT_DEFAULT)
        set(newState) = setLong(LOCK_TIMEOUT, newState)

    var unlockByFingerprint: Boolean
        get() = getBoolean(UNLOCK_BY_FINGER_PRINT, false)
        set(newState) = setBoolean(UNLOCK_BY_FINGER_PRINT, newState)

    /**
     * The fallback is currentTime(), so until updateAppStartTime stores a value, each read returns
     * the time of that read.
     */
    val appStartTime: Long
        get() = getLong(APP_START_TIME, currentTime())

    /**
     * This overwrites the stored start, so each call moves appStartTime forward.
     */
    fun updateAppStartTime() {
        setLong(APP_START_TIME, currentTime())
    }

    var defaultEntryColor: Int

    var defaultEntryColorDark: Int

    var favoriteColors: List<Int>

    var guideEditEntryDone: Boolean
        get() = getBoolean(GUIDE_EDIT_ENTRY_DONE, false)
        set(newState) = setBoolean(GUIDE_EDIT_ENTRY_DONE, newState)

    var encryptionEnabled: Boolean
        get() = getBoolean("encryptionEnabled", false)
        set(newState) = setBoolean("encryptionEnabled", newState)

    var encryptionKey: String?
        get() = getString("encryptionKey", null)
        set(newState) = setString("encryptionKey", newState)

    var removeAdsChallengeCompleteTime: Long
        get() = getLong("removeAdsChallengeCompleteTime", 0)
        set(newState) = setLong("removeAdsChallengeCompleteTime", newState)

    fun isRemoveAdsChallengeCompleted(): Boolean = getBoolean(REMOVE_ADS_CHALLENGE_COMPLETED, false)

    fun setRemoveAdsChallengeCompleted() {
        setBoolean(REMOVE_ADS_CHALLENGE_COMPLETED, true)
    }

    var isRemoveAdsChallengeEnded: Boolean
        get() = getBoolean(REMOVE_ADS_CHALLENGE_ENDED, false)
        set(newState) {
            setBoolean(REMOVE_ADS_CHALLENGE_ENDED, newState)
        }

    /**
     * This does the same write as assigning isRemoveAdsChallengeEnded = true; only the property
     * setter can store false.
     */
    fun setRemoveAdsChallengeEnded() {
        setBoolean(REMOVE_ADS_CHALLENGE_ENDED, true)
    }

    /**
     * These key strings name entries in the store. Renaming one leaves values saved under the old
     * name unread.
     */
    companion object {
        /**
         * This is a val, not a const, because its value comes from a function call.
         */
        val LOCK_TIMEOUT_DEFAULT = TimeUnit.MINUTES.toMillis(5)

        const val IS_PREMIUM_USER = "premium_user"
        const val CONVERT_PLACE_TO_PLACES_SUCCESS = "placesConverted"
        const val IS_WIFI_ONLY = "wifi_only"
        const val IS_WIFI_ONLY_DEFAULT = true
        const val LAST_SEEN_APP = "lastSeen"
        const val LOCK_ENABLED = "useLock"
        const val LOCK_TIMEOUT = "lockTimeout"
        const val UNLOCK_BY_FINGER_PRINT = "use_fingerprint"
        const val APP_START_TIME = "appStartTime"
        const val GUIDE_EDIT_ENTRY_DONE = "guideEditEntry"
        const val REMOVE_ADS_CHALLENGE_COMPLETED = "remove_ads_challenge_completed"
        const val REMOVE_ADS_CHALLENGE_ENDED = "remove_ads_challenge_ended"
        const val PASSWORD = "password"
        const val USER_PHOTO_URI = "current_user_photo_url"
    }
}
