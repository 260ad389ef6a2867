/*
 * Shared string keys and identifiers: argument and result names, navigation and platform channel
 * names, background-task identifiers and operation-name prefixes. Each is a const val, so its
 * value is inlined into callers at compile time. Changing one means rebuilding every module that
 * reads it, and the string value, not the Kotlin name, is what gets matched.
 */
package org.welvitra.diary.core.extensionFunction

object Keys {
    const val TITLE = "title"
    const val ID = "id"
    const val UID = "uid"
    const val INDEX = "index"
    const val ITEMS = "items"
    /**
     * The "Direct" variants, here and below, have their own values, so a direct key never collides
     * with its plain twin.
     */
    const val ITEMS_DIRECT = "itemsDirect"
    const val IDS = "ids"
    const val GROUP_ID = "groupId"
    const val PARENT = "parent"
    const val CREATE_NEW = "createNew"
    const val TYPE = "type"
    const val URL = "url"
    const val BACKLOG = "backlog"
    const val SKU ="sku"
    const val SPEC = "spec"
    const val REPEAT = "repeat"
    const val PLACES= "places"
    const val CONTAINER = "container"
    const val CONTAINER_DIRECT = "containerDirect"
    const val OF_SCHEDULER = "ofScheduler"

    /**
     * The value already ends with "://", so a path is appended without adding a separator.
     */
    const val PROTOCOL_SCHEME_JOURNALITAPP = "journalitapp://"
    const val APP_VIEW_ID = "appViewId"
    const val PLACE_HOLDER = "placeHolder"
    const val ALLOW_PICKING_MODE = "allowPickingMode"
    const val APP_VERSION = "appVersion"

    // Background tasks
    const val BACKGROUND_WIDGET_REFRESH_IDENTIFIER = "app.ixbetro.widgetRefresh"
    const val BACKGROUND_TASK_INFO = "backgroundTaskInfo"

    // To write page
    const val ENTRIES_ONLY = "entriesOnly"
    const val IS_NEW_FOR_TO_WRITE = "isNewForToWrite"
    const val IS_TO_WRITE = "isToWrite"
    const val DATE = "date"

    const val DETAILED = "detailed"
    const val QUERY_SPEC = "querySpec"
    const val QUERY_SPEC_DIRECT = "querySpecDirect"

    // View
    const val DETAIL_ITEM = "detailItem"

    const val VIEW_ID = "viewId"

    // Navigation
    const val NAVIGATE = "navigate"

    /**
     * The value is singular, "withFilter", even though the name is plural, so match on the value.
     */
    const val WITH_FILTERS = "withFilter"


    const val OTHER_PARAMS = "otherParams"

    // Todo
    const val IS_COMPLETABLE = "isCompletable"
    const val INCLUDE_BACKLOG = "includeBacklog"

    // Download/upload operations
    const val SYNC_OPERATION = "sync"

    /**
     * Both operation values end in an underscore, unlike the other keys, so any name built from
     * them starts with that exact prefix.
     */
    const val UPLOAD_MEDIA_OPERATION = "UploadMedia_"
    const val DOWNLOAD_ASSET_OPERATION = "DownloadAsset_"
    const val IOS_APP_STORE_APP_ID = "YOUR_APP_STORE_APP_ID"

    const val FILES = "files"

    const val WIDGET_ID = "widgetId"
    const val WIDGET_VISIBLE_SECTION_TYPE = "widgetVisibleSectionType"

    const val DIALOG_TO_SHOW = "dialogToShow"
    const val WITH_TODAY_HABIT_TRACKER = "withTodayHabitTracker"

    /**
     * The six channel names share one dotted prefix and differ only in their last segment.
     */
    const val CHANNEL_PLATFORM_ACTION = "app.ixbetro.ixbetro.platformAction"
    const val CHANNEL_NAVIGATION = "app.ixbetro.ixbetro.navigation"
    const val CHANNEL_VIEW_STATE = "app.ixbetro.ixbetro.viewState"
    const val CHANNEL_EVENT = "app.ixbetro.ixbetro.event"
    const val CHANNEL_LIFE_CYCLE = "app.ixbetro.ixbetro.lifeCycle"
    const val CHANNEL_DESTROY_VIEW = "app.ixbetro.ixbetro.destroy"

    const val CURRENT_MOOD_AND_FEELS = "currentMoodAndFeels"
    const val CURRENT_MOOD_AND_FEELS_DIRECT = "currentMoodAndFeelsDirect"

    const val CONFIGS = "configs"

    const val FIREBASE_ID_TOKEN = "firebaseIdToken"
    const val FIREBASE_ID_TOKEN_EXPIRATION = "firebaseIdTokenExpiration"
    const val FIREBASE_REFRESH_TOKEN = "firebaseRefreshToken"

    // Reminder
    const val REMINDER_ID = "reminderId"


    const val ARCHIVED = "archived"
    const val USER_VIEW_ID = "userViewId"

    const val TAB = "tab"
    const val DATE_START = "dateStart"
    const val START_AT = "startAt"
    const val RANGE = "range"

    const val NEW_ITEM_INFO = "newItemInfo"
    const val NEW_ITEM_INFO_DIRECT = "newItemInfoDirect"


    const val SCREEN_INFO = "screenInfo"

    // Remote action
    const val NOTIFICATION_ACTION = "notificationAction"
    /**
     * The value names a list note type, not a generic list flag, so code that matches it must use
     * "isNewNoteTypeListNote".
     */
    const val IS_LIST = "isNewNoteTypeListNote"
    /**
     * The value is "notificationActionIdentifier", which shares its leading word with
     * NOTIFICATION_ACTION.
     */
    const val ACTION_IDENTIFIER = "notificationActionIdentifier"
    const val REMOTE_ACTION = "remoteAction"
    /**
     * This value and the two background identifiers below use the dotted form without the doubled
     * segment that the channel names carry.
     */
    const val SUBMITTED_REMOTE_ACTION_DARWIN_NOTIFICATION = "app.ixbetro.submittedRemoteAction"
    const val BACKGROUND_SYNC_SYNC_IDENTIFIER = "app.ixbetro.sync"
    const val BACKGROUND_ACTIONS_IDENTIFIER = "app.ixbetro.actions"

    // Select file
    const val TAKE_OR_PICK_PHOTO_RESULT_FILE_NAME = "takeOrPickPhotoResultFileName"

    // Anonymous
    const val HAS_ANONYMOUS_DATA_TO_RESTORE = "hasAnonymousDataToRestore"

    // selecting items mode
    const val FOR_SINGLE_ITEM = "forPickingSingleItem"

    // edit Entity
    const val ENTITY_MODEL = "entityModel"

    // Task
    const val SECTION_TYPE = "todoSectionType"
    const val IS_FOR_TODAY = "isForToday"

    const val MONTH = "month"
    const val WEEK = "week"


    const val INTRO = "intro"

    const val INITIAL_VALUE = "initialValue"
    const val IS_NEW_ITEM = "isNewItem"

    const val PARENT_VIEW_ID = "parentViewId"

    const val LIMIT= "limit"
    const val QUERY_ON_START = "queryOnStart"

    const val AUTO_START = "autoStart"

    const val PRIORITY = "priority"

    const val START_WITH_EDIT_MODE = "startWithEditMode"

    const val CAN_AUTO_ADD_LAST_USED_PLACE = "canAutoAddLastUsedPlace"

    const val CAN_ENTER_LOCAL_ONLY = "canEnterLocalOnly"

    const val DEFAULT_FEELS = "defaultFeels"
    const val MOVE_OR_DUPLICATE = "moveOrDuplicate"

    const val ENTITY = "entity"
    /**
     * This is distinct from QUERY_SPEC and QUERY_SPEC_DIRECT, and the three values differ, so each
     * names a separate slot.
     */
    const val QUERY_SPEC_SERIALIZABLE = "querySpecSerializable"
    const val FILTER = "filter"

    const val LOG_IN = "login"
    const val LOG_OUT = "logout"

    const val ORDER = "order"

    const val LINK_ANONYMOUS = "linkAnonymous"

    /**
     * Order within the object carries no meaning, so new keys can go anywhere in it.
     */
    const val LOAD_ALL = "loadAll"
}
