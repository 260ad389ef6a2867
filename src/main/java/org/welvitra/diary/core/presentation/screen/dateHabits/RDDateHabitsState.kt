package org.welvitra.diary.core.presentation.screen.dateHabits

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDOrganizerFilter
import presentation.communication.renderData.RDScheduledItemIdentifier
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIScheduledItem

/**
 * Mirrors DateHabitsViewState's fields with RD types. The lists are nullable because the view
 * state's lists stay null until gotData runs.
 */
data class RDDateHabitsState(
    val date: RDDateTimeDate,
    val loadAll: Boolean,
    val scheduled: List<RDUIScheduledItem.Planner>?,
    val notScheduled: List<RDUIScheduledItem.Planner>? = null,
    val scheduledHabitIds: List<String>? = null,
    val initialScheduled: List<RDScheduledItemIdentifier>? = null,
    val filter: RDOrganizerFilter?

): RDState()
