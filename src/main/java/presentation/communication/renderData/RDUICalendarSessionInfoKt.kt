/*
 * Converts each UI calendar session variant into its matching render-data variant, field by field.
 * Nested values go through their own toRD overloads, and plain values such as title and
 * addToTimeline pass straight through. The typed helpers at the end reuse the general mapping and
 * narrow its result, so each field list is written only once.
 */
@file:JvmName("RDUICalendarSessionInfoKt")

package presentation.communication.renderData

import entity.support.ui.UICalendarSessionInfo

/**
 * The when has no else branch, so the compiler requires these branches to cover every subtype; a
 * new subtype needs its own branch here.
 */
fun UICalendarSessionInfo.toRD(): RDUICalendarSessionInfo = when (this) {
    is UICalendarSessionInfo.Repeat.Base -> {
        // Base carries no id, order or relative date; the source's data field is passed on under
        // the name jsonData.
        RDUICalendarSessionInfo.Repeat.Base(
            title = title,
            subTasks = subTasks.map { it.toRD() },
            timeOfDay = timeOfDay.toRD(),
            note = note.toRD(),
            reminderTimes = reminderTimes.map { it.toRD() },
            organizers = organizers.map { it.toRD() },
            customSwatch = customSwatch?.toRD(),
            priority = priority.toRD(),
            addToTimeline = addToTimeline,
            span = span.toRD(),
            jsonData = data
        )
    }
    is UICalendarSessionInfo.Repeat.Derived -> {
        // Derived adds id, order and relativeSchedulingDate to the shared fields.
        RDUICalendarSessionInfo.Repeat.Derived(
            id = id,
            title = title,
            order = order,
            subTasks = subTasks.map { it.toRD() },
            timeOfDay = timeOfDay.toRD(),
            note = note.toRD(),
            reminderTimes = reminderTimes.map { it.toRD() },
            organizers = organizers.map { it.toRD() },
            customSwatch = customSwatch?.toRD(),
            relativeSchedulingDate = relativeSchedulingDate.toRD(),
            priority = priority.toRD(),
            addToTimeline = addToTimeline,
            span = span.toRD(),
            jsonData = data
        )
    }
    is UICalendarSessionInfo.Draft -> {
        // Draft adds id and comment, but has no order or relative date.
        RDUICalendarSessionInfo.Draft(
            id = id,
            title = title,
            subTasks = subTasks.map { it.toRD() },
            timeOfDay = timeOfDay.toRD(),
            note = note.toRD(),
            reminderTimes = reminderTimes.map { it.toRD() },
            organizers = organizers.map { it.toRD() },
            customSwatch = customSwatch?.toRD(),
            priority = priority.toRD(),
            addToTimeline = addToTimeline,
            comment = comment.toRD(),
            span = span.toRD(),
            jsonData = data
        )
    }
}

/**
 * Each cast holds because toRD picks the branch for the receiver's own subtype; for example, a
 * Base always builds RDUICalendarSessionInfo.Repeat.Base.
 */
fun UICalendarSessionInfo.Repeat.Base.toRDBase(): RDUICalendarSessionInfo.Repeat.Base = toRD() as RDUICalendarSessionInfo.Repeat.Base
fun UICalendarSessionInfo.Repeat.Derived.toRDDerived(): RDUICalendarSessionInfo.Repeat.Derived = toRD() as RDUICalendarSessionInfo.Repeat.Derived
fun UICalendarSessionInfo.Draft.toRDDraft(): RDUICalendarSessionInfo.Draft = toRD() as RDUICalendarSessionInfo.Draft
