@file:JvmName("ToMapKt")

package presentation.communication.renderData

/**
 * Every variant map starts with "class-name", the dotted type path with the dots removed. The
 * Syncing variants otherwise share the same keys, and only this one adds "syncAll".
 */
fun RDSyncState.Syncing.TextDataStarted.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingTextDataStarted",
    "syncAll" to syncAll,
    "shouldBlockUI" to shouldBlockUI,
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "asset" to asset?.toMap()
)

/**
 * Nullable parts go through ?.toMap(), so an absent part still appears as a key with a null value
 * instead of being left out.
 */
fun RDSyncState.Syncing.TextDataDone.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingTextDataDone",
    "textData" to textData?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "googleCalendar" to googleCalendar?.toMap(),
    "asset" to asset?.toMap()
)

fun RDSyncState.Syncing.TextDataProcessingStarted.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingTextDataProcessingStarted",
    "textData" to textData?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "googleCalendar" to googleCalendar?.toMap(),
    "asset" to asset?.toMap()
)

fun RDSyncState.Syncing.ExternalCalendarStarted.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingExternalCalendarStarted",
    "textData" to textData?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "googleCalendar" to googleCalendar?.toMap(),
    "asset" to asset?.toMap()
)

fun RDSyncState.Syncing.ExternalCalendarDone.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingExternalCalendarDone",
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "asset" to asset?.toMap()
)

fun RDSyncState.Syncing.UpdateScheduleStarted.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingUpdateScheduleStarted",
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "asset" to asset?.toMap()
)

fun RDSyncState.Syncing.UpdateScheduleDone.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingUpdateScheduleDone",
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "asset" to asset?.toMap()
)

fun RDSyncState.Syncing.AssetStarted.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingAssetStarted",
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "asset" to asset?.toMap()
)

fun RDSyncState.Syncing.AssetDone.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncingAssetDone",
    "textData" to textData?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "shouldBlockUI" to shouldBlockUI,
    "asset" to asset?.toMap()
)

/**
 * SyncDone carries no "shouldBlockUI", and "anonymousDataToRestoreWithUid" is put in unconverted.
 */
fun RDSyncState.SyncDone.toMap() = mapOf(
    "class-name" to "RDSyncStateSyncDone",
    "isFirstSyncForNewUser" to isFirstSyncForNewUser,
    "textData" to textData?.toMap(),
    "asset" to asset?.toMap(),
    "googleCalendar" to googleCalendar?.toMap(),
    "anonymousDataToRestoreWithUid" to anonymousDataToRestoreWithUid
)

/**
 * Error variants without fields map to the "class-name" entry alone.
 */
fun RDSyncState.Error.NoInternet.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorNoInternet"
)

fun RDSyncState.Error.NeedUpdateApp.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorNeedUpdateApp"
)

fun RDSyncState.Error.NeedEncryptionPassphrase.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorNeedEncryptionPassphrase"
)

fun RDSyncState.Error.EncryptionPassphraseIncorrect.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorEncryptionPassphraseIncorrect"
)

fun RDSyncState.Error.FirebaseConnectionFailed.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorFirebaseConnectionFailed",
    "lastSync" to lastSync?.toMap()
)

fun RDSyncState.Error.FirebaseAuth.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorFirebaseAuth",
    "isAnonymous" to isAnonymous
)

fun RDSyncState.Error.DriveOutOfStorage.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorDriveOutOfStorage",
    "provider" to provider
)

fun RDSyncState.Error.DriveAuth.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorDriveAuth",
    "message" to message
)

/**
 * Entries are converted one by one in list order. An empty list gives an empty list, not null.
 */
fun RDSyncState.Error.EntityTooLarge.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorEntityTooLarge",
    "oversizedEntries" to oversizedEntries.map { it.toMap() }
)

fun RDSyncState.Error.Other.toMap() = mapOf(
    "class-name" to "RDSyncStateErrorOther",
    "error" to error.toMap()
)

/**
 * This map has no "class-name" entry, and cells are passed through as they are.
 */
fun RDTableEditorRow.toMap() = mapOf(
    "cells" to cells
)

/**
 * Inside each branch the smart cast makes this.toMap() resolve to the subtype's own extension, so
 * the call does not recurse. As an expression, the when must cover every subtype, so a new subtype
 * needs both a branch and its own toMap. The declared return type keeps the result a Map<String,
 * Any?> even where a branch such as OnDue would infer a narrower map.
 */
fun RDTaskInstanceState.toMap(): Map<String, Any?> {
    return when(this) {
        is RDTaskInstanceState.OnDue -> this.toMap()

        is RDTaskInstanceState.Ended.Done -> this.toMap()

        is RDTaskInstanceState.Ended.Dismissed -> this.toMap()

        is RDTaskInstanceState.Deleted -> this.toMap()

    }
}

fun RDTaskInstanceState.OnDue.toMap() = mapOf(
    "class-name" to "RDTaskInstanceStateOnDue"
)

fun RDTaskInstanceState.Ended.Done.toMap() = mapOf(
    "class-name" to "RDTaskInstanceStateEndedDone",
    "dateTime" to dateTime.toMap()
)

fun RDTaskInstanceState.Ended.Dismissed.toMap() = mapOf(
    "class-name" to "RDTaskInstanceStateEndedDismissed",
    "dateTime" to dateTime.toMap()
)

fun RDTaskInstanceState.Deleted.toMap() = mapOf(
    "class-name" to "RDTaskInstanceStateDeleted"
)

/**
 * Same dispatch rule as RDTaskInstanceState.toMap.
 */
fun RDTaskInstanceType.toMap(): Map<String, Any?> {
    return when(this) {
        is RDTaskInstanceType.Persisted.Base -> this.toMap()

        is RDTaskInstanceType.Persisted.Auto -> this.toMap()

        is RDTaskInstanceType.Persisted.Custom -> this.toMap()

        is RDTaskInstanceType.Anticipated -> this.toMap()

    }
}

fun RDTaskInstanceType.Persisted.Base.toMap() = mapOf(
    "class-name" to "RDTaskInstanceTypePersistedBase"
)

fun RDTaskInstanceType.Persisted.Auto.toMap() = mapOf(
    "class-name" to "RDTaskInstanceTypePersistedAuto"
)

fun RDTaskInstanceType.Persisted.Custom.toMap() = mapOf(
    "class-name" to "RDTaskInstanceTypePersistedCustom"
)

fun RDTaskInstanceType.Anticipated.toMap() = mapOf(
    "class-name" to "RDTaskInstanceTypeAnticipated"
)

/**
 * Same dispatch rule as RDTaskInstanceState.toMap.
 */
fun RDTaskOfCalendarSession.toMap(): Map<String, Any?> {
    return when(this) {
        is RDTaskOfCalendarSession.Persist -> this.toMap()

        is RDTaskOfCalendarSession.Anticipated -> this.toMap()

    }
}

/**
 * "entity" is always converted, while "swatch" may be null.
 */
fun RDTaskOfCalendarSession.Persist.toMap() = mapOf(
    "class-name" to "RDTaskOfCalendarSessionPersist",
    "entity" to entity.toMap(),
    "id" to id,
    "swatch" to swatch?.toMap()
)

fun RDTaskOfCalendarSession.Anticipated.toMap() = mapOf(
    "class-name" to "RDTaskOfCalendarSessionAnticipated",
    "id" to id,
    "info" to info.toMap(),
    "scheduler" to scheduler,
    "swatch" to swatch?.toMap()
)

fun RDTaskPrivateNoteIdentifier.toMap() = mapOf(
    "task" to task,
    "note" to note
)

/**
 * Same dispatch rule as RDTaskInstanceState.toMap.
 */
fun RDTaskReminder.toMap(): Map<String, Any?> {
    return when(this) {
        is RDTaskReminder.BeforeDueTime -> this.toMap()

        is RDTaskReminder.ExactTime -> this.toMap()

    }
}
