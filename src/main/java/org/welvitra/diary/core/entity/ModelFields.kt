package org.welvitra.diary.core.entity

/**
 * A Kotlin object has one shared instance, so the keys are read as ModelFields.ORDER without
 * creating anything.
 */
object ModelFields {
        const val ORDER = "order"
        const val PINNED = "pinned"
        const val ARCHIVED = "archived"
        const val ACTIVITIES = "activities" // list of activities
        const val TODOS = "todos"
        const val CATEGORIES = "categories"
        const val SLOTS = "slots"
        const val COLOR = "color"
        /**
         * Matches the visibility property, which entities hold as a Visibility and FB and OB
         * models hold as an Int.
         */
        const val VISIBILITY = "visibility"
        const val COUNT_NEEDED_TO_FINISH = "countNeededToFinish"
        const val FINISH_TYPE = "finishType"
        const val GROUP = "group"
        const val SUCCESS = "success"
        /**
         * The key without a suffix and its Char twin are separate strings. The same pairing recurs
         * for dateEnded, the interval and pause bounds, dateStarted and dateConsume.
         */
        const val END_POLICY_END_DATE = "endPolicyEndDate"
        const val END_POLICY_END_DATE_CHAR = "endPolicyEndDateChar"
        const val END_POLICY_NUMBER = "endPolicyNumber"
        const val END_POLICY_TYPE = "endPolicyType"
        const val USER_ACTION = "userAction"
        const val USER_ACTION_TAKEN_TIME = "userActionTakenTime"
        const val DATE_TAKEN = "dateTaken"
        const val DATE_ADDED = "dateAdded"
        const val DATE_CREATED = "dateCreated"
        const val DATE_LAST_CHANGED = "dateLastChanged"
        const val PHOTOS = "photos"
        const val NOTES = "notes"
        const val SLOT_INDEX = "slotIndex"
        const val SLOT_DATE = "slotDate"
        const val PROGRESSES = "progresses"
        const val SLOTS_GOAL = "slotsGoal"
        const val DATE_ENDED = "dateEnded"
        const val DATE_ENDED_CHAR = "dateEndedChar"
        const val FAVORITE = "favorite"
        const val STATE = "state"
        const val DRIVE_ID = "driveId"
        const val LONGITUDE = "longitude"
        const val LATITUDE = "latitude"
        const val ADDRESS = "address"
        const val TYPE = "type"
        /**
         * PLACES and PLACE are distinct keys; HasSinglePlaceOB declares the plural one, places.
         */
        const val PLACES = "places"
        const val PLACE = "place"
        const val IS_END = "isEnd"
        const val SCHEDULED_DEVICES = "scheduledDevices"
        const val IS_SYNC = "isSync"
        /**
         * The value keeps an underscore before NumberOfDays, so it cannot be rebuilt from the
         * constant name by camelCasing alone.
         */
        const val AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY_NUMBER_OF_DAYS = "atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays"
        const val TEXT_NOTE = "textNote"
        const val DATE = "date"
        const val LAST_TIME_TRY_UPLOADING = "lastTimeTryUploading"
        const val LAST_CYCLE_ORDINAL = "lastCycleOrdinal"
        const val ENTRIES = "entries"
        const val ENCRYPTION = "encryption"
        const val INTERVAL_START = "intervalStart"
        const val INTERVAL_END = "intervalEnd"
        const val INTERVAL_START_CHAR = "intervalStartChar"
        const val INTERVAL_END_CHAR = "intervalEndChar"
        /**
         * The constant is IS_PAUSE but the key string is isPaused, so a text search for the key
         * must use the value.
         */
        const val IS_PAUSE = "isPaused"
        const val MODEL = "model"
        const val FOR_GROUP = "forGroup"
        const val PAUSE_FROM = "pauseFrom"
        const val PAUSE_TO = "pauseTo"
        const val PAUSE_FROM_CHAR = "pauseFromChar"
        const val PAUSE_TO_CHAR = "pauseToChar"
        const val RATIO = "ratio"
        const val COMMENT = "comment"
        const val PLACE_ID = "placeId"
        const val FEELS = "feels"
        const val MOOD = "mood"
        const val PEOPLE = "people"
        const val SYNC_STATE = "syncState"
        const val COVER_URL = "coverUrl"
        const val COVER_PHOTO_ID = "coverPhotoId"
        /**
         * COMMENTS and COMMENT are separate keys.
         */
        const val COMMENTS = "comments"
        const val THUMBNAIL_URL = "thumbnailUrl"
        const val THUMBNAIL_DRIVE_ID = "thumbnailDriveId"
        const val ENTRY_TEXT = "entryText"
        const val FROM_DEVICE = "fromDevice"
        const val ON_DELETING = "onDeleting"
        const val ENTRY_TITLE = "entryTitle"
        const val HABIT_RECORDS = "habitRecords"
        const val ACQUAINTED = "acquainted"
        const val DESCRIPTION = "description"
        const val HABITS = "habits"
        /**
         * dateConsumeChar, dateConsume and dateConsumed are three keys; the last two differ only
         * by their final letter.
         */
        const val DATE_CONSUME_CHAR = "dateConsumeChar"
        const val DATE_CONSUME = "dateConsume"
        const val DATE_CONSUMED = "dateConsumed"
        /**
         * These four values match properties of the Has* interfaces, where the FB types hold a map
         * and the OB types hold a string.
         */
        const val TEMPLATES = "templates"
        const val TAGS = "tags"
        const val SWATCHES = "swatches"
        const val TODO_SECTIONS = "todoSections"
        const val SECTION_TYPE = "sectionType"
        const val TODO_REMINDERS = "todoReminders"
        const val MIME_TYPE = "mimeType"
        const val REPEAT_INTERVAL_LENGTH = "repeatIntervalLength"
        const val REPEAT_INTERVAL_TYPE = "repeatIntervalType"
        const val DONE = "done"
        const val TEXT = "text"
        const val EVERY_NUMBER_OF_DAYS_NUMBER_OF_DAYS = "everyNumberOfDays_NumberOfDays"
        const val TITLE = "title"
        const val NOTE_ITEMS = "noteItems"
        const val NEED_CHECK_SYNC = "needCheckSync"
        const val WITH_CHECKBOXES = "withCheckboxes"
        const val TIME_OF_DAY_FROM = "timeOfDayFrom"
        const val TIME_OF_DAY_TO = "timeOfDayTo"
        const val ITEM_TO_OPEN = "itemToOpen"
        const val PAUSE_UNTIL_ORDINAL = "pauseUntilOrdinal"
        /**
         * These four share the numberOfDaysPerPeriod prefix, then an underscore and a sub-field
         * name, as in numberOfDaysPerPeriod_Interval.
         */
        const val NUMBER_OF_DAYS_PER_PERIOD_NUMBER_OF_DAYS = "numberOfDaysPerPeriod_NumberOfDays"
        const val NUMBER_OF_DAYS_PER_PERIOD_PERIOD_TYPE = "numberOfDaysPerPeriod_PeriodType"
        const val NUMBER_OF_DAYS_PER_PERIOD_INTERVAL = "numberOfDaysPerPeriod_Interval"
        const val NUMBER_OF_DAYS_PER_PERIOD_START_DATE_OFFSET = "numberOfDaysPerPeriod_StartDateOffset"
        const val SNOOZE_UNTIL = "snoozeUntil"
        const val REMINDER_TIME = "reminderTime"
        const val DAYS_OFFSET = "daysOffset"
        const val DATE_STARTED = "dateStarted"
        const val DATE_STARTED_CHAR = "dateStartedChar"
        const val APP_PASSWORD = "appPassword"
        const val TARGET_TIME = "targetTime"
        const val SCHEDULE_TYPE = "scheduleType"
        const val SCHEDULE_WEEK_DAYS = "scheduleWeekDays"
        const val SECTION_INTERVAL_TYPE = "sectionIntervalType"
        const val SECTION_INTERVAL_LENGTH = "sectionIntervalLength"
        const val DATE_CYCLE_START_ORDINAL = "dateCycleStartOrdinal"
        const val OUT_OF_FIXED_SCHEDULE = "outOfFixedSchedule"

        /**
         * The keys after the blank line sit in the same object and are read the same way as those
         * above.
         */
        const val USER_INFO = "userInfo"
        const val SYNC_DATA = "syncData"
        const val ID = "id"
        const val ID_LAST_CHANGED = "idLastChanged"
        const val BY_USER = "byUser"
        const val PERSON = "person"
        const val SCHEMA = "schema"
}
