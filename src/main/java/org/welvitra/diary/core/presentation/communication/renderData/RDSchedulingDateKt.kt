/*
 * Converts a domain SchedulingDate into the matching RDSchedulingDate case. Counts, themes and
 * block names are copied as they are, and nested dates and targets go through their own toRD
 * overloads.
 */
@file:JvmName("RDSchedulingDateKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.SchedulingDate

/**
 * Or is converted by calling this same function on each element, and a null Backlog target stays
 * null through the safe call.
 */
fun SchedulingDate.toRD(): RDSchedulingDate {
    // The when is an expression with no else branch, so it only compiles while its branches cover
    // every SchedulingDate subtype.
    return when(this) {
        is SchedulingDate.Date.Exact -> RDSchedulingDate.Exact(date.toRD())
        is SchedulingDate.Date.Flexible.DayOfTheme -> RDSchedulingDate.DayOfTheme(theme, after.toRD())
        is SchedulingDate.Date.Flexible.DayWithBlock -> RDSchedulingDate.DayWithBlock(block, after.toRD())
        is SchedulingDate.Backlog -> RDSchedulingDate.Backlog(target?.toRD())
        is SchedulingDate.Date.Flexible.DaysAfterLastStart -> RDSchedulingDate.DaysAfterLastStart(days, after = after.toRD())
        is SchedulingDate.Date.Flexible.DaysAfterLastEnd -> RDSchedulingDate.DaysAfterLastEnd(days, after = after.toRD())
        is SchedulingDate.Date.Flexible.DaysSinceStart -> RDSchedulingDate.DaysSinceStart(days, after = after.toRD())
        is SchedulingDate.Date.Or -> RDSchedulingDate.Or(nonOrDates.map { it.toRD() })
    }
}
