/*
 * Render-data snapshot of the schedule-habit state: the habit, the date and a nullable list of
 * planner items.
 */
package org.welvitra.diary.core.presentation.screen.scheduleHabit

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIScheduledItem

data class RDScheduleHabitState(
        val habit: String,
        val date: RDDateTimeDate,
        val fromUnscheduledScheduler: List<RDUIScheduledItem.Planner>?
) : RDState()
