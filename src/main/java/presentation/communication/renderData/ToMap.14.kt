package presentation.communication.renderData

/**
 * Each branch calls the subtype's own toMap because the smart cast makes the compiler pick the
 * more specific extension; without it the call would resolve back to this function. The when is
 * exhaustive, so a new subtype fails to compile until it gets a branch here.
 */
fun RDStatisticsRange.toMap(): Map<String, Any?> = when (this) {
    is RDStatisticsRange.Bounded.Calendar -> this.toMap()
    is RDStatisticsRange.Bounded.Custom -> this.toMap()
    is RDStatisticsRange.AllTime -> this.toMap()
}

/**
 * "class-name" is the only key that tells the subtypes apart, so each subtype's value must stay
 * distinct. Calendar and Custom otherwise write the same keys.
 */
fun RDStatisticsRange.Bounded.Calendar.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsRangeBoundedCalendar",
    "range" to this.range.toMap(),
    "jsonString" to this.jsonString
)

fun RDStatisticsRange.Bounded.Custom.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsRangeBoundedCustom",
    "range" to this.range.toMap(),
    "jsonString" to this.jsonString
)

/**
 * AllTime writes no "range" key at all, rather than a null one.
 */
fun RDStatisticsRange.AllTime.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsRangeAllTime",
    "jsonString" to this.jsonString
)

/**
 * Nullable fields become null values under keys that are always present, so readers see null
 * rather than a missing key.
 */
fun RDStatisticsSnapshotItem.toMap(): Map<String, Any?> = mapOf(
    "id" to this.id,
    "title" to this.title,
    "emoji" to this.emoji,
    "color" to this.color?.toMap(),
    "timelineCount" to this.timelineCount?.toMap(),
    "plannerCount" to this.plannerCount?.toMap(),
    "timeSpent" to this.timeSpent?.toMap()
)

fun RDStatisticsValue.toMap(): Map<String, Any?> = when (this) {
    is RDStatisticsValue.ItemCount -> this.toMap()
    is RDStatisticsValue.SuccessCount -> this.toMap()
    is RDStatisticsValue.TimeSpan -> this.toMap()
}

/**
 * thisPeriod and previousPeriod are written as they are. Only "change" is turned into a nested
 * map.
 */
fun RDStatisticsValue.ItemCount.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsValueItemCount",
    "thisPeriod" to this.thisPeriod,
    "previousPeriod" to this.previousPeriod,
    "change" to this.change.toMap()
)

fun RDStatisticsValue.SuccessCount.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsValueSuccessCount",
    "thisPeriodSuccess" to this.thisPeriodSuccess,
    "thisPeriodTotal" to this.thisPeriodTotal,
    "previousPeriodSuccess" to this.previousPeriodSuccess,
    "previousPeriodTotal" to this.previousPeriodTotal,
    "change" to this.change.toMap()
)

/**
 * Unlike ItemCount, both periods here are nested maps rather than plain values.
 */
fun RDStatisticsValue.TimeSpan.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDStatisticsValueTimeSpan",
    "thisPeriod" to this.thisPeriod.toMap(),
    "previousPeriod" to this.previousPeriod.toMap(),
    "change" to this.change.toMap()
)

fun RDSubscriptionInfo.toMap(): Map<String, Any?> = when (this) {
    is RDSubscriptionInfo.Upgrade.Renewable.Google -> this.toMap()
    is RDSubscriptionInfo.Upgrade.Renewable.Apple -> this.toMap()
    is RDSubscriptionInfo.Upgrade.Renewable.LemonSqueezy -> this.toMap()
    is RDSubscriptionInfo.Upgrade.Lifetime -> this.toMap()
    is RDSubscriptionInfo.Promotion -> this.toMap()
}

/**
 * Only the Google variant writes a "purchaseToken". Apple and LemonSqueezy write just sku and
 * expiresTime.
 */
fun RDSubscriptionInfo.Upgrade.Renewable.Google.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSubscriptionInfoUpgradeRenewableGoogle",
    "sku" to this.sku.toMap(),
    "expiresTime" to this.expiresTime.toMap(),
    "purchaseToken" to this.purchaseToken
)

fun RDSubscriptionInfo.Upgrade.Renewable.Apple.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSubscriptionInfoUpgradeRenewableApple",
    "sku" to this.sku.toMap(),
    "expiresTime" to this.expiresTime.toMap()
)

fun RDSubscriptionInfo.Upgrade.Renewable.LemonSqueezy.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSubscriptionInfoUpgradeRenewableLemonSqueezy",
    "sku" to this.sku.toMap(),
    "expiresTime" to this.expiresTime.toMap()
)

/**
 * Lifetime has no expiry, so it writes no "expiresTime" key.
 */
fun RDSubscriptionInfo.Upgrade.Lifetime.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSubscriptionInfoUpgradeLifetime",
    "sku" to this.sku.toMap()
)

/**
 * span and expiry may each be null independently. startDate is always present.
 */
fun RDSubscriptionInfo.Promotion.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSubscriptionInfoPromotion",
    "startDate" to this.startDate.toMap(),
    "span" to this.span?.toMap(),
    "expiry" to this.expiry?.toMap()
)

fun RDSuggestionItem.toMap(): Map<String, Any?> = mapOf(
    "id" to this.id,
    "title" to this.title,
    "selected" to this.selected,
    "areaIds" to this.areaIds,
    "color" to this.color?.toMap()
)

fun RDSummationResult.toMap(): Map<String, Any?> = when (this) {
    is RDSummationResult.Whole -> this.toMap()
    is RDSummationResult.StartAndEnd -> this.toMap()
}

fun RDSummationResult.Whole.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSummationResultWhole",
    "value" to this.value,
    "unit" to this.unit.toMap()
)

fun RDSummationResult.StartAndEnd.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSummationResultStartAndEnd",
    "startValue" to this.startValue,
    "endValue" to this.endValue,
    "unit" to this.unit.toMap()
)

fun RDSwatch.toMap(): Map<String, Any?> = mapOf(
    "color" to this.color.toMap()
)

fun RDSyncDetail.toMap(): Map<String, Any?> = mapOf(
    "lastSync" to this.lastSync.toMap(),
    "unSyncEntries" to this.unSyncEntries,
    "notYetSyncMediasCount" to this.notYetSyncMediasCount,
    "syncOk" to this.syncOk
)

fun RDSyncExternalCalendarError.toMap(): Map<String, Any?> = when (this) {
    is RDSyncExternalCalendarError.ForProvider -> this.toMap()
    is RDSyncExternalCalendarError.ForCalendar -> this.toMap()
}

fun RDSyncExternalCalendarError.ForProvider.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncExternalCalendarErrorForProvider",
    "error" to this.error.toMap()
)

fun RDSyncExternalCalendarError.ForCalendar.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncExternalCalendarErrorForCalendar",
    "calendar" to this.calendar.toMap(),
    "error" to this.error.toMap()
)

fun RDSyncResult.toMap(): Map<String, Any?> = when (this) {
    is RDSyncResult.TextData -> this.toMap()
    is RDSyncResult.Asset -> this.toMap()
    is RDSyncResult.ExternalCalendars -> this.toMap()
}

fun RDSyncResult.TextData.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncResultTextData",
    "syncAll" to this.syncAll,
    "dateJoined" to this.dateJoined.toMap(),
    "lastSync" to this.lastSync.toMap(),
    "unSyncEntries" to this.unSyncEntries
)

/**
 * Each oversized asset becomes its own map. An empty list stays an empty list.
 */
fun RDSyncResult.Asset.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncResultAsset",
    "needToUploadCount" to this.needToUploadCount,
    "wifiUploadOnly" to this.wifiUploadOnly,
    "oversizedAssets" to this.oversizedAssets.map { it.toMap() }
)

/**
 * Errors can mix the ForProvider and ForCalendar shapes, which are told apart by their
 * "class-name".
 */
fun RDSyncResult.ExternalCalendars.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncResultExternalCalendars",
    "errors" to this.errors.map { it.toMap() }
)

fun RDSyncState.toMap(): Map<String, Any?> {
    // Subtypes from both the Syncing and Error groups are listed flat, so every leaf state needs
    // its own branch and its own "class-name".
    return when (this) {
        is RDSyncState.Syncing.Starting -> this.toMap()
        is RDSyncState.Syncing.TextDataStarted -> this.toMap()
        is RDSyncState.Syncing.TextDataDone -> this.toMap()
        is RDSyncState.Syncing.TextDataProcessingStarted -> this.toMap()
        is RDSyncState.Syncing.ExternalCalendarStarted -> this.toMap()
        is RDSyncState.Syncing.ExternalCalendarDone -> this.toMap()
        is RDSyncState.Syncing.UpdateScheduleStarted -> this.toMap()
        is RDSyncState.Syncing.UpdateScheduleDone -> this.toMap()
        is RDSyncState.Syncing.AssetStarted -> this.toMap()
        is RDSyncState.Syncing.AssetDone -> this.toMap()
        is RDSyncState.SyncDone -> this.toMap()
        is RDSyncState.Error.NoInternet -> this.toMap()
        is RDSyncState.Error.NeedUpdateApp -> this.toMap()
        is RDSyncState.Error.NeedEncryptionPassphrase -> this.toMap()
        is RDSyncState.Error.EncryptionPassphraseIncorrect -> this.toMap()
        is RDSyncState.Error.FirebaseConnectionFailed -> this.toMap()
        is RDSyncState.Error.FirebaseAuth -> this.toMap()
        is RDSyncState.Error.DriveOutOfStorage -> this.toMap()
        is RDSyncState.Error.DriveAuth -> this.toMap()
        is RDSyncState.Error.EntityTooLarge -> this.toMap()
        is RDSyncState.Error.Other -> this.toMap()
    }
}

/**
 * Any of textData, googleCalendar or asset may be null, each giving a null entry.
 */
fun RDSyncState.Syncing.Starting.toMap(): Map<String, Any?> = mapOf(
    "class-name" to "RDSyncStateSyncingStarting",
    "shouldBlockUI" to this.shouldBlockUI,
    "textData" to this.textData?.toMap(),
    "googleCalendar" to this.googleCalendar?.toMap(),
    "asset" to this.asset?.toMap()
)
