/*
 * Converts UI calendar session info into its render-data form, with one branch per subtype, and
 * each nested value goes through its own toRD conversion. The three typed helpers reuse that
 * shared conversion and cast the result back to the subtype of their receiver. Only Draft passes
 * comment. Base carries no id, and only Derived passes order and relativeSchedulingDate.
 * customSwatch is optional and stays null when absent.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UICalendarSessionInfo

fun UICalendarSessionInfo.toRD(): RDUICalendarSessionInfo {
    // The when is used as an expression with no else branch, so a new subtype will not compile
    // until it gets a branch here.
    return when(this) {
        is UICalendarSessionInfo.Draft -> RDUICalendarSessionInfo.Draft(
            id,
            title,
            subTasks.map { it.toRD() },
            timeOfDay.toRD(),
            note.toRD(),
            reminderTimes.map { it.toRD() },
            organizers.map { it.toRD() },
            customSwatch?.toRD(),
            priority.toRD(),
            addToTimeline,
            comment.toRD(),
            span.toRD(),
            data
        )
        is UICalendarSessionInfo.Repeat.Base -> RDUICalendarSessionInfo.Repeat.Base(
            title,
            subTasks.map { it.toRD() },
            timeOfDay.toRD(),
            note.toRD(),
            reminderTimes.map { it.toRD() },
            organizers.map { it.toRD() },
            customSwatch?.toRD(),
            priority.toRD(),
            addToTimeline,
            span.toRD(),
            data
        )
        is UICalendarSessionInfo.Repeat.Derived -> RDUICalendarSessionInfo.Repeat.Derived(
            id,
            title,
            order,
            subTasks.map { it.toRD() },
            timeOfDay.toRD(),
            note.toRD(),
            reminderTimes.map { it.toRD() },
            organizers.map { it.toRD() },
            customSwatch?.toRD(),
            relativeSchedulingDate.toRD(),
            priority.toRD(),
            addToTimeline,
            span.toRD(),
            data
        )
    }
}

fun UICalendarSessionInfo.Repeat.Base.toRDBase(): RDUICalendarSessionInfo.Repeat.Base {
    // With a name other than toRD, this call resolves to the sealed-type conversion above and does
    // not call itself. That conversion's Base branch always builds
    // RDUICalendarSessionInfo.Repeat.Base, so the cast holds.
    return this.toRD() as RDUICalendarSessionInfo.Repeat.Base
}

fun UICalendarSessionInfo.Repeat.Derived.toRDDerived(): RDUICalendarSessionInfo.Repeat.Derived {
    // The Derived branch above always builds the Derived render type.
    return this.toRD() as RDUICalendarSessionInfo.Repeat.Derived
}

fun UICalendarSessionInfo.Draft.toRDDraft(): RDUICalendarSessionInfo.Draft {
    // The Draft branch above always builds the Draft render type.
    return this.toRD() as RDUICalendarSessionInfo.Draft
}
