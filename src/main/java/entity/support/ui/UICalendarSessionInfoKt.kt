/*
 * Converts a calendar session info into the matching UI model, resolving nested references through
 * the repositories. The draft entry point casts up to the general converter and casts the result
 * back. The general converter first converts the shared parts (time of day, note, organizers,
 * subtasks), then the variant-only base date or comment. It also serializes the source object to a
 * string. Then it builds the UI variant of the same kind: draft, repeat base or repeat derived.
 */
package entity.support.ui

import entity.support.dateScheduler.CalendarSessionInfo
import entity.ui.toUI
import org.welvitra.diary.core.data.Repositories
import serializable.toSerializable
import ui.toUI

/**
 * Relies on the general converter turning a Draft into a UICalendarSessionInfo.Draft; if it
 * returned another variant, the cast on the result would throw.
 */
suspend fun CalendarSessionInfo.Draft.toUIDraft(repositories: Repositories): UICalendarSessionInfo.Draft {
    return (this as CalendarSessionInfo).toUI(repositories) as UICalendarSessionInfo.Draft
}

suspend fun CalendarSessionInfo.toUI(repositories: Repositories): UICalendarSessionInfo {
    val timeOfDay = this.timeOfDay.toUI(repositories)
    val subLabelAndValues = this.note.toUI(repositories)
    val organizers = this.organizers.toUIItems(repositories)

    // Only a derived repeat has a relative scheduling date, so for the other variants baseDate is
    // null; the Derived branch asserts it with !!, which throws if a derived session has no date.
    val baseDate = (this as? CalendarSessionInfo.Repeat.Derived)?.relativeSchedulingDate?.toUI(repositories)
    // The comment exists only for drafts; the Draft branch asserts it with !!, so a draft whose
    // comment is null throws instead of producing a UI draft.
    val comment = (this as? CalendarSessionInfo.Draft)?.comment?.toUI(repositories)

    val subtasks = this.subtasks.map {subtaskInfo -> subtaskInfo.toUI(repositories)}

    // Computed once before branching and passed as the last argument of every UI variant.
    val asString = this.toSerializable().stringify()
    when(this) {
        is CalendarSessionInfo.Draft -> return UICalendarSessionInfo.Draft(
                this.id,
                this.title,
                subtasks,
                timeOfDay,
                subLabelAndValues,
                this.reminderTimes,
                organizers,
                this.swatch,
                this.priority,
                this.addToTimeline,
                comment!!,
                this.span,
                asString
        )
        is CalendarSessionInfo.Repeat.Base -> return UICalendarSessionInfo.Repeat.Base(
                this.title,
                subtasks,
                timeOfDay,
                subLabelAndValues,
                this.reminderTimes,
                organizers,
                this.swatch,
                this.priority,
                this.addToTimeline,
                this.span,
                asString
        )
        is CalendarSessionInfo.Repeat.Derived -> return UICalendarSessionInfo.Repeat.Derived(
                this.id,
                this.title,
                this.order,
                subtasks,
                timeOfDay,
                subLabelAndValues,
                this.reminderTimes,
                organizers,
                this.swatch,
                baseDate!!,
                this.priority,
                this.addToTimeline,
                this.span,
                asString
        )
    }
}
