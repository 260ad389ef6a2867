/*
 * Gathers the string keys that name model record fields, as compile-time constants grouped by the
 * short labels above each block. Being const, each value is inlined where it is used. Changing a
 * string therefore changes the key every caller reads or writes, while renaming a constant changes
 * nothing at runtime. All values here are distinct and case-sensitive. A new key should take an
 * unused string, since two constants with one value would address the same field. Most values are
 * the camelCase form of the constant's name, with the exceptions noted below.
 */
package org.welvitra.diary.appcore.data

object ModelFields {
    const val ID = "id"
    const val TYPE = "type"
    const val STATE = "state"
    const val MODEL = "model"
    const val BY_USER = "byUser"
    const val SCHEMA = "schema"
    const val SYNC_STATE = "syncState"

    //sync data
    const val NEED_CHECK_SYNC = "needCheckSync"
    const val FROM_DEVICE = "fromDevice"
    const val IS_SYNC = "isSync"
    const val LAST_TIME_TRY_UPLOADING = "lastTimeTryUploading"
    const val SYNC_DATA = "syncData"

    //group
    const val TEMPLATES = "templates"

    const val DATE_LAST_CHANGED = "dateLastChanged"
    const val ID_LAST_CHANGED = "idLastChanged"

    //  group, habit
    const val ENTRIES = "entries"

    //entry
    const val TITLE = "title"
    const val TEXT = "text"
    const val DATE = "date"
    const val DATE_CREATED = "dateCreated"
    const val MOOD = "mood"
    const val FEELS = "feels"
    const val PINNED = "pinned"
    const val TAGS = "tags"
    const val PLACE_ID = "placeId"
    const val LATITUDE = "latitude"
    const val LONGITUDE = "longitude"
    const val ADDRESS = "address"
    const val ARCHIVED = "archived"
    const val ACTIVITIES = "activities"
    const val CATEGORIES = "categories"
    const val FAVORITE = "favorite"
    const val PROGRESSES = "progresses"
    const val NOTES = "notes"
    const val WITH_CHECKBOXES = "withCheckboxes"
    const val SWATCHES = "swatches"
    const val SLOTS = "slots"
    const val PEOPLE = "people"
    const val HABITS = "habits"
    const val PHOTOS = "photos"
    const val SLOT_DATE = "slotDate"
    const val SLOTS_GOAL = "slotsGoal"
    const val SUCCESS = "success"
    const val SLOT_INDEX = "slotIndex"
    const val COMMENT = "comment"

    //progress
    const val DONE = "done"
    const val COUNT_NEEDED_TO_FINISH = "countNeededToFinish"
    const val SCHEDULE_TYPE = "scheduleType"
    const val OUT_OF_FIXED_SCHEDULE = "outOfFixedSchedule"
    const val DAYS_OFFSET = "daysOffset"
    const val FINISH_TYPE = "finishType"
    /**
     * Name and value differ: the key is isPaused, so any key written as a literal must use that
     * spelling, not isPause.
     */
    const val IS_PAUSE = "isPaused"
    const val IS_END = "isEnd"
    const val PAUSE_UNTIL_ORDINAL = "pauseUntilOrdinal"
    /**
     * Each *_CHAR key is a separate string from its plain twin (dateEnded and dateStarted appear
     * later in this block), so a record can hold both under different keys.
     */
    const val DATE_ENDED_CHAR = "dateEndedChar"
    const val DATE_STARTED_CHAR = "dateStartedChar"
    const val SCHEDULE_WEEK_DAYS = "scheduleWeekDays"
    const val TARGET_TIME = "targetTime"
    const val SECTION_TYPE = "sectionType"
    const val SECTION_INTERVAL_LENGTH = "sectionIntervalLength"
    const val SECTION_INTERVAL_TYPE = "sectionIntervalType"
    const val END_POLICY_TYPE = "endPolicyType"
    const val END_POLICY_NUMBER = "endPolicyNumber"
    const val END_POLICY_END_DATE = "endPolicyEndDate"
    const val DATE_CYCLE_START_ORDINAL = "dateCycleStartOrdinal"
    /**
     * Same pairing as above: endPolicyEndDateChar and endPolicyEndDate are two separate keys.
     */
    const val END_POLICY_END_DATE_CHAR = "endPolicyEndDateChar"
    const val DATE_STARTED = "dateStarted"
    const val DATE_ENDED = "dateEnded"
    const val FOR_GROUP = "forGroup"

    //  habits
    const val COVER_PHOTO_ID = "coverPhotoId"
    const val REMINDER_TIME = "reminderTime"
    const val GROUP = "group"

    // entry Group
    const val ACQUAINTED = "acquainted"

    // habit Group
    const val USER_INFO = "userInfo"

    // group
    const val DRIVE_ID = "driveId"
    const val COLOR = "color"

    // entry entry
    const val DATE_ADDED = "dateAdded"

    // group progress
    const val LAST_CYCLE_ORDINAL = "lastCycleOrdinal"

    // entry note
    const val TEXT_NOTE = "textNote"
    const val NOTE_ITEMS = "noteItems"

    // entry photo
    const val COVER_URL = "coverUrl"
    const val THUMBNAIL_URL = "thumbnailUrl"

    const val DATE_CONSUME = "dateConsume"
    const val DATE_CONSUME_CHAR = "dateConsumeChar"

    // group swatch
    const val HABIT_RECORDS = "habitRecords"
    const val RATIO = "ratio"

    // entry slot
    const val INTERVAL_START = "intervalStart"
    /**
     * Start and end each come as a plain key and a Char key, four fields in all.
     */
    const val INTERVAL_START_CHAR = "intervalStartChar"
    const val INTERVAL_END = "intervalEnd"
    const val INTERVAL_END_CHAR = "intervalEndChar"

    // top category
    const val ORDER = "order"

    // group person and note image
    const val THUMBNAIL_DRIVE_ID = "thumbnailDriveId"
    const val DESCRIPTION = "description"
    const val VISIBILITY = "visibility"

    //group noteImage
    const val MIME_TYPE = "mimeType"

    //group repeating
    const val NUMBER_OF_DAYS_PER_PERIOD_NUMBER_OF_DAYS = "numberOfDaysPerPeriod_NumberOfDays"
    const val NUMBER_OF_DAYS_PER_PERIOD_PERIOD_TYPE = "numberOfDaysPerPeriod_PeriodType"
    const val NUMBER_OF_DAYS_PER_PERIOD_START_DATE_OFFSET = "numberOfDaysPerPeriod_StartDateOffset"
    const val NUMBER_OF_DAYS_PER_PERIOD_INTERVAL = "numberOfDaysPerPeriod_Interval"

    /**
     * The value sits on the next line only for length and follows the same Option_Parameter form.
     */
    const val AT_LEAST_AFTER_NUMBER_OF_DAYS_FROM_THE_LAST_DAY_NUMBER_OF_DAYS =
        "atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays"
    const val EVERY_NUMBER_OF_DAYS_NUMBER_OF_DAYS = "everyNumberOfDays_NumberOfDays"

    /**
     * Singular place and person are keys of their own, separate from PLACES, PEOPLE and PLACE_ID.
     */
    const val PLACE = "place"
    const val PERSON = "person"

    //    group habit
    const val TODO_SECTIONS = "todoSections"
    const val ENCRYPTION = "encryption"

    //    Entry Media
    const val DATE_TAKEN = "dateTaken"

    // entry PinSlot
    const val USER_ACTION = "userAction"
    const val USER_ACTION_TAKEN_TIME = "userActionTakenTime"
    const val TIME_OF_DAY_FROM = "timeOfDayFrom"
    const val TIME_OF_DAY_TO = "timeOfDayTo"
    const val REPEAT_INTERVAL_LENGTH = "repeatIntervalLength"
    const val REPEAT_INTERVAL_TYPE = "repeatIntervalType"

    //   repeater
    const val ON_DELETING = "onDeleting"
    const val TODOS = "todos"
    const val TODO_REMINDERS = "todoReminders"

    /**
     * entryTitle and entryText are separate from TITLE and TEXT, so one record can carry both
     * pairs.
     */
    const val ENTRY_TITLE = "entryTitle"
    const val ENTRY_TEXT = "entryText"


    const val PLACES = "places"
    const val SCHEDULED_DEVICES = "scheduledDevices"
    // push message

    const val ITEM_TO_OPEN = "itemToOpen"

    //password server
    const val APP_PASSWORD = "appPassword"


}
