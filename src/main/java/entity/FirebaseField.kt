/*
 * Gathers string keys under fixed constant names, so callers share one spelling for each
 * collection or field name. Every member is a const val, so Kotlin copies each value into the
 * calling code at compile time, and a changed value reaches only code that is compiled again.
 */
package entity

/**
 * Names and values don't always match in form, so when tracing a key, search by its value as well
 * as by its constant name.
 */
object FirebaseField {
    const val FEELS = "feels"
    const val ENTITY_INDEXES = "entityIndexes"
    const val COMMENTS = "comments"
    const val SNAPSHOTS = "snapshots"
    const val REMINDERS = "reminders"
    const val RELATIONSHIPS = "relationships"
    const val TAGS = "tags"
    const val ENTRIES = "entries"
    const val ACTIVITIES = "activities"
    const val TASKS = "tasks"
    const val TASK_INFOS = "taskInfos"
    const val TASK_INSTANCES = "taskInstances"
    const val TODOS = "todos"
    const val DATE_SCHEDULERS = "dateSchedulers"
    const val DAY_THEME_INFOS = "dayThemeInfos"
    const val TEMPLATES = "templates"
    const val SCHEDULED_DATE_ITEMS = "scheduledDateItems"
    const val TRASH_ITEMS = "trashItems"
    const val INBOX_ITEMS = "inboxItems"
    const val NOTES = "notes"
    const val NOTE_ITEMS = "noteItems"
    const val FOLDERS = "folders"
    const val AIDINGS = "aidings"
    const val OPERATIONS = "operations"
    const val STICKERS = "stickers"
    const val PEOPLE = "people"
    const val PLACES = "places"
    const val CATEGORIES = "categories"
    const val TRACKERS = "trackers"
    const val GOALS = "goals"
    const val HABITS = "habits"
    const val TRACKING_RECORDS = "trackingRecords"
    const val CALENDAR_PINS = "calendarPins"
    const val ASSETS = "assets"
    const val PHOTOS = "photos"
    const val VIDEOS = "videos"
    const val USERS = "users"
    const val USER_DISPLAY_NAME = "displayName"
    /**
     * The constant says URL but the key it holds is "photoUri", so a text search for "photoUrl"
     * will not find it.
     */
    const val USER_PHOTO_URL = "photoUri"
    const val USER_EMAIL = "email"
    const val USER_INFO = "userInfo"
    const val DEVICES = "devices"
    const val DAY_BLOCK_INFOS = "dayBlockInfos"
    const val HABIT_RECORDS = "habitRecords"
    const val PROGRESSES = "progresses"
    const val INTEGRATIONS = "integrations"

    /**
     * The blank lines only group keys for reading; the object sets no nesting or order among them.
     */
    const val MODEL = "model"
    const val UPDATES = "updates"
    const val PURCHASES = "purchases"
    const val TODO_SECTIONS = "todoSections"

    const val ENCRYPTION_INFO = "encryptionInfo"
    const val ENCRYPTION_KEY = "encryptionKey"

    const val CORRUPTED = "corrupted"
    const val FEEDBACKS = "feedbacks"
    const val CONNECT_WITH_GOOGLE_CALENDAR = "connectWithGoogleCalendar"
    const val LOCAL_NOTIFICATIONS = "localNotifications"
    const val DATE_LAST_CHANGED = "dateLastChanged"
    const val APP_PASSWORD = "appPassword"
    /**
     * DELETED is a key of its own, distinct from TRASH_ITEMS; the two are not aliases of each
     * other.
     */
    const val DELETED = "deleted"

    // Remove Ads challenge
    const val REMOVE_ADS_CHALLENGE = "removeAdsChallenge"
    const val REMOVE_ADS_CHALLENGE_COMPLETED_TIME = "removeAdsChallengeCompletedTime"

    const val DEVICE_MODELS = "deviceModels"
    const val SYNC_DATA = "syncData"

}
