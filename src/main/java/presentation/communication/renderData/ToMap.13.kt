package presentation.communication.renderData

/**
 * These follow the same tag scheme: "RDSignInProvider" plus the variant name, with no other
 * entries.
 */
fun toMap(value: RDSignInProvider.Microsoft): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSignInProviderMicrosoft",
    )
}

fun toMap(value: RDSignInProvider.Box): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSignInProviderBox",
    )
}

fun toMap(value: RDSignInProvider.Dropbox): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSignInProviderDropbox",
    )
}

fun toMap(value: RDSignInProvider.PCloud): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSignInProviderPCloud",
    )
}

fun toMap(value: RDSignInProvider.WebDAV): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSignInProviderWebDAV",
    )
}

/**
 * item is always converted through its own toMap. A null swatch keeps its key with a null value,
 * so the map always has all four keys.
 */
fun toMap(value: RDSimpleEntitySnapshot): Map<String, Any?> {
    return mapOf(
        "item" to toMap(value.item),
        "title" to value.title,
        "swatch" to value.swatch?.let { toMap(it) },
        "subTypeInt" to value.subTypeInt,
    )
}

fun toMap(value: RDSize): Map<String, Any?> {
    return mapOf(
        "width" to value.width,
        "height" to value.height,
    )
}

/**
 * dateCreated goes through its own toMap, while id and title are stored unchanged. mapOf keeps
 * insertion order, so entries iterate as id, dateCreated, title.
 */
fun toMap(value: RDSkippedEntryInfo): Map<String, Any?> {
    return mapOf(
        "id" to value.id,
        "dateCreated" to toMap(value.dateCreated),
        "title" to value.title,
    )
}

/**
 * Each branch smart-casts value to its subtype, so toMap(value) resolves to the more specific
 * overload below. If one of those overloads were deleted, the call would resolve back to this
 * function and recurse until the stack overflows.
 */
fun toMap(value: RDSku): Map<String, Any?> {
    // This when is used as an expression with no else, so it compiles only while every subtype has
    // a branch. A new SKU therefore needs a line here as well as its own overload. Branches are
    // tried top to bottom and the first match wins.
    return when (value) {
        is RDSku.Subscription.Monthly.PlayStore1 -> toMap(value)
        is RDSku.Subscription.Monthly.PlayStore2 -> toMap(value)
        is RDSku.Subscription.Monthly.PlayStore3 -> toMap(value)
        is RDSku.Subscription.Monthly.PlayStore4 -> toMap(value)
        is RDSku.Subscription.Monthly.IOS3 -> toMap(value)
        is RDSku.Subscription.Monthly.IOS4 -> toMap(value)
        is RDSku.Subscription.Monthly.Mac3 -> toMap(value)
        is RDSku.Subscription.Monthly.Web -> toMap(value)
        is RDSku.Subscription.Yearly.Ten -> toMap(value)
        is RDSku.Subscription.Yearly.Off25Introduction -> toMap(value)
        is RDSku.Subscription.Yearly.Off50Introduction -> toMap(value)
        is RDSku.Subscription.Yearly.Twenty -> toMap(value)
        is RDSku.Subscription.Yearly.IOSYearly -> toMap(value)
        is RDSku.Subscription.Yearly.MacYearly -> toMap(value)
        is RDSku.Subscription.Yearly.Web -> toMap(value)
        is RDSku.Lifetime.PlayStore1 -> toMap(value)
        is RDSku.Lifetime.PlayStore2 -> toMap(value)
        is RDSku.Lifetime.PlayStore3Discounted -> toMap(value)
        is RDSku.Lifetime.PlayStore3 -> toMap(value)
        is RDSku.Lifetime.IOS3Discounted -> toMap(value)
        is RDSku.Lifetime.IOS3 -> toMap(value)
        is RDSku.Lifetime.Mac3Discounted -> toMap(value)
        is RDSku.Lifetime.Mac3 -> toMap(value)
        is RDSku.Lifetime.PlayStoreAffiliate -> toMap(value)
        is RDSku.Lifetime.IOSAffiliate -> toMap(value)
        is RDSku.Lifetime.MacAffiliate -> toMap(value)
        is RDSku.Lifetime.Web -> toMap(value)
    }
}

/**
 * A variant with no fields maps to the "class-name" entry alone. The tag joins the nesting path,
 * so RDSku.Subscription.Monthly.PlayStore1 becomes "RDSkuSubscriptionMonthlyPlayStore1". It is the
 * only entry that tells these variants apart.
 */
fun toMap(value: RDSku.Subscription.Monthly.PlayStore1): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyPlayStore1",
    )
}

fun toMap(value: RDSku.Subscription.Monthly.PlayStore2): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyPlayStore2",
    )
}

fun toMap(value: RDSku.Subscription.Monthly.PlayStore3): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyPlayStore3",
    )
}

fun toMap(value: RDSku.Subscription.Monthly.PlayStore4): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyPlayStore4",
    )
}

fun toMap(value: RDSku.Subscription.Monthly.IOS3): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyIOS3",
    )
}

fun toMap(value: RDSku.Subscription.Monthly.IOS4): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyIOS4",
    )
}

fun toMap(value: RDSku.Subscription.Monthly.Mac3): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyMac3",
    )
}

fun toMap(value: RDSku.Subscription.Monthly.Web): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionMonthlyWeb",
    )
}

fun toMap(value: RDSku.Subscription.Yearly.Ten): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyTen",
    )
}

fun toMap(value: RDSku.Subscription.Yearly.Off25Introduction): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyOff25Introduction",
    )
}

fun toMap(value: RDSku.Subscription.Yearly.Off50Introduction): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyOff50Introduction",
    )
}

fun toMap(value: RDSku.Subscription.Yearly.Twenty): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyTwenty",
    )
}

fun toMap(value: RDSku.Subscription.Yearly.IOSYearly): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyIOSYearly",
    )
}

fun toMap(value: RDSku.Subscription.Yearly.MacYearly): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyMacYearly",
    )
}

fun toMap(value: RDSku.Subscription.Yearly.Web): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuSubscriptionYearlyWeb",
    )
}

fun toMap(value: RDSku.Lifetime.PlayStore1): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimePlayStore1",
    )
}

fun toMap(value: RDSku.Lifetime.PlayStore2): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimePlayStore2",
    )
}

fun toMap(value: RDSku.Lifetime.PlayStore3Discounted): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimePlayStore3Discounted",
    )
}

fun toMap(value: RDSku.Lifetime.PlayStore3): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimePlayStore3",
    )
}

fun toMap(value: RDSku.Lifetime.IOS3Discounted): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeIOS3Discounted",
    )
}

fun toMap(value: RDSku.Lifetime.IOS3): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeIOS3",
    )
}

fun toMap(value: RDSku.Lifetime.Mac3Discounted): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeMac3Discounted",
    )
}

fun toMap(value: RDSku.Lifetime.Mac3): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeMac3",
    )
}

fun toMap(value: RDSku.Lifetime.PlayStoreAffiliate): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimePlayStoreAffiliate",
    )
}

fun toMap(value: RDSku.Lifetime.IOSAffiliate): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeIOSAffiliate",
    )
}

fun toMap(value: RDSku.Lifetime.MacAffiliate): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeMacAffiliate",
    )
}

fun toMap(value: RDSku.Lifetime.Web): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSkuLifetimeWeb",
    )
}

fun toMap(value: RDSliderStop): Map<String, Any?> {
    return mapOf(
        "id" to value.id,
        "order" to value.order,
        "label" to value.label,
    )
}

/**
 * This uses the same dispatch as RDSku. Smart casts reach the subtype overloads, and a missing
 * overload would recurse back into this function.
 */
fun toMap(value: RDSlotState): Map<String, Any?> {
    return when (value) {
        is RDSlotState.Nothing -> toMap(value)
        is RDSlotState.Missed -> toMap(value)
        is RDSlotState.Success -> toMap(value)
    }
}

fun toMap(value: RDSlotState.Nothing): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSlotStateNothing",
    )
}

fun toMap(value: RDSlotState.Missed): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSlotStateMissed",
    )
}

fun toMap(value: RDSlotState.Success): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSlotStateSuccess",
    )
}

/**
 * This dispatches the same way as RDSku, and the when must list every range subtype.
 */
fun toMap(value: RDSnapshotRange): Map<String, Any?> {
    return when (value) {
        is RDSnapshotRange.Week -> toMap(value)
        is RDSnapshotRange.Month -> toMap(value)
        is RDSnapshotRange.Year -> toMap(value)
        is RDSnapshotRange.Custom -> toMap(value)
    }
}

/**
 * Each range writes its tag plus its own fields. Code reading the map must check "class-name"
 * before expecting weekStart, month, year, or from and to.
 */
fun toMap(value: RDSnapshotRange.Week): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSnapshotRangeWeek",
        "weekStart" to toMap(value.weekStart),
    )
}

fun toMap(value: RDSnapshotRange.Month): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSnapshotRangeMonth",
        "month" to toMap(value.month),
    )
}

fun toMap(value: RDSnapshotRange.Year): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSnapshotRangeYear",
        "year" to value.year,
    )
}

fun toMap(value: RDSnapshotRange.Custom): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDSnapshotRangeCustom",
        "from" to toMap(value.from),
        "to" to toMap(value.to),
    )
}

/**
 * fields and asDescendings are stored as they are, without per-element conversion.
 */
fun toMap(value: RDSortOption): Map<String, Any?> {
    return mapOf(
        "fields" to value.fields,
        "asDescendings" to value.asDescendings,
    )
}

/**
 * This dispatches the same way as RDSku. Percentage and Infinity write different key sets.
 */
fun toMap(value: RDStatisticsChange): Map<String, Any?> {
    return when (value) {
        is RDStatisticsChange.Percentage -> toMap(value)
        is RDStatisticsChange.Infinity -> toMap(value)
    }
}

/**
 * When differenceInTimeSpan is null, the key is still written with a null value rather than left
 * out.
 */
fun toMap(value: RDStatisticsChange.Percentage): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDStatisticsChangePercentage",
        "base1Percentage" to value.base1Percentage,
        "differenceInCount" to value.differenceInCount,
        "differenceInTimeSpan" to value.differenceInTimeSpan?.let { toMap(it) },
    )
}

/**
 * Unlike Percentage, this writes no base1Percentage key, so a reader must go by "class-name"
 * rather than by whether that key is present.
 */
fun toMap(value: RDStatisticsChange.Infinity): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDStatisticsChangeInfinity",
        "differenceInCount" to value.differenceInCount,
        "differenceInTimeSpan" to value.differenceInTimeSpan?.let { toMap(it) },
    )
}
