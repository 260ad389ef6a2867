package presentation.communication.renderData

// Properties
internal fun RDUIPropertyValueSnapshot.toMap(): Map<String, Any?> {
    // The when is used as an expression with no else branch, so it must cover every subtype;
    // adding a subtype stops compilation here until it gets a branch. Each branch smart-casts
    // this, so the call resolves to the more specific extension below rather than recursing into
    // this one.
    return when (this) {
        is RDUIPropertyValueSnapshot.Areas -> this.toMap()
        is RDUIPropertyValueSnapshot.People -> this.toMap()
        is RDUIPropertyValueSnapshot.Tags -> this.toMap()
        is RDUIPropertyValueSnapshot.Places -> this.toMap()
        is RDUIPropertyValueSnapshot.Mentions -> this.toMap()
        is RDUIPropertyValueSnapshot.Relation -> this.toMap()
        is RDUIPropertyValueSnapshot.CreatedAt -> this.toMap()
        is RDUIPropertyValueSnapshot.ArchivedAt -> this.toMap()
    }
}

/**
 * The "class-name" string is the only thing telling these maps apart: Areas, People, Tags, Places,
 * Mentions and Relation all emit the same five keys. Renaming it changes the output.
 */
internal fun RDUIPropertyValueSnapshot.Areas.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    // mapOf keeps insertion order, so keys come out in the order written here, with "class-name"
    // first.
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotAreas",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

internal fun RDUIPropertyValueSnapshot.People.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotPeople",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

internal fun RDUIPropertyValueSnapshot.Tags.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotTags",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

internal fun RDUIPropertyValueSnapshot.Places.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotPlaces",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

internal fun RDUIPropertyValueSnapshot.Mentions.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotMentions",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

internal fun RDUIPropertyValueSnapshot.Relation.toMap(): Map<String, Any?> {
    val mappedValue = this.value.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotRelation",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to mappedValue,
    )
}

/**
 * Unlike the list-valued properties above, value here is a single object, so "value" holds one map
 * rather than a list of maps.
 */
internal fun RDUIPropertyValueSnapshot.CreatedAt.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotCreatedAt",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap(),
    )
}

internal fun RDUIPropertyValueSnapshot.ArchivedAt.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIPropertyValueSnapshotArchivedAt",
        "id" to this.id,
        "title" to this.title,
        "type" to this.type,
        "value" to this.value.toMap(),
    )
}


// Target Schedule

internal fun RDUIDeadlineTarget.toMap(): Map<String, Any?> {
    return when (this) {
        is RDUIDeadlineTarget.Day -> this.toMap()
        is RDUIDeadlineTarget.Pick -> this.toMap()
    }
}

/**
 * Declared Map<String, Any>, so every value put here must be non-null; a nullable field would need
 * the return type widened to Any?.
 */
internal fun RDUIDeadlineTarget.Pick.toMap(): Map<String, Any> {
    return mapOf(
        "class-name" to "RDUIDeadlineTargetPick",
        "pickedDate" to this.pickedDate.toMap(),
    )
}

/**
 * When repeatSchedulePolicy is null, the key is still emitted with a null value rather than left
 * out.
 */
internal fun RDUIDeadlineTarget.Day.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIDeadlineTargetDay",
        "firstResolutionDay" to this.firstResolutionDay,
        "repeatSchedulePolicy" to this.repeatSchedulePolicy?.toMap(),
    )
}

// Relative Scheduling Date

internal fun RDUIRelativeSchedulingDate.toMap(): Map<String, Any?> {
    return when (this) {
        is RDUIRelativeSchedulingDate.Exact -> this.toMap()
        is RDUIRelativeSchedulingDate.DateOfTheme -> this.toMap()
        is RDUIRelativeSchedulingDate.DateWithBlock -> this.toMap()
    }
}

internal fun RDUIRelativeSchedulingDate.Exact.toMap(): Map<String, Any> {
    return mapOf(
        "class-name" to "RDUIRelativeSchedulingDateExact",
        "afterAtLeastNumberOfDay" to this.afterAtLeastNumberOfDay,
    )
}

internal fun RDUIRelativeSchedulingDate.DateOfTheme.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRelativeSchedulingDateDateOfTheme",
        "afterAtLeastNumberOfDay" to this.afterAtLeastNumberOfDay,
        "theme" to this.theme.toMap(),
    )
}

internal fun RDUIRelativeSchedulingDate.DateWithBlock.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRelativeSchedulingDateDateWithBlock",
        "afterAtLeastNumberOfDay" to this.afterAtLeastNumberOfDay,
        "block" to this.block.toMap(),
    )
}

// Repeat
internal fun RDUIRepeat.toMap(): Map<String, Any?> {
    // Only the leaf subtypes are listed. The ExactDays variants are matched by their nested names,
    // so the "class-name" strings join the nesting path, as in
    // RDUIRepeatExactDaysEveryNumberOfDays.
    return when (this) {
        is RDUIRepeat.ExactDays.EveryNumberOfDays -> this.toMap()
        is RDUIRepeat.ExactDays.DaysOfWeek -> this.toMap()
        is RDUIRepeat.ExactDays.EveryNumberOfWeeks -> this.toMap()
        is RDUIRepeat.ExactDays.EveryNumberOfMonths -> this.toMap()
        is RDUIRepeat.DaysOfTheme -> this.toMap()
        is RDUIRepeat.DaysWithBlock -> this.toMap()
        is RDUIRepeat.DaysAfterLastStart -> this.toMap()
        is RDUIRepeat.DaysAfterLastEnd -> this.toMap()
        is RDUIRepeat.NumberOfDaysPerPeriod -> this.toMap()
    }
}

internal fun RDUIRepeat.ExactDays.EveryNumberOfDays.toMap(): Map<String, Any> {
    return mapOf(
        "class-name" to "RDUIRepeatExactDaysEveryNumberOfDays",
        "numberOfDays" to this.numberOfDays,
    )
}

internal fun RDUIRepeat.ExactDays.DaysOfWeek.toMap(): Map<String, Any> {
    val daysOfWeekList = this.daysOfWeek.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIRepeatExactDaysDaysOfWeek",
        "daysOfWeek" to daysOfWeekList,
    )
}

internal fun RDUIRepeat.ExactDays.EveryNumberOfWeeks.toMap(): Map<String, Any> {
    return mapOf(
        "class-name" to "RDUIRepeatExactDaysEveryNumberOfWeeks",
        "numberOfWeeks" to this.numberOfWeeks,
    )
}

internal fun RDUIRepeat.ExactDays.EveryNumberOfMonths.toMap(): Map<String, Any?> {
    val days = this.days.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIRepeatExactDaysEveryNumberOfMonths",
        "days" to days,
        "numberOfMonths" to this.numberOfMonths,
    )
}

internal fun RDUIRepeat.DaysOfTheme.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatDaysOfTheme",
        "dayTheme" to this.dayTheme.toMap(),
    )
}

internal fun RDUIRepeat.DaysWithBlock.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatDaysWithBlock",
        "dayBlock" to this.dayBlock.toMap(),
    )
}

internal fun RDUIRepeat.DaysAfterLastStart.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatDaysAfterLastStart",
        "daysAfterLastStart" to this.daysAfterLastStart,
    )
}

internal fun RDUIRepeat.DaysAfterLastEnd.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatDaysAfterLastEnd",
        "daysAfterLastEnd" to this.daysAfterLastEnd,
    )
}

/**
 * startDateOffset and interval are copied as they are, while periodType is expanded through its
 * own toMap.
 */
internal fun RDUIRepeat.NumberOfDaysPerPeriod.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatNumberOfDaysPerPeriod",
        "numberOfDays" to this.numberOfDays,
        "periodType" to this.periodType.toMap(),
        "startDateOffset" to this.startDateOffset,
        "interval" to this.interval,
    )
}


// Repeat Exception
internal fun RDUIRepeatException.toMap(): Map<String, Any?> {
    // Each exception variant uses the same "class-name" prefix pattern as RDUIRepeat. DaysOfTheme
    // and DaysWithBlock differ from their RDUIRepeat namesakes only in this string.
    return when (this) {
        is RDUIRepeatException.DaysOfWeek -> this.toMap()
        is RDUIRepeatException.DaysOfMonth -> this.toMap()
        is RDUIRepeatException.DaysOfTheme -> this.toMap()
        is RDUIRepeatException.DaysWithBlock -> this.toMap()
    }
}

internal fun RDUIRepeatException.DaysOfWeek.toMap(): Map<String, Any> {
    val daysOfWeekList = this.daysOfWeek.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIRepeatExceptionDaysOfWeek",
        "daysOfWeek" to daysOfWeekList,
    )
}

internal fun RDUIRepeatException.DaysOfMonth.toMap(): Map<String, Any> {
    val daysOfMonthList = this.daysOfMonth.map { it.toMap() }
    return mapOf(
        "class-name" to "RDUIRepeatExceptionDaysOfMonth",
        "daysOfMonth" to daysOfMonthList,
    )
}

internal fun RDUIRepeatException.DaysOfTheme.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatExceptionDaysOfTheme",
        "dayTheme" to this.dayTheme.toMap(),
    )
}

internal fun RDUIRepeatException.DaysWithBlock.toMap(): Map<String, Any?> {
    return mapOf(
        "class-name" to "RDUIRepeatExceptionDaysWithBlock",
        "dayBlock" to this.dayBlock.toMap(),
    )
}


// Repeat Schedule
internal fun RDUIRepeatSchedule.toMap(): Map<String, Any> {
    // The result has no "class-name" key. Unlike the variant maps, nothing in this file dispatches
    // on RDUIRepeatSchedule, so there is no subtype to name.
    val repeats = this.repeats.map { it.toMap() }
    val exceptions = this.exceptions.map { it.toMap() }
    return mapOf(
        "repeats" to repeats,
        "exceptions" to exceptions,
        "endPolicy" to this.endPolicy.toMap(),
    )
}


// Rich Content

internal fun RDUIRichContent.toMap(): Map<String, Any> {
    // Each list is mapped element by element and keeps its order. An empty list still yields its
    // key with an empty list, never a missing key.
    val topMedias = this.topMedias.map { it.toMap() }
    val body = this.body.map { it.toMap() }
    val attachments = this.attachments.map { it.toMap() }
    // As with the schedule map, there is no "class-name" key here.
    return mapOf(
        "topMedias" to topMedias,
        "body" to body,
        "attachments" to attachments,
    )
}
