/*
 * Holds the string keys used for Firebase paths and fields. Most collection names match the
 * literal map keys that FirebaseMapperHelper writes, for example ENTRIES and "entries", and FEELS
 * and "feels". Renaming one side without the other would leave reads and writes on different keys.
 */
package org.welvitra.diary.appcore.data.firebase

object FirebaseField {
    const val UPDATES = "updates"
    const val REMINDERS = "reminders"
    const val USERS = "users"
    const val DEVICES = "devices"
    const val COMMENTS = "comments"
    const val USER_INFO = "userInfo"
    const val USER_DISPLAY_NAME = "displayName"
    const val USER_EMAIL = "email"
    /**
     * The stored key is "photoUri", not "photoUrl".
     */
    const val USER_PHOTO_URL = "photoUri"
    const val NOTES = "notes"
    const val ENTRIES = "entries"
    const val NOTE_ITEMS = "noteItems"
    const val HABIT_RECORDS = "habitRecords"
    const val HABITS = "habits"
    const val TODO_SECTIONS = "todoSections"
    const val PROGRESSES = "progresses"
    const val ACTIVITIES = "activities"
    const val PLACES = "places"
    const val TAGS = "tags"
    const val CATEGORIES = "categories"
    const val PHOTOS = "photos"
    const val TODOS = "todos"
    const val PEOPLE = "people"
    const val TEMPLATES = "templates"
    const val SYNC_DATA = "syncData"
    const val DEVICE_MODELS = "deviceModels"
    const val FEELS = "feels"
    const val OPERATION = "operation"
    const val DELETED = "deleted"
    const val CORRUPTED = "corrupted"
    const val FEEDBACKS = "feedbacks"
    const val MODEL = "model"
    /**
     * Same key that FirebaseMapperHelper writes for the model's last-change time.
     */
    const val DATE_LAST_CHANGED = "dateLastChanged"
    const val UID_MAPPINGS = "uidMappings"
    const val REMOVE_ADS_CHALLENGE = "removeAdsChallenge"
    const val REMOVE_ADS_CHALLENGE_COMPLETED_TIME = "removeAdsChallengeCompletedTime"
}
