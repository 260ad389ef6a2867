package org.welvitra.diary.core.component

/**
 * Key-value store for app settings. Each key constant is the persisted name, so changing a string
 * value leaves data stored under the old name unreachable.
 */
interface Preferences {

    /**
     * Suspending, so callers need a coroutine.
     */
    suspend fun setup()
    /**
     * A null value removes the key rather than storing null.
     */
    fun setString(key: String, value: String?)
    fun getLong(key: String, defaultValue: Long): Long
    fun setLong(key: String, value: Long)
    fun getInt(key: String, defaultValue: Int): Int
    fun setInt(key: String, value: Int)
    /**
     * With a null default, a missing key yields null.
     */
    fun getString(key: String, defaultValue: String?): String?
    fun getStringNotNull(key: String, defaultValue: String): String
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun setBoolean(key: String, value: Boolean)
    /**
     * Null means the key is absent, e.g. after setBooleanNullable(key, null).
     */
    fun getBooleanOrNull(key: String): Boolean?
    fun setBooleanNullable(key: String, value: Boolean?)

    companion object {
        // 1000 * 60L = 60,000, typed Long by the L suffix.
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

        // Key is per user: uid "abc" gives "signInProvider-abc".
        fun signInProviderKey(uid: String) = "signInProvider-$uid"

        //cloud setting
        const val IS_WIFI_ONLY = "wifi_only"
        // Default to pass when reading IS_WIFI_ONLY.
        const val IS_WIFI_ONLY_DEFAULT = true
        const val LAST_SUCCESSFUL_SYNC_TIME = "last_successful_sync_time"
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

        // Same stored key as PASSWORD; writing through either name changes the value read through
        // the other.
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
        const val defaultEntryColor = "defaultEntryColor"
        const val defaultEntryColorDark = "defaultEntryColorDark"
        const val dailyReminderTime = "dailyReminderTime"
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

        const val SUBMITTED_REMOTE_ACTIONS = "submittedRemoteActions"

        //onBoarding
        const val STOP_ASKING_NOTIFICATION_PERMISSION = "ask_notification_permission_stop"

        //ThemeMode
        const val THEME_MODE = "themeMode"
        const val USE_24_HOUR_FORMAT = "use24HourFormat"

        //WebDAV
        const val WEBDAV_SERVER_URL = "webdav_server_url"
        const val WEBDAV_USERNAME = "webdav_username"
        const val WEBDAV_PASSWORD = "webdav_password"

        //Widget Configs
        const val WIDGET_CONFIGS = "widgetConfigs"

        //Shared Calendars
        const val CACHED_ORGANIZERS = "cachedOrganizers"
        const val INTEGRATION_REAUTH_REQUIRED_IDS = "integrationReauthRequiredIds"
        const val LEGACY_GOOGLE_CALENDAR_RECONNECT_NEEDED = "legacyGoogleCalendarReconnectNeeded"


    }
}
