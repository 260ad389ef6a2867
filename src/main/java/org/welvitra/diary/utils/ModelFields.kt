/*
 * Names the property keys used when model fields are read from or written to maps and database
 * records. Several values match constants in FirebaseField, but they are separate constants, so
 * changing one does not change the other. Many keys come in related groups: a plain key with a
 * Local-suffixed variant, or a plain key with a Char-suffixed variant.
 */
package org.welvitra.diary.utils

/**
 * Each const is inlined where it is used. Changing a value changes the key that is stored and
 * read, so records saved under the old key stop matching.
 */
object ModelFields {

    const val ID = "id"
    const val NEED_CHECK_SYNC = "needCheckSync"
    const val DATE_CREATED = "dateCreated"
    /**
     * DATE_LAST_CHANGED, SYNC_DATA and MODEL share their values with the FirebaseField constants
     * of the same names.
     */
    const val DATE_LAST_CHANGED = "dateLastChanged"
    const val ID_LAST_CHANGED = "idLastChanged"
    const val SYNC_STATE = "syncState"
    const val SYNC_DATA = "syncData"
    const val MODEL = "model"

    const val TITLE = "title"
    const val DESCRIPTION = "description"
    const val STATE = "state"
    const val APP_PASSWORD = "appPassword"
    const val FROM_DEVICE = "fromDevice"
    const val ENTRIES = "entries"
    const val PEOPLE = "people"
    const val ACTIVITIES = "activities"
    const val PLACE_LOCAL = "placeLocal"
    const val USER_ACTION_TAKEN_TIME = "userActionTakenTime"
    const val USER_ACTION = "userAction"
    const val USER_INFO = "userInfo"


    const val ADDRESS = "address"
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"

    const val DATE = "date"
    const val ENTRY_TITLE = "entryTitle"
    const val ENTRY_TEXT = "entryText"
    const val PLACE = "place"
    const val PLACES = "places"
    const val PERSON = "person"

    const val VISIBILITY = "visibility"
    const val IS_SYNC = "isSync"
    const val TYPE = "type"

    const val COVER_URL = "coverUrl"
    const val THUMBNAIL_URL = "thumbnailUrl"

    const val TEXT = "text"
    const val FAVORITE = "favorite"
    const val DATE_ADDED = "dateAdded"
    const val PHOTOS = "photos"

    const val MIME_TYPE = "mimeType"
    const val COVER_PHOTO_ID = "coverPhotoId"
    const val PLACE_ID = "placeId"

    const val DRIVE_ID = "driveId"
    const val THUMBNAIL_DRIVE_ID = "thumbnailDriveId"
    const val DATE_TAKEN = "dateTaken"
    const val SWATCHES = "swatches"

    const val REMINDER_TIME = "reminderTime"
    const val ITEM_TO_OPEN = "itemToOpen"

    const val SCHEDULED_DEVICES = "scheduledDevices"
    /**
     * Each _LOCAL key is its plain counterpart plus the suffix Local, for example places and
     * placesLocal, and the two remain separate keys. LOCATIONS_LOCAL has no plain counterpart in
     * this object.
     */
    const val PLACES_LOCAL = "placesLocal"
    const val CATEGORIES_LOCAL = "categoriesLocal"
    const val ACTIVITIES_LOCAL = "activitiesLocal"
    const val ENTRIES_LOCAL = "entriesLocal"
    const val PEOPLE_LOCAL = "peopleLocal"
    const val PROGRESSES = "progresses"
    const val TODOS = "todos"
    const val TODO_SECTIONS = "todoSections"

    const val PROGRESSES_LOCAL = "progressesLocal"
    const val TODOS_LOCAL = "todosLocal"
    const val TODO_SECTIONS_LOCAL = "todoSectionsLocal"
    const val PHOTOS_LOCAL = "photosLocal"
    const val LAST_TIME_TRY_UPLOADING = "lastTimeTryUploading"
    const val TEMPLATES_LOCAL = "templatesLocal"
    const val NEED_SCHEDULE = "needSchedule"
    const val REMINDERS_LOCAL = "remindersLocal"
    const val TAGS_LOCAL = "tagsLocal"
    const val TAGS = "tags"
    const val LOCATIONS_LOCAL = "locationsLocal"
    const val CATEGORIES = "categories"

    const val REPEAT_INTERVAL_LENGTH = "repeatIntervalLength"
    const val REPEAT_INTERVAL_TYPE = "repeatIntervalType"

    /**
     * The constant is named IS_PAUSE, but its stored key is isPaused; the value, not the name, is
     * what gets matched.
     */
    const val IS_PAUSE = "isPaused"
    const val PAUSE_UNTIL_ORDINAL = "pauseUntilOrdinal"

    const val ACQUAINTED = "acquainted"

    /**
     * Each Char key pairs with a key of the same stem without the suffix, such as dateStartedChar
     * and dateStarted; they are two separate fields.
     */
    const val DATE_STARTED_CHAR = "dateStartedChar"
    const val DATE_STARTED = "dateStarted"

    const val DATE_ENDED_CHAR = "dateEndedChar"
    const val DATE_ENDED = "dateEnded"

    const val INTERVAL_START_CHAR = "intervalStartChar"
    const val INTERVAL_START = "intervalStart"

    const val INTERVAL_END_CHAR = "intervalEndChar"
    const val INTERVAL_END = "intervalEnd"

    const val FINISH_TYPE = "finishType"
    const val SECTION_TYPE = "sectionType"
    const val SECTION_INTERVAL_LENGTH = "sectionIntervalLength"
    const val SECTION_INTERVAL_TYPE = "sectionIntervalType"

    const val DATE_CONSUME_CHAR = "dateConsumeChar"
    const val DATE_CONSUME = "dateConsume"

    const val DAYS_OFFSET = "daysOffset"

    const val DATE_CYCLE_START_ORDINAL = "dateCycleStartOrdinal"
    const val LAST_CYCLE_ORDINAL = "lastCycleOrdinal"

    /**
     * A new key must not reuse a value already listed here, or two fields written to the same map
     * would collide on one entry.
     */
    const val IS_END = "isEnd"
    const val COUNT_NEEDED_TO_FINISH = "countNeededToFinish"
}
