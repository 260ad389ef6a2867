package presentation.communication.renderData

/**
 * Each branch relies on the smart cast to pick the narrower overload. If the cast were lost, the
 * call would resolve back to this function and recurse until the stack overflows. With no else
 * branch, a new subtype fails to compile until it gets a branch here.
 */
fun toMap(value: RDSchedulerInstanceInfo): Map<String, Any?> = when (value) {
    is RDSchedulerInstanceInfo.Persisted.Auto ->
        toMap(value)

    is RDSchedulerInstanceInfo.Persisted.Custom ->
        toMap(value)

    is RDSchedulerInstanceInfo.Anticipated ->
        toMap(value)
}

/**
 * "class-name" is a fixed string per variant, not read from the runtime class, so renaming a
 * Kotlin class leaves the emitted tag unchanged. Readers of these maps tell variants apart by this
 * tag.
 */
fun toMap(value: RDSchedulerInstanceInfo.Persisted.Auto): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulerInstanceInfoPersistedAuto",
    "intValue"   to value.intValue,
    "scheduler"  to value.scheduler,
    "date"       to toMap(value.date),
    "jsonString" to value.jsonString
)

/**
 * Unlike the other two variants there is no "date" key, so readers must not expect one on every
 * instance map.
 */
fun toMap(value: RDSchedulerInstanceInfo.Persisted.Custom): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulerInstanceInfoPersistedCustom",
    "intValue"   to value.intValue,
    "scheduler"  to value.scheduler,
    "jsonString" to value.jsonString
)

/**
 * This has the same keys as Persisted.Auto, so only "class-name" tells an anticipated instance
 * from a persisted one.
 */
fun toMap(value: RDSchedulerInstanceInfo.Anticipated): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulerInstanceInfoAnticipated",
    "intValue"   to value.intValue,
    "scheduler"  to value.scheduler,
    "date"       to toMap(value.date),
    "jsonString" to value.jsonString
)

fun toMap(value: RDSchedulingDate): Map<String, Any?> = when (value) {
    is RDSchedulingDate.Exact ->
        toMap(value)

    is RDSchedulingDate.DayOfTheme ->
        toMap(value)

    is RDSchedulingDate.DayWithBlock ->
        toMap(value)

    is RDSchedulingDate.Backlog ->
        toMap(value)

    is RDSchedulingDate.DaysAfterLastStart ->
        toMap(value)

    is RDSchedulingDate.DaysAfterLastEnd ->
        toMap(value)

    is RDSchedulingDate.DaysSinceStart ->
        toMap(value)

    is RDSchedulingDate.Or ->
        toMap(value)
}

fun toMap(value: RDSchedulingDate.Exact): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateExact",
    "date"       to toMap(value.date)
)

fun toMap(value: RDSchedulingDate.DayOfTheme): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateDayOfTheme",
    "theme"      to value.theme,
    "after"      to toMap(value.after)
)

fun toMap(value: RDSchedulingDate.DayWithBlock): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateDayWithBlock",
    "block"      to value.block,
    "after"      to toMap(value.after)
)

/**
 * A null target stays as a "target" entry holding null rather than being left out, so the key is
 * always present.
 */
fun toMap(value: RDSchedulingDate.Backlog): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateBacklog",
    "target"     to value.target?.let { toMap(it) }
)

fun toMap(value: RDSchedulingDate.DaysAfterLastStart): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateDaysAfterLastStart",
    "days"       to value.days,
    "after"      to toMap(value.after)
)

fun toMap(value: RDSchedulingDate.DaysAfterLastEnd): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateDaysAfterLastEnd",
    "days"       to value.days,
    "after"      to toMap(value.after)
)

fun toMap(value: RDSchedulingDate.DaysSinceStart): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateDaysSinceStart",
    "days"       to value.days,
    "after"      to toMap(value.after)
)

/**
 * Each element goes through the general date dispatcher, so a nested Or is tagged like any other
 * date. An empty list yields an empty list, not null.
 */
fun toMap(value: RDSchedulingDate.Or): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingDateOr",
    "nonOrDates" to value.nonOrDates.map { toMap(it) }
)

/**
 * Each unit stores its count under its own key (daysCount, weeksCount, monthsCount) and UntilDone
 * has none, so a reader must choose the key from "class-name".
 */
fun toMap(value: RDSchedulingSpan): Map<String, Any?> = when (value) {
    is RDSchedulingSpan.Days ->
        toMap(value)

    is RDSchedulingSpan.Weeks ->
        toMap(value)

    is RDSchedulingSpan.Months ->
        toMap(value)

    is RDSchedulingSpan.UntilDone ->
        toMap(value)
}

fun toMap(value: RDSchedulingSpan.Days): Map<String, Any?> = mapOf(
    "class-name"  to "RDSchedulingSpanDays",
    "daysCount"   to value.daysCount
)

fun toMap(value: RDSchedulingSpan.Weeks): Map<String, Any?> = mapOf(
    "class-name"  to "RDSchedulingSpanWeeks",
    "weeksCount" to value.weeksCount
)

fun toMap(value: RDSchedulingSpan.Months): Map<String, Any?> = mapOf(
    "class-name"  to "RDSchedulingSpanMonths",
    "monthsCount" to value.monthsCount
)

/**
 * Only the tag is written, since this variant has no fields to carry.
 */
fun toMap(value: RDSchedulingSpan.UntilDone): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingSpanUntilDone"
)

fun toMap(value: RDSchedulingTarget): Map<String, Any?> = when (value) {
    is RDSchedulingTarget.Week ->
        toMap(value)

    is RDSchedulingTarget.Month ->
        toMap(value)
}

fun toMap(value: RDSchedulingTarget.Week): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingTargetWeek",
    "week"       to toMap(value.week)
)

fun toMap(value: RDSchedulingTarget.Month): Map<String, Any?> = mapOf(
    "class-name" to "RDSchedulingTargetMonth",
    "month"      to toMap(value.month)
)

fun toMap(value: RDSearchResultState): Map<String, Any?> = when (value) {
    is RDSearchResultState.SearchSpecBlank ->
        toMap(value)

    is RDSearchResultState.Loading ->
        toMap(value)

    is RDSearchResultState.Success.Timeline ->
        toMap(value)

    is RDSearchResultState.Success.Other ->
        toMap(value)
}

/**
 * SearchSpecBlank and Loading carry identical keys and no "result" or "hasMore", so readers must
 * check the tag before reading those keys.
 */
fun toMap(value: RDSearchResultState.SearchSpecBlank): Map<String, Any?> = mapOf(
    "class-name" to "RDSearchResultStateSearchSpecBlank",
    "spec"       to value.spec,
    "limit"      to value.limit
)

fun toMap(value: RDSearchResultState.Loading): Map<String, Any?> = mapOf(
    "class-name" to "RDSearchResultStateLoading",
    "spec"       to value.spec,
    "limit"      to value.limit
)

/**
 * Timeline and Other differ only in "class-name". Each result element goes through the toMap
 * overload for its element type.
 */
fun toMap(value: RDSearchResultState.Success.Timeline): Map<String, Any?> = mapOf(
    "class-name" to "RDSearchResultStateSuccessTimeline",
    "result"     to value.result.map { toMap(it) },
    "spec"       to value.spec,
    "limit"      to value.limit,
    "hasMore"    to value.hasMore
)

fun toMap(value: RDSearchResultState.Success.Other): Map<String, Any?> = mapOf(
    "class-name" to "RDSearchResultStateSuccessOther",
    "result"     to value.result.map { toMap(it) },
    "spec"       to value.spec,
    "limit"      to value.limit,
    "hasMore"    to value.hasMore
)

fun toMap(value: RDSelectionInputMethod): Map<String, Any?> = when (value) {
    is RDSelectionInputMethod.Slider ->
        toMap(value)

    is RDSelectionInputMethod.Dropdown ->
        toMap(value)
}

fun toMap(value: RDSelectionInputMethod.Slider): Map<String, Any?> = mapOf(
    "class-name" to "RDSelectionInputMethodSlider"
)

fun toMap(value: RDSelectionInputMethod.Dropdown): Map<String, Any?> = mapOf(
    "class-name" to "RDSelectionInputMethodDropdown"
)

/**
 * All seven states carry the same single "inputPin" key. Only "class-name" separates setting from
 * removing, and matched from not matched.
 */
fun toMap(value: RDSetLockScreenPinDataState): Map<String, Any?> = when (value) {
    is RDSetLockScreenPinDataState.SetPin.EnterNewPin ->
        toMap(value)

    is RDSetLockScreenPinDataState.SetPin.ConfirmingPin ->
        toMap(value)

    is RDSetLockScreenPinDataState.SetPin.Matched ->
        toMap(value)

    is RDSetLockScreenPinDataState.SetPin.NotMatched ->
        toMap(value)

    is RDSetLockScreenPinDataState.RemovePin.ConfirmingPin ->
        toMap(value)

    is RDSetLockScreenPinDataState.RemovePin.Matched ->
        toMap(value)

    is RDSetLockScreenPinDataState.RemovePin.NotMatched ->
        toMap(value)
}

fun toMap(value: RDSetLockScreenPinDataState.SetPin.EnterNewPin): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateSetPinEnterNewPin",
    "inputPin"   to value.inputPin
)

fun toMap(value: RDSetLockScreenPinDataState.SetPin.ConfirmingPin): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateSetPinConfirmingPin",
    "inputPin"   to value.inputPin
)

fun toMap(value: RDSetLockScreenPinDataState.SetPin.Matched): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateSetPinMatched",
    "inputPin"   to value.inputPin
)

fun toMap(value: RDSetLockScreenPinDataState.SetPin.NotMatched): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateSetPinNotMatched",
    "inputPin"   to value.inputPin
)

fun toMap(value: RDSetLockScreenPinDataState.RemovePin.ConfirmingPin): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateRemovePinConfirmingPin",
    "inputPin"   to value.inputPin
)

fun toMap(value: RDSetLockScreenPinDataState.RemovePin.Matched): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateRemovePinMatched",
    "inputPin"   to value.inputPin
)

fun toMap(value: RDSetLockScreenPinDataState.RemovePin.NotMatched): Map<String, Any?> = mapOf(
    "class-name" to "RDSetLockScreenPinDataStateRemovePinNotMatched",
    "inputPin"   to value.inputPin
)

fun toMap(value: RDSignInProvider): Map<String, Any?> = when (value) {
    is RDSignInProvider.Google ->
        toMap(value)

    is RDSignInProvider.Apple ->
        toMap(value)

    is RDSignInProvider.Microsoft ->
        toMap(value)

    is RDSignInProvider.Box ->
        toMap(value)

    is RDSignInProvider.Dropbox ->
        toMap(value)

    is RDSignInProvider.PCloud ->
        toMap(value)

    is RDSignInProvider.WebDAV ->
        toMap(value)
}

fun toMap(value: RDSignInProvider.Google): Map<String, Any?> = mapOf(
    "class-name" to "RDSignInProviderGoogle"
)

fun toMap(value: RDSignInProvider.Apple): Map<String, Any?> = mapOf(
    "class-name" to "RDSignInProviderApple"
)
