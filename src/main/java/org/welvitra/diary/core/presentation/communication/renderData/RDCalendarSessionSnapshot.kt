/*
 * Render snapshot of one calendar session, with subtasks, date, time of day and time spent. Its
 * state type only admits ended states.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDCalendarSessionSnapshot(
    val id: kotlin.String,
    val title: kotlin.String,
    val order: Double,
    val swatch: RDSwatch?,
    val state: RDCompletableItemState.Ended,
    val parent: RDSimpleEntitySnapshot?,
    val subtasks: List<RDCompletableItem>,
    val date: RDDateTimeDate,
    val timeOfDay: RDTimeOfDaySnapshot,
    val timeSpent: RDTimeSpent,
    val isOnGoogleCalendar: kotlin.Boolean
)
