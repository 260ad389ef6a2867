/*
 * Defines the key-value storage contract that the app's settings rest on, plus a layer of typed
 * extension accessors over it. Each accessor reads or writes one key through the interface's
 * primitive getters and setters, and maps a missing key to a fixed default. Structured values are
 * turned into JSON through the serializable wrappers' stringify and read back with parse. Some
 * keys are scoped by appending the current user UID from getUserUID, or an explicit uid,
 * scheduler, panel or integration id, so the same setting is kept apart per account or per item.
 * Nullable values are cleared by writing null, and integer-backed optional values use -1 as the
 * unset marker.
 */
package org.welvitra.diary.core.component

import business.data.commandCenter.CommandCenterAction
import business.data.search.IndexingInfo
import com.soywiz.klock.DateTimeTz
import component.auth.SignInProvider
import entity.support.NewUserConfigsData
import entity.support.ThemeMode
import entity.support.TimerState
import entity.support.WeekDay
import entity.support.sync.LocalDeviceInfo
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToElements
import org.welvitra.diary.core.remoteAction.RemoteAction
import presentation.planner.TodayPlannerViewConfig
import serializable.CommandCenterActionSerializable
import serializable.DateTimeTzSerializable
import serializable.IndexingInfoSerializable
import serializable.LocalDeviceInfoSerializable
import serializable.NewUserConfigsDataSerializable
import serializable.RemoteActionSerializable
import serializable.SignInProviderSerializable
import serializable.ThemeModeSerializable
import serializable.TimerStateSerializable
import serializable.TodayPlannerViewConfigSerializable
import serializable.WeekDaySerializable
import serializable.getIntValue
import serializable.toSerializable
import support.LocalTime

/**
 * Storage contract implemented by PreferencesMulti. The extension accessors in this file use only
 * these primitives and the companion's members.
 */
interface Preferences {

    /**
     * Suspending initialisation hook; the PreferencesMulti implementation has an empty body.
     */
    suspend fun setup()
    /**
     * A null value clears the key rather than storing a marker; in PreferencesMulti this removes
     * the entry and still fires a change event.
     */
    fun setString(key: String, value: String?)
    fun getLong(key: String, defaultValue: Long): Long
    fun setLong(key: String, value: Long)
    fun getInt(key: String, defaultValue: Int): Int
    fun setInt(key: String, value: Int)
    /**
     * With a null default, a missing key returns null; the accessors below use this to tell an
     * unset value from a stored one.
     */
    fun getString(key: String, defaultValue: String?): String?
    fun getStringNotNull(key: String, defaultValue: String): String
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun setBoolean(key: String, value: Boolean)
    /**
     * Returns null when the key is absent, which gives a three-state setting; getUse24HourFormat
     * relies on this.
     */
    fun getBooleanOrNull(key: String): Boolean?
    fun setBooleanNullable(key: String, value: Boolean?)

    /**
     * Key names and defaults. Many accessors below repeat these strings as literals, so renaming a
     * constant does not move the key those accessors store under.
     */
    companion object {
        // Fallback for getLockTimeout: 1000 × 60 = 60,000.
        val LOCK_TIMEOUT_DEFAULT = 1000 * 60L //defaultTimeout

        //general
        const val IS_PREMIUM_USER = "premium_user"
        const val IS_DEMO = "is_demo"
        const val LAST_SEEN_APP = "lastSeen"

        //auth
        const val CURRENT_USER = "current_user"
        const val CURRENT_USER_NAME = "current_user_name"
        const val CURRENT_USER_EMAIL = "current_user_email"
        const val USER_PHOTO_URI = "current_user_photo_url"

        // Builds a per-user key; for example, uid "abc" gives "signInProvider-abc". Used by
        // getSignInProvider and setSignInProvider.
        fun signInProviderKey(uid: String) = "signInProvider-$uid"

        //cloud setting
        const val IS_WIFI_ONLY = "wifi_only"
        // Same default that getWifiUploadOnly and isWifiUploadOnly apply to the wifi_only key.
        const val IS_WIFI_ONLY_DEFAULT = true
        const val LAST_SUCCESSFUL_SYNC_TIME = "last_successful_sync_time"
        // getNeedForceReupload stores under this text plus "_" and the user UID, so the bare key
        // is not the one written.
        const val NEED_FORCE_REUPLOAD = "needForceReupload"

        //lock
        const val UNLOCK_BY_FINGER_PRINT = "use_fingerprint"
        const val LOCK_TIMEOUT = "lockTimeout"
        const val LOCK_ENABLED = "useLock"

        //setting
        const val PASSWORD = "password"
        const val WHITEBOARD_ADAPTIVE_EXPLANATION_SHOWN = "wbAdaptiveExplanationShown"
        const val GUIDE_OVERVIEW_DONE = "guideOverviewDone"
        const val GUIDE_MIDDLE_PHOTO_DONE = "guideMiddlePhotoDone"
        const val GUIDE_ORGANIZING_DONE = "guideOrganizingDone"
        const val GUIDE_EDIT_ENTRY_DONE = "guideEditEntry"

        // Same stored key as PASSWORD; getLockScreenPin and setLockScreenPin read and write it.
        const val lockScreenPin = "password"
        const val autoAddLocation = "autoAddLocation"
        const val language = "language"
        const val monthlyStatistics = "monthlyStatistics"
        const val flashback = "flashback"
        const val timelineAsDefaultTab = "timelineAsDefaultTab"
        const val todosOfTheDay = "todosOfTheDay"
        const val weeklyStatistics = "weeklyStatistics"
        const val dailyReminder = "dailyReminder"

        const val is_anonymous = "is_anonymous"
        const val encryptionKey = "encryptionKey"

        //cloud
        const val BOX_UPLOAD_FOLDER_ID = "box_upload_folder_id"
        // The accessors append "_" and the current user UID to this text, so each account keeps
        // its own region URL.
        const val PCLOUD_REGION_BASE_URL = "pcloud_region_base_url"

        //general
        const val APP_START_TIME = "appStartTime"
        const val IS_LOCAL_ONLY = "is_local_only"
        const val LOCAL_ONLY_ENTERED_AT = "local_only_entered_at"
        const val LOCAL_ONLY_SOURCE_DB_CAN_BE_DELETED_AT = "local_only_source_db_can_be_deleted_at"
        const val DEMO_STARTED_FROM_LOCAL_ONLY = "demo_started_from_local_only"

        // Local-only migration
        const val LOCAL_ONLY_MIGRATION_IN_PROGRESS = "local_only_migration_in_progress"
        const val LOCAL_ONLY_MIGRATION_COMPLETE = "local_only_migration_complete"
        const val LOCAL_ONLY_ACCEPT_CHALLENGE = "local_only_accept_challenge"

        //setting
        const val APPLE_CALENDARS = "appleCalendars"
        // Stored as an Int with -1 meaning unset; see getDefaultEntryColor.
        const val defaultEntryColor = "defaultEntryColor"
        const val defaultEntryColorDark = "defaultEntryColorDark"
        const val dailyReminderTime = "dailyReminderTime"
        // Stored as "|"-joined Android color ints; see getFavoriteColors.
        const val favoriteColors = "favoriteColors"
        const val hideEmptyAllDayBlock = "hideEmptyAllDayBlock"
        const val plannerDayStartTime = "plannerDayStartTime"
        const val weekStartSunday = "weekStartSunday"

        //todayView
        const val TODAY_VIEW_CONFIG = "todayViewConfig"

        //glossary
        const val GLOSSARY_LANGUAGE = "glossaryLanguage"
        const val DISMISSED_GLOSSARY_TERMS = "dismissedGlossaryTerms"

        // Habits widget data
        const val HABITS_WIDGET_DATA = "habits_widget_data_2"


        const val DEMO_SETUP_COMPLETE = "demo_setup_complete"

        // Holds a JSON list of RemoteAction wrappers; see getSubmittedRemoteActions.
        const val SUBMITTED_REMOTE_ACTIONS = "submittedRemoteActions"

        //onBoarding
        const val STOP_ASKING_NOTIFICATION_PERMISSION = "ask_notification_permission_stop"

        //ThemeMode
        const val THEME_MODE = "themeMode"
        // Read with getBooleanOrNull, so an absent key means the user has made no explicit choice.
        const val USE_24_HOUR_FORMAT = "use24HourFormat"

        //WebDAV
        const val WEBDAV_SERVER_URL = "webdav_server_url"
        const val WEBDAV_USERNAME = "webdav_username"
        const val WEBDAV_PASSWORD = "webdav_password"

        //Widget Configs
        const val WIDGET_CONFIGS = "widgetConfigs"

        //Shared Calendars
        const val CACHED_ORGANIZERS = "cachedOrganizers"
        // Holds a newline-joined set of integration ids; an empty set removes the key.
        const val INTEGRATION_REAUTH_REQUIRED_IDS = "integrationReauthRequiredIds"
        const val LEGACY_GOOGLE_CALENDAR_RECONNECT_NEEDED = "legacyGoogleCalendarReconnectNeeded"


    }
}

/**
 * Keyed by the current user UID, so switching accounts switches the timer state. If no UID is
 * stored, the string template renders it as "null", giving "timer_state_null". An absent key
 * yields null without any parsing.
 */
fun Preferences.getTimerState(): TimerState? = getString("timer_state_${getUserUID()}", null)?.let { json ->
    parse(TimerStateSerializable.serializer(), json).toTimerState()
}

fun Preferences.setTimerState(value: TimerState?) {
    // A null state yields null json, which setString treats as removing the key.
    val json = value?.let { it.toSerializable().stringify() }
    setString("timer_state_${getUserUID()}", json)
}

/**
 * Reads the same "todayViewConfig" key that TODAY_VIEW_CONFIG names; it is not scoped per user.
 */
fun Preferences.getTodayViewConfig(): TodayPlannerViewConfig? = getString("todayViewConfig", null)?.let { json ->
    parse(TodayPlannerViewConfigSerializable.serializer(), json).toTodayPlannerViewConfig()
}

fun Preferences.setTodayViewConfig(value: TodayPlannerViewConfig?) {
    val json = value?.let { todayPlannerViewConfig -> todayPlannerViewConfig.toSerializable().stringify() }
    setString("todayViewConfig", json)
}

/**
 * An absent key gives null. A stored value that fails to decode is logged and deleted, so the next
 * call returns null straight away instead of failing again.
 */
fun Preferences.getNewUserConfigsData(): NewUserConfigsData? = getString("newUserConfigsData", null)?.let { json ->
    try {
        parse(NewUserConfigsDataSerializable.serializer(), json).toNewUserConfigsData()
    } catch (e: SerializationException) {
        // Unparseable stored value: remove it.
        loge { "Failed to parse newUserConfigsData: ${e.message}" }
        // Clearing through setString with null also fires the change notification in
        // PreferencesMulti.
        setString("newUserConfigsData", null)
        null
    }
}

fun Preferences.setNewUserConfigsData(value: NewUserConfigsData?) {
    val json = value?.let { it.toSerializable().stringify() }
    setString("newUserConfigsData", json)
}

/**
 * Raw string, stored as given with no serialization.
 */
fun Preferences.getBackendWelcomeEntry(): String? = getString("backendWelcomeEntry", null)

fun Preferences.setBackendWelcomeEntry(value: String?) {
    setString("backendWelcomeEntry", value)
}

// Completion flags of the in-app guides.

fun Preferences.getGuideOverviewDone(): Boolean = getBoolean("guideOverviewDone", false)

/**
 * Each guide flag defaults to false, so every guide counts as not done until its setter writes
 * true. The edit-entry guide flag lives further down under the guideEditEntry key.
 */
fun Preferences.setGuideOverviewDone(value: Boolean) {
    setBoolean("guideOverviewDone", value)
}

fun Preferences.getGuideOrganizingDone(): Boolean = getBoolean("guideOrganizingDone", false)

fun Preferences.setGuideOrganizingDone(value: Boolean) {
    setBoolean("guideOrganizingDone", value)
}

fun Preferences.getGuideMiddlePhotoDone(): Boolean = getBoolean("guideMiddlePhotoDone", false)

fun Preferences.setGuideMiddlePhotoDone(value: Boolean) {
    setBoolean("guideMiddlePhotoDone", value)
}

/**
 * Reads the "timelineAsDefaultTab" key, the value of the timelineAsDefaultTab constant.
 */
fun Preferences.getHomeAsDefaultTab(): Boolean = getBoolean("timelineAsDefaultTab", false)

fun Preferences.setHomeAsDefaultTab(value: Boolean) {
    setBoolean("timelineAsDefaultTab", value)
}

/**
 * Defaults to false, so a store with no key reads as not premium.
 */
fun Preferences.getPremium(): Boolean = getBoolean("premium_user", false)

fun Preferences.setPremium(value: Boolean) {
    setBoolean("premium_user", value)
}

/**
 * Unlike most flags here, this one defaults to true when the key is absent.
 */
fun Preferences.getAutoAddLocation(): Boolean = getBoolean("autoAddLocation", true)

fun Preferences.setAutoAddLocation(value: Boolean) {
    setBoolean("autoAddLocation", value)
}

/**
 * getWeekStart reads this flag only when no weekStart value is stored.
 */
fun Preferences.getWeekStartSunday(): Boolean = getBoolean("weekStartSunday", false)

fun Preferences.setWeekStartSunday(value: Boolean) {
    setBoolean("weekStartSunday", value)
}

/**
 * Resolution order: a stored weekStart JSON wins. Otherwise the weekStartSunday boolean picks
 * Sunday when true and Monday when false, and Monday is also the result when nothing is stored.
 * For example, with weekStart absent and weekStartSunday true, the result is WeekDay.Sunday.
 */
fun Preferences.getWeekStart(): WeekDay = getString("weekStart", null)?.let { parse(WeekDaySerializable.serializer(), it).toWeekDay() } ?: if (getWeekStartSunday()) WeekDay.Sunday else WeekDay.Monday

fun Preferences.setWeekStart(value: WeekDay) {
    // Writes only weekStart and leaves weekStartSunday as it is. Once weekStart is stored,
    // getWeekStart no longer reads the boolean.
    setString("weekStart", value.toSerializable().stringify())
}

/**
 * An absent key yields ThemeMode.System; a present value is decoded from the ThemeModeSerializable
 * JSON.
 */
fun Preferences.getThemeMode(): ThemeMode = getString("themeMode", null)?.let { parse(ThemeModeSerializable.serializer(), it).toThemeMode() } ?: ThemeMode.System

fun Preferences.setThemeMode(value: ThemeMode) {
    setString("themeMode", value.toSerializable().stringify())
}

fun Preferences.getUserEmail(): String? = getString("current_user_email", null)

fun Preferences.setUserEmail(value: String?) {
    setString("current_user_email", value)
}

/**
 * Uses the "password" key, the value of both PASSWORD and lockScreenPin; null clears the PIN.
 */
fun Preferences.getLockScreenPin(): String? = getString("password", null)

fun Preferences.setLockScreenPin(value: String?) {
    setString("password", value)
}

fun Preferences.getFlashback(): Boolean = getBoolean("flashback", true)

fun Preferences.setFlashback(value: Boolean) {
    setBoolean("flashback", value)
}

fun Preferences.getTodosOfTheDay(): Boolean = getBoolean("todosOfTheDay", true)

fun Preferences.setTodosOfTheDay(value: Boolean) {
    setBoolean("todosOfTheDay", value)
}

fun Preferences.getWeeklyStatistics(): Boolean = getBoolean("weeklyStatistics", true)

fun Preferences.setWeeklyStatistics(value: Boolean) {
    setBoolean("weeklyStatistics", value)
}

fun Preferences.getMonthlyStatistics(): Boolean = getBoolean("monthlyStatistics", true)

fun Preferences.setMonthlyStatistics(value: Boolean) {
    setBoolean("monthlyStatistics", value)
}

fun Preferences.getDailyReminder(): Boolean = getBoolean("dailyReminder", true)

fun Preferences.setDailyReminder(value: Boolean) {
    setBoolean("dailyReminder", value)
}

/**
 * An absent key falls back to the string "20|30", which is passed to LocalTime.parse.
 * setDailyReminderTime writes value.asString(), so whatever asString produces must be a form that
 * LocalTime.parse accepts.
 */
fun Preferences.getDailyReminderTime(): LocalTime = LocalTime.parse(getStringNotNull("dailyReminderTime", "20|30"))

fun Preferences.setDailyReminderTime(value: LocalTime) {
    setString("dailyReminderTime", value.asString())
}

/**
 * Same scheme as the daily reminder time, with "6|0" as the fallback string.
 */
fun Preferences.getPlannerDayStartTime(): LocalTime = LocalTime.parse(getStringNotNull("plannerDayStartTime", "6|0"))

fun Preferences.setPlannerDayStartTime(value: LocalTime) {
    setString("plannerDayStartTime", value.asString())
}

/**
 * Defaults to false, so empty all-day blocks are shown until this is set.
 */
fun Preferences.getHideEmptyAllDayBlock(): Boolean = getBoolean("hideEmptyAllDayBlock", false)

fun Preferences.setHideEmptyAllDayBlock(value: Boolean) {
    setBoolean("hideEmptyAllDayBlock", value)
}

fun Preferences.getAnonymous(): Boolean = getBoolean("is_anonymous", false)

fun Preferences.setAnonymous(value: Boolean) {
    setBoolean("is_anonymous", value)
}

/**
 * Demo flag. demo_setup_complete and demo_started_from_local_only are separate keys, and this
 * setter leaves them untouched.
 */
fun Preferences.isDemo(): Boolean = getBoolean("is_demo", false)

fun Preferences.setDemo(value: Boolean) {
    setBoolean("is_demo", value)
}

fun Preferences.getDemoSetupComplete(): Boolean = getBoolean("demo_setup_complete", false)

fun Preferences.setDemoSetupComplete(value: Boolean) {
    setBoolean("demo_setup_complete", value)
}

fun Preferences.getDemoStartedFromLocalOnly(): Boolean = getBoolean("demo_started_from_local_only", false)

fun Preferences.setDemoStartedFromLocalOnly(value: Boolean) {
    setBoolean("demo_started_from_local_only", value)
}

/**
 * Whether the user is running with local storage only (no cloud sync).
 */
fun Preferences.isLocalOnly(): Boolean = getBoolean("is_local_only", false)

/**
 * Plain flag write. The entry time and the migration state are separate keys with their own
 * accessors.
 */
fun Preferences.setLocalOnly(value: Boolean) {
    setBoolean("is_local_only", value)
}

/**
 * Whether the local-only migration has completed.
 */
fun Preferences.getLocalOnlyMigrationComplete(): Boolean = getBoolean("local_only_migration_complete", false)

/**
 * Completion and in-progress are two independent keys; neither setter touches the other.
 */
fun Preferences.setLocalOnlyMigrationComplete(value: Boolean) {
    setBoolean("local_only_migration_complete", value)
}

/**
 * Defaults to false when no migration has been recorded.
 */
fun Preferences.getLocalOnlyMigrationInProgress(): Boolean = getBoolean("local_only_migration_in_progress", false)

fun Preferences.setLocalOnlyMigrationInProgress(value: Boolean) {
    setBoolean("local_only_migration_in_progress", value)
}

/** Time local-only mode was entered; `0L` when unset. */
fun Preferences.getLocalOnlyEnteredAt(): Long = getLong("local_only_entered_at", 0L)

/**
 * Stores whatever Long is passed. A stored 0L reads the same as unset.
 */
fun Preferences.setLocalOnlyEnteredAt(value: Long) {
    setLong("local_only_entered_at", value)
}

/**
 * Time after which the source database may be deleted; `0L` when unset.
 */
fun Preferences.getLocalOnlySourceDbCanBeDeletedAt(): Long = getLong("local_only_source_db_can_be_deleted_at", 0L)

/**
 * Same rule as the entry time: 0L and an absent key read identically.
 */
fun Preferences.setLocalOnlySourceDbCanBeDeletedAt(value: Long) {
    setLong("local_only_source_db_can_be_deleted_at", value)
}

/**
 * Defaults to true when unset, unlike the other local-only flags.
 */
fun Preferences.getLocalOnlyAcceptChallenge(): Boolean = getBoolean("local_only_accept_challenge", true)

fun Preferences.setLocalOnlyAcceptChallenge(value: Boolean) {
    setBoolean("local_only_accept_challenge", value)
}

/**
 * Time of the most recent successful sync on this device; `0L` when none has run yet.
 */
fun Preferences.getLastSuccessfulSyncTime(): Long = getLong("last_successful_sync_time", 0L)

fun Preferences.setLastSuccessfulSyncTime(value: Long) = setLong("last_successful_sync_time", value)

/**
 * Defaults to false.
 */
fun Preferences.getAppleCalendars(): Boolean = getBoolean("appleCalendars", false)

fun Preferences.setAppleCalendars(value: Boolean) {
    setBoolean("appleCalendars", value)
}

/**
 * Same key and default as the isWifiUploadOnly property further down, so either form reads the
 * same value.
 */
fun Preferences.getWifiUploadOnly(): Boolean = getBoolean("wifi_only", true)

fun Preferences.setWifiUploadOnly(value: Boolean) {
    setBoolean("wifi_only", value)
}

/**
 * Lock is off by default; getLockTimeout supplies the timeout separately.
 */
fun Preferences.getLockEnabled(): Boolean = getBoolean("useLock", false)

fun Preferences.setLockEnabled(value: Boolean) {
    setBoolean("useLock", value)
}

fun Preferences.getGuideEditEntryDone(): Boolean = getBoolean("guideEditEntry", false)

fun Preferences.setGuideEditEntryDone(value: Boolean) {
    setBoolean("guideEditEntry", value)
}

/**
 * User's explicit 24-hour time format preference, or `null` when unset.
 */
fun Preferences.getUse24HourFormat(): Boolean? = getBooleanOrNull("use24HourFormat")

/**
 * Null removes the key through setBooleanNullable, restoring the unset state that
 * getUse24HourFormat reports as null.
 */
fun Preferences.setUse24HourFormat(value: Boolean?) {
    setBooleanNullable("use24HourFormat", value)
}

fun Preferences.getStopAskingNotificationPermission(): Boolean = getBoolean("ask_notification_permission_stop", false)

fun Preferences.setStopAskingNotificationPermission(value: Boolean) {
    setBoolean("ask_notification_permission_stop", value)
}

fun Preferences.getWhiteboardAdaptiveExplanationShown(): Boolean = getBoolean("wbAdaptiveExplanationShown", false)

fun Preferences.setWhiteboardAdaptiveExplanationShown(value: Boolean) {
    setBoolean("wbAdaptiveExplanationShown", value)
}

/**
 * Defaults to false when the key was never written.
 */
fun Preferences.getLegacyGoogleCalendarReconnectNeeded(): Boolean =
    getBoolean("legacyGoogleCalendarReconnectNeeded", false)

fun Preferences.setLegacyGoogleCalendarReconnectNeeded(value: Boolean) {
    setBoolean("legacyGoogleCalendarReconnectNeeded", value)
}

// Force-reupload flag, keyed per user UID.
fun Preferences.getNeedForceReupload(): Boolean = getBoolean("needForceReupload_${getUserUID()}", false)

/**
 * Writes under needForceReupload_<uid>, matching the getter, so a flag set for one account is not
 * seen after the UID changes.
 */
fun Preferences.setNeedForceReupload(value: Boolean) {
    setBoolean("needForceReupload_${getUserUID()}", value)
}

/**
 * Reauth-required flag for Google Calendar.
 */
fun Preferences.getGoogleCalendarReauthRequired(): Boolean =
    getBoolean("integration_reauth_required_google_calendar", false)

/**
 * Fixed key per provider, not scoped by user, and kept apart from the integrationReauthRequiredIds
 * set below.
 */
fun Preferences.setGoogleCalendarReauthRequired(value: Boolean) {
    setBoolean("integration_reauth_required_google_calendar", value)
}

/**
 * Reauth-required flag for Microsoft Calendar.
 */
fun Preferences.getMicrosoftCalendarReauthRequired(): Boolean =
    getBoolean("integration_reauth_required_microsoft_calendar", false)

/**
 * Same fixed-key scheme as the Google Calendar flag.
 */
fun Preferences.setMicrosoftCalendarReauthRequired(value: Boolean) {
    setBoolean("integration_reauth_required_microsoft_calendar", value)
}

// Per-integration "needs reconnect" set, stored as a newline-joined list of ids.

private fun Preferences.getIntegrationReauthRequiredIds(): Set<String> =
    getString("integrationReauthRequiredIds", null)
        ?.split("\n")?.filter { it.isNotEmpty() }?.toSet()
        ?: emptySet()

/**
 * An empty set becomes null through ifEmpty, so the key is removed instead of storing an empty
 * string. For example, {"a","b"} is stored as "a\nb", and the getter splits on "\n" and drops
 * empty pieces.
 */
private fun Preferences.setIntegrationReauthRequiredIds(ids: Set<String>) {
    val joined = ids.joinToString("\n").ifEmpty { null }
    setString("integrationReauthRequiredIds", joined)
}

/** Mark [integrationId] as needing reconnect on this device. */
fun Preferences.markIntegrationReauthRequired(integrationId: String) {
    // Reads, modifies and rewrites the whole set. Adding an id that is already present leaves the
    // set unchanged.
    setIntegrationReauthRequiredIds(getIntegrationReauthRequiredIds() + integrationId)
}

/** Clear the reconnect flag for [integrationId]. */
fun Preferences.clearIntegrationReauthRequired(integrationId: String) {
    // Removing the last id empties the set, which deletes the key. Removing an absent id rewrites
    // the same set.
    setIntegrationReauthRequiredIds(getIntegrationReauthRequiredIds() - integrationId)
}

/** True if [integrationId]'s needs-reconnect flag is currently set on this device. */
fun Preferences.isIntegrationReauthRequired(integrationId: String): Boolean =
    getIntegrationReauthRequiredIds().contains(integrationId)

/**
 * Clear all integration reauth flags.
 */
fun Preferences.clearAllIntegrationReauthRequired() {
    // Writes null directly, which removes the key; the private getter then reads it as an empty
    // set.
    setString("integrationReauthRequiredIds", null)
}

/**
 * Lock timeout; `Preferences.LOCK_TIMEOUT_DEFAULT` when unset.
 */
fun Preferences.getLockTimeout(): Long = getLong("lockTimeout", Preferences.LOCK_TIMEOUT_DEFAULT)

/**
 * Stores the raw Long; getLockTimeout falls back to LOCK_TIMEOUT_DEFAULT only while the key is
 * absent.
 */
fun Preferences.setLockTimeout(value: Long) {
    setLong("lockTimeout", value)
}

/** Time the app was last seen; `0` until first set. */
fun Preferences.getLastSeen(): Long = getLong("lastSeen", 0L)

/**
 * Overwrites the previous value; 0L reads the same as never set.
 */
fun Preferences.setLastSeen(value: Long) {
    setLong("lastSeen", value)
}

/**
 * Defaults to false.
 */
fun Preferences.getUnlockByFingerprint(): Boolean = getBoolean("use_fingerprint", false)

fun Preferences.setUnlockByFingerprint(value: Boolean) {
    setBoolean("use_fingerprint", value)
}

fun Preferences.getUserName(): String? = getString("current_user_name", null)

fun Preferences.setUserName(value: String?) {
    setString("current_user_name", value)
}

/**
 * Stored as a string through setString; null removes it.
 */
fun Preferences.getEncryptionKey(): String? = getString("encryptionKey", null)

fun Preferences.setEncryptionKey(value: String?) {
    setString("encryptionKey", value)
}

fun Preferences.getLanguage(): String? = getString("language", null)

fun Preferences.setLanguage(value: String?) {
    setString("language", value)
}

/**
 * -1 is the unset marker: the getter maps -1 to null and the setter writes -1 for null. For
 * example, a stored 255 gives Color.fromAndroidInt(255), and an absent key returns the -1 default
 * and so null.
 */
fun Preferences.getDefaultEntryColorDark(): Color? = getInt("defaultEntryColorDark", -1).let { if (it == -1) null else it }?.let { Color.fromAndroidInt(it) }

fun Preferences.setDefaultEntryColorDark(value: Color?) {
    setInt("defaultEntryColorDark", value?.toAndroidInt() ?: -1)
}

/**
 * Light-mode counterpart, using the same -1 scheme on the defaultEntryColor key.
 */
fun Preferences.getDefaultEntryColor(): Color? = getInt("defaultEntryColor", -1).let { if (it == -1) null else it }?.let { Color.fromAndroidInt(it) }

fun Preferences.setDefaultEntryColor(value: Color?) {
    setInt("defaultEntryColor", value?.toAndroidInt() ?: -1)
}

/**
 * Reads a "|"-separated list of Android color ints, with "" as the fallback, and converts each
 * element with toInt and then Color.fromAndroidInt. An element that is not a number makes toInt
 * throw NumberFormatException. For example, "10|20" gives two colors built from 10 and 20.
 */
fun Preferences.getFavoriteColors(): List<Color> = getString("favoriteColors", "")
    .splitToElements("|")
    .map { it.toInt() }
    .map { Color.fromAndroidInt(it) }

fun Preferences.setFavoriteColors(value: List<Color>) {
    // Inverse of getFavoriteColors: each color's toAndroidInt value is joined with "|".
    setString("favoriteColors", value.joinToString("|") { it.toAndroidInt().toString() })
}

// Remote actions that have been submitted.
fun Preferences.getSubmittedRemoteActions(): List<RemoteAction> =
    getString("submittedRemoteActions", null)
        ?.let { json ->
            parse(
                RemoteActionSerializable.serializer().forList,
                json,
            ).map { it.toRemoteAction() }
        }
        ?: emptyList()

/**
 * Maps each RemoteAction to its serializable wrapper and stores the whole list as one value,
 * replacing the previous list.
 */
fun Preferences.setSubmittedRemoteActions(value: List<RemoteAction>) {
    val listSerializer = RemoteActionSerializable.serializer().forList
    setString(
        "submittedRemoteActions",
        stringify(listSerializer, value.map { it.toSerializable() }),
    )
}

// User-selected glossary language.
fun Preferences.getGlossaryLanguage(): String? = getString("glossaryLanguage", null)

/**
 * Null clears the stored language.
 */
fun Preferences.setGlossaryLanguage(value: String?) {
    setString("glossaryLanguage", value)
}

// Glossary terms the user dismissed.
fun Preferences.getDismissedGlossaryTerms(): List<String> =
    getString("dismissedGlossaryTerms", null)
        ?.let { parse(String.serializer().forList, it) }
        ?: emptyList()

/**
 * Stores the full list as JSON using the String list serializer; the getter returns an empty list
 * when the key is absent.
 */
fun Preferences.setDismissedGlossaryTerms(value: List<String>) {
    setString("dismissedGlossaryTerms", stringify(String.serializer().forList, value))
}

/**
 * Property form of getWifiUploadOnly, with the same key and the same default of true.
 */
val Preferences.isWifiUploadOnly: Boolean
    get() = getBoolean("wifi_only", true)

/**
 * Every key built with getUserUID() is scoped by this UID, so changing or clearing it points those
 * accessors at a different set of keys.
 */
fun Preferences.setUserUID(uid: String?) {
    setString("current_user", uid)
}

/**
 * Null when no user is stored.
 */
fun Preferences.getUserUID(): String? = getString("current_user", null)

/**
 * Keyed as "device-<uid>" for an explicit uid rather than the stored current user.
 */
fun Preferences.getLocalDeviceInfo(uid: String): LocalDeviceInfo? =
    getString("device-${uid}", null)?.let { json ->
        parse(LocalDeviceInfoSerializable.serializer(), json).toLocalDeviceInfo()
    }

/**
 * Overwrites any device info already stored for that uid.
 */
fun Preferences.setLocalDeviceInfo(uid: String, deviceInfo: LocalDeviceInfo) {
    setString("device-${uid}", deviceInfo.toSerializable().stringify())
}

/**
 * The sign-in provider recorded for [uid], or null if none was recorded.
 */
fun Preferences.getSignInProvider(uid: String): SignInProvider? =
    getInt(Preferences.signInProviderKey(uid), -1).let { if (it == -1) null else SignInProviderSerializable(it).toSignInProvider() }

/**
 * A null provider is stored as -1, the same marker getSignInProvider maps back to null; otherwise
 * getIntValue supplies the int.
 */
fun Preferences.setSignInProvider(uid: String, provider: SignInProvider?) {
    setInt(Preferences.signInProviderKey(uid), provider?.getIntValue() ?: -1)
}

/**
 * Keyed "lastSync-<uid>" and returns null when nothing was recorded for that uid. This is a
 * separate key from the Long returned by getLastSuccessfulSyncTime.
 */
fun Preferences.getLastSync(uid: String): DateTimeTz? =
    getString("lastSync-${uid}", null)?.let { json ->
        parse(DateTimeTzSerializable.serializer(), json).toDateTimeTz()
    }

fun Preferences.setLastSync(uid: String, lastSync: DateTimeTz) {
    setString("lastSync-${uid}", lastSync.toSerializable().stringify())
}

// Per-device pending flag for the web database rebuild notice.
fun Preferences.getWebDbRebuildNotice(uid: String): Boolean =
    getBoolean("webDbRebuildNotice-${uid}", false)

/**
 * Per-uid boolean, false until written.
 */
fun Preferences.setWebDbRebuildNotice(uid: String, value: Boolean) =
    setBoolean("webDbRebuildNotice-${uid}", value)

/**
 * Returns null, not an empty list, when no history was saved for uid, so callers can tell
 * never-saved from saved-empty.
 */
fun Preferences.getSearchHistory(uid: String): List<CommandCenterAction>? =
    getString("searchHistory-${uid}", null)?.let { json ->
        parse(CommandCenterActionSerializable.serializer().forList, json)
            .map { it.toCommandCenterAction() }
    }

/**
 * Replaces the whole stored list; records are converted to their serializable wrappers in order.
 */
fun Preferences.saveSearchHistory(uid: String, records: List<CommandCenterAction>) {
    setString(
        "searchHistory-${uid}",
        stringify(CommandCenterActionSerializable.serializer().forList, records.map { it.toSerializable() })
    )
}

/**
 * Keyed "indexingInfo-<uid>"; null when absent.
 */
fun Preferences.getIndexingInfo(uid: String): IndexingInfo? =
    getString("indexingInfo-${uid}", null)?.let { json ->
        parse(IndexingInfoSerializable.serializer(), json).toIndexingInfo()
    }

fun Preferences.setIndexingInfo(uid: String, info: IndexingInfo) {
    setString("indexingInfo-${uid}", info.toSerializable().stringify())
}

/**
 * Null removes the stored URI.
 */
fun Preferences.setUserPhotoUri(photoUri: String?) {
    setString("current_user_photo_url", photoUri)
}

fun Preferences.getUserPhotoUri(): String? = getString("current_user_photo_url", null)

/**
 * The key is built from the panel name; for example, panel "notes" gives "panelMinimized-notes".
 * Panels never written default to not minimized.
 */
fun Preferences.getPanelMinimized(panel: String): Boolean = getBoolean("panelMinimized-${panel}", false)

fun Preferences.setPanelMinimized(panel: String, minimized: Boolean) {
    setBoolean("panelMinimized-${panel}", minimized)
}

/**
 * The WebDAV values are not scoped by user UID, unlike the pCloud and Box values below.
 */
fun Preferences.getWebDavServerUrl(): String? = getString("webdav_server_url", null)

fun Preferences.setWebDavServerUrl(value: String?) {
    setString("webdav_server_url", value)
}

fun Preferences.getWebDavUsername(): String? = getString("webdav_username", null)

fun Preferences.setWebDavUsername(value: String?) {
    setString("webdav_username", value)
}

fun Preferences.getWebDavPassword(): String? = getString("webdav_password", null)

fun Preferences.setWebDavPassword(value: String?) {
    setString("webdav_password", value)
}

/**
 * The key is "pcloud_region_base_url_" plus the current UID, so the value follows account switches
 * made through setUserUID.
 */
fun Preferences.getPCloudRegionBaseUrl(): String? = getString("pcloud_region_base_url_${getUserUID()}", null)

fun Preferences.setPCloudRegionBaseUrl(value: String?) {
    setString("pcloud_region_base_url_${getUserUID()}", value)
}

/**
 * Same per-UID scheme as the pCloud region URL.
 */
fun Preferences.getBoxUploadFolderId(): String? = getString("box_upload_folder_id_${getUserUID()}", null)

fun Preferences.setBoxUploadFolderId(value: String?) {
    setString("box_upload_folder_id_${getUserUID()}", value)
}

/**
 * Run [work] at most once across restarts, persisting completion under [flag] once it
 * returns.
 *
 * If the process is killed mid-[work] before the flag is written, [work] runs again next
 * time, so it must be idempotent.
 */
suspend fun Preferences.doOnce(flag: String, work: suspend () -> Unit) {
    // A flag that is already true returns at once and skips work.
    if (getBoolean(flag, false)) return
    // If work throws, the exception leaves before the flag is written, so the next call runs work
    // again.
    work()
    // Set only after work returns normally.
    setBoolean(flag, true)
    // Logged through loge on each completed run.
    loge { "Preferences doOnce done for flag: $flag" }
}

/**
 * Device-local, per-scheduler time since which the Apple calendar has been missing, in
 * epoch millis.
 */
fun Preferences.appleCalendarMissingSinceMillis(schedulerId: String): Long? =
    getString("appleCalMissingSince_$schedulerId", null)?.toLongOrNull()

/**
 * Stores millis as decimal text; the getter's toLongOrNull turns an absent or non-numeric value
 * into null.
 */
fun Preferences.markAppleCalendarMissingSince(schedulerId: String, millis: Long) =
    setString("appleCalMissingSince_$schedulerId", millis.toString())

/**
 * Writing null removes the key, so appleCalendarMissingSinceMillis returns null afterwards.
 */
fun Preferences.clearAppleCalendarMissingSince(schedulerId: String) =
    setString("appleCalMissingSince_$schedulerId", null)
