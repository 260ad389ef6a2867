/*
 * Holds the string names for model fields in one object, so each name is written once. Every
 * member is a compile-time String constant, even those declared without a type, so they work in
 * annotations and when branches. Values mix camelCase, snake_case and underscore-joined forms, and
 * their spelling can differ from the constant name, so lookups should go through the constant
 * rather than a retyped string.
 */
package entity

object ModelFields {
    const val USER_INFO: String = "userInfo"
    const val TRACKER: String = "tracker"
    /**
     * Declared without a type; the compiler infers String, the same as the explicitly typed
     * constants.
     */
    const val TASK = "task"
    const val ID: String = "id"
    const val TITLE: String = "title"
    const val CATEGORIES: String = "categories"
    const val TAGS: String = "tags"
    const val MOOD: String = "mood"
    const val FEELS: String = "feels"
    const val BLOCK: String = "block"
    const val RATIO: String = "ratio"
    const val DATE: String = "date"
    const val NOTES: String = "notes"
    const val TIMELINE_ITEM: String = "timelineItem"
    const val PLANNING_ITEM: String = "planningItem"
    const val PLANNING_ITEM_TITLE: String = "planningItemTitle"
    const val PLANNING_ITEM_INFO: String = "planningItemInfo"
    const val PEOPLE: String = "people"
    const val PLACES: String = "places"
    const val FOLDER: String = "folder"
    const val SUCCESS: String = "success"
    const val PARENT: String = "parent"
    const val DONE: String = "done"
    const val PARENTS: String = "parents"
    const val EMAILS: String = "emails"
    const val PHOTOS: String = "photos"
    const val DUE_DATE: String = "dueDate"
    const val COMPLETED_AT: String = "completedAt"
    const val LATITUDE: String = "latitude"
    const val BLOCKS: String = "blocks"
    const val ENTRIES: String = "entries"
    const val ENCRYPTION: String = "encryption"
    /**
     * This value and the info_ ones below use snake_case, unlike the camelCase values above.
     */
    const val PARENT_INDEX: String = "parent_index"
    const val INFO_ENTITY: String = "info_entity"
    const val INFO_ITEM: String = "info_item"
    const val INFO_TIME: String = "info_time"
    const val INFO_TYPE: String = "info_type"
    const val IS_END: String = "isEnd"
    /**
     * The NoTz suffix makes these separate keys from any suffix-free name with the same stem.
     */
    const val PAUSE_TO_NO_TZ: String = "pauseToNoTz"
    const val PAUSE_FROM_NO_TZ: String = "pauseFromNoTz"
    /**
     * Mixes both styles: a snake_case prefix followed by a camelCase word.
     */
    const val INFO_ITEM_MODEL: String = "info_itemModel"
    const val REPEAT: String = "repeat"
    const val START_DATE: String = "startDate"
    const val TIMELINE_RECORD: String = "timelineRecord"
    const val STICKERS: String = "stickers"
    const val ENTITY_ID: String = "entityId"
    const val ENTITY_MODEL: String = "entityModel"
    const val OTHER_ORGANIZERS: String = "otherOrganizers"
    /**
     * Joins two camelCase parts with an underscore; state_intValue, itemInfo_item and several
     * others below follow the same pattern.
     */
    const val IDENTIFIER_TARGET_TAG: String = "identifier_targetTag"
    const val TYPE: String = "type"
    const val CONTAINER: String = "container"
    const val STATE: String = "state"
    const val STATE_INT_VALUE: String = "state_intValue"
    const val STATE_FINALIZED_AT: String = "state_finalizedAt"
    const val STATE_STARTING_DATE: String = "state_startingDate"
    const val SYNC_STATE_INT_VALUE: String = "syncState_intValue"
    const val ITEM_INFO_ITEM: String = "itemInfo_item"
    /**
     * The constant name has an underscore before the digit but the value itemInfo1 does not.
     */
    const val ITEM_INFO_1: String = "itemInfo1"
    const val FAVORITE: String = "favorite"
    /**
     * The value is needUpdateGoogleCalendar, without the To that appears in the constant name.
     */
    const val NEED_UPDATE_TO_GOOGLE_CALENDAR: String = "needUpdateGoogleCalendar"
    const val REMINDER: String = "reminder"
    const val ITEM_TO_OPEN: String = "itemToOpen"
    const val GOOGLE_EVENT: String = "googleEvent"
    const val CALENDAR_ID: String = "calendarId"
    const val CALENDAR_IS_PRIMARY: String = "calendarIsPrimary"
    const val TIME_OF_DAY_ON_GOOGLE_CALENDAR: String = "timeOfDayOnGoogleCalendar"
    const val ALL_TEXT: String = "allText"
    const val BASE_SESSION_ID: String = "baseSession_id"
    const val SESSION_INFO_INT_VALUE: String = "sessionInfo_intValue"
    const val SESSION_INFO_SCHEDULER: String = "sessionInfo_scheduler"
    const val SCHEDULING_DATE_INT_VALUE: String = "schedulingDate_intValue"
    const val SCHEDULING_DATE_MONTH: String = "schedulingDate_month"
    const val SCHEDULING_DATE_WEEK: String = "schedulingDate_week"
    const val ON_GOOGLE_CALENDAR_DATA: String = "onGoogleCalendarData"
    const val CREATED_ON: String = "createdOn"
    const val TIME_SPENT: String = "timeSpent"
    const val VISIBILITY: String = "visibility"
    const val SIZE: String = "size"
    /**
     * Another untyped const, still inferred as String.
     */
    const val COLOR = "color"

    /**
     * Each NoTz value here is a distinct key from its suffix-free partner, for example
     * dateLastChanged versus dateLastChangedNoTz, so both can sit side by side in one record.
     */
    const val DATE_CREATED_NO_TZ: String = "dateCreatedNoTz"
    const val DATE_LAST_CHANGED_NO_TZ: String = "dateLastChangedNoTz"
    const val DATE_CONSUME_NO_TZ: String = "dateConsumeNoTz"
    const val REMINDER_TIME_NO_TZ: String = "reminderTimeNoTz"
    const val DATE_STARTED_NO_TZ: String = "dateStartedNoTz"
    const val DATE_ENDED_NO_TZ: String = "dateEndedNoTz"
    const val CALENDAR_ACCESS_ROLE: String = "calendarAccessRole"
    /**
     * Same value as SOURCE below, so code matching on the string source cannot tell these two
     * constants apart.
     */
    const val CALENDAR_SESSION_SOURCE: String = "source"
    const val NEED_CHECK_SYNC: String = "needCheckSync"
    const val FIRST: String = "first"
    const val SECOND: String = "second"
    const val FIRST_PARENT: String = "firstParent"
    const val SECOND_PARENT: String = "secondParent"
    const val ORDER: String = "order"
    const val PINNED: String = "pinned"
    const val REMOTE_STORAGE_ID: String = "remoteStorageId"
    const val COMPLETABLE_STATE: String = "completableState"
    const val SYNC: String = "sync"
    const val PROGRESSES: String = "progresses"
    const val TASK_INFO: String = "taskInfo"
    /**
     * The wb_ group uses snake_case values throughout, all sharing the wb_ prefix.
     */
    const val WB_HEIGHT: String = "wb_height"
    const val WB_FROM_ID: String = "wb_from_id"
    const val WB_TO_ID: String = "wb_to_id"
    const val WB_Z_INDEX: String = "wb_z_index"
    const val WB_Y: String = "wb_y"
    const val WB_X: String = "wb_x"
    const val WB_WIDTH: String = "wb_width"
    const val WB_GROUP_ID: String = "wb_group_id"
    const val HABITS: String = "habits"
    /**
     * Differs from DATE_LAST_CHANGED_NO_TZ above only by the missing suffix; the two are distinct
     * keys.
     */
    const val DATE_LAST_CHANGED: String = "dateLastChanged"
    const val TIME_OF_DAY_BLOCK: String = "timeOfDay_block"
    const val TIME_OF_DAY: String = "timeOfDay"
    const val ORGANIZERS: String = "organizers"
    const val DAY_STRUCTURE: String = "dayStructure"
    const val CALCULATED_DATE: String = "calculatedDate"
    const val SNAPSHOT_RANGE_FROM: String = "snapshotRange_from"
    const val ARCHIVED: String = "archived"
    const val TEMPLATES: String = "templates"
    const val IS_FINALIZED: String = "isFinalized"
    /**
     * dateStarted and dateEnded are likewise separate from dateStartedNoTz and dateEndedNoTz.
     */
    const val DATE_STARTED: String = "dateStarted"
    const val DATE_ENDED: String = "dateEnded"
    const val ASSET_METADATA_TYPE: String = "assetMetadata_type"
    const val PARENT_NODE: String = "parentNode"
    const val SUB_TYPE: String = "subType"
    /**
     * The value keeps the trailing underscore, so it never equals the plain word schema.
     */
    const val SCHEMA_: String = "schema_"
    const val SECTIONS: String = "sections"
    const val SUB_TYPE_2: String = "subType2"
    const val LONGITUDE: String = "longitude"
    const val SOURCE: String = "source"
    const val ACTIVITIES: String = "activities"
    const val DAY_THEME: String = "dayTheme"
    /**
     * These extend the dayStructure value with an underscore and a suffix, so neither equals
     * DAY_STRUCTURE.
     */
    const val DAY_STRUCTURE_THEMES: String = "dayStructure_themes"
    const val DAY_STRUCTURE_BLOCKS: String = "dayStructure_blocks"
    const val PRIORITY: String = "priority"
    const val ON_DELETING: String = "onDeleting"
    const val DELETED_ON: String = "deletedOn"
    /**
     * PLACE_ID, EDITED_ON and DESCRIPTION are untyped consts, also inferred as String.
     */
    const val PLACE_ID = "placeId"
    const val EDITED_ON = "editedOn"
    const val DESCRIPTION = "description"
    const val ARCHIVED_AT: String = "archivedAt"
    const val CONNECTED_TRACKER: String = "connectedTracker"
    const val DATE_ON_PLANNER: String = "dateOnPlanner"
    const val DATE_ON_TIMELINE: String = "dateOnTimeline"
    const val EXT: String = "ext"
    const val GROUP: String = "group"
    const val ITEM: String = "item"
}
