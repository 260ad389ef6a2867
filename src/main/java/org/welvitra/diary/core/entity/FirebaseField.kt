/*
 * Groups the string constants used as field and collection names, so each key is spelled in one
 * place. Because they are const vals, every use takes its value at compile time, and changing a
 * value changes the key used everywhere.
 */
package org.welvitra.diary.core.entity

object FirebaseField {
    const val TEMPLATES = "templates"
    const val USERS = "users"
    const val USER_DISPLAY_NAME = "displayName"
    const val USER_EMAIL = "email"
    /**
     * The stored key is spelled photoUri, even though the constant is named for a URL.
     */
    const val USER_PHOTO_URL = "photoUri"
    const val DELETED = "deleted"
    const val MODEL = "model"
    const val HABITS = "habits"

    const val ENTRIES = "entries"

    const val NOTES = "notes"
    const val NOTE_ITEMS = "noteItems"
    const val PHOTOS = "photos"

    const val TODOS = "todos"
    const val TODO_SECTIONS = "todoSections"

    /**
     * These keys match the list property names on Entity's containers: progresses, activities,
     * tags, categories and people.
     */
    const val PROGRESSES = "progresses"
    const val ACTIVITIES = "activities"
    const val TAGS = "tags"
    const val CATEGORIES = "categories"
    const val PEOPLE = "people"
    const val REMINDERS = "reminders"
    const val FEELS = "feels"

    /**
     * Matches the dateLastChanged property name that every Entity declares.
     */
    const val DATE_LAST_CHANGED = "dateLastChanged"
    const val CORRUPTED = "corrupted"

    //entry container
    const val PLACES = "places"

    //habit
    const val HABIT_RECORDS = "habitRecords"

    //sync
    const val SYNC_DATA = "syncData"
    const val OPERATIONS = "operations"
    const val UID_MAPPINGS = "uidMappings"
    const val UPDATES = "updates"
    const val DEVICES = "devices"
    const val DEVICE_MODELS = "deviceModels"

    //office
    const val FEEDBACKS = "feedbacks"

    const val COMMENTS = "comments"





    const val ENCRYPTION_KEY = "encryptionKey"
    const val ENCRYPTION_INFO = "encryptionInfo"
    const val APP_PASSWORD = "appPassword"
    const val USER_INFO = "userInfo"
    const val PURCHASES = "purchases"

    const val REMOVE_ADS_CHALLENGE = "removeAdsChallenge"
    const val REMOVE_ADS_CHALLENGE_COMPLETED_TIME = "removeAdsChallengeCompletedTime"

}
