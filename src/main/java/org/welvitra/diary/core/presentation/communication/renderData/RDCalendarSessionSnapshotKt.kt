/*
 * Builds an RDCalendarSessionSnapshot from a domain CalendarSessionSnapshot one field at a time,
 * converting nested values with their own toRD functions.
 */
@file:JvmName("RDCalendarSessionSnapshotKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.objective.CalendarSessionSnapshot

fun CalendarSessionSnapshot.toRD(): RDCalendarSessionSnapshot {
    // Arguments are positional, so their order must match the constructor. State goes through
    // toRDEnded, and a null swatch or parent stays null.
    return RDCalendarSessionSnapshot(
        this.id,
        this.title,
        this.order,
        this.swatch?.toRD(),
        this.state.toRDEnded(),
        this.parent?.toRD(),
        this.subtasks.map { it.toRD() },
        this.date.toRD(),
        this.timeOfDay.toRD(),
        this.timeSpent.toRD(),
        this.isOnGoogleCalendar
    )
}
