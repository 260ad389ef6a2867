/*
 * Holds the node and key names used to build Realtime Database paths, so every reader and writer
 * spells them the same way.
 */
package org.welvitra.diary.utils

/**
 * These are compile-time constants inlined at each use. Changing a value moves where data is read
 * or written, and data already stored under the old name is no longer found.
 */
object FirebaseField {
    const val CATEGORIES = "categories"
    const val ENTRIES = "entries"
    const val ACTIVITIES = "activities"
    const val PROGRESSES = "progresses"
    const val TODOS = "todos"
    const val PEOPLE = "people"
    const val PLACES = "places"
    const val REMOVE_ADS_CHALLENGE = "removeAdsChallenge"
    const val REMOVE_ADS_CHALLENGE_COMPLETED_TIME = "removeAdsChallengeCompletedTime"
    const val UID_MAPPINGS = "uidMappings"
    const val TODO_SECTIONS = "todoSections"
    const val TAGS = "tags"
    const val PHOTOS = "photos"
    const val DEVICES = "devices"
    const val MODEL = "model"
    const val SYNC_DATA = "syncData"
    const val CORRUPTED = "corrupted"
    const val DATE_LAST_CHANGED = "dateLastChanged"

    const val USER_PHOTO_URL = "photoUri"
    const val USER_DISPLAY_NAME = "displayName"
    const val USER_EMAIL = "email"

    /**
     * FeedbackUtils writes under FEEDBACKS and indexes each record under ALL, DEVICE_MODELS and
     * USERS.
     */
    const val FEEDBACKS = "feedbacks"
    const val ALL = "all"

    const val USER_INFO = "userInfo"
    const val DEVICE_MODELS = "deviceModels"
    const val DELETED = "deleted"
    const val REMINDERS = "reminders"
    const val TEMPLATES = "templates"
    const val USERS = "users"
    const val UPDATES = "updates"
    const val OPERATION = "operation"
}
