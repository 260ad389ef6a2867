/*
 * Holds the day-planning screen's state as render data, as an RDState subtype. The list fields
 * carry render-layer session and block items rather than domain objects. Every field except the
 * two Boolean flags is nullable, so a missing section is null and not an empty list.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import org.welvitra.diary.core.presentation.communication.renderData.RDDayUndertakings
import presentation.communication.renderData.RDItem
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIDayBlock
import org.welvitra.diary.core.presentation.communication.renderData.RDUIScheduledDateItem

/**
 * dayStructure is a raw string copied from the day plan's structure JSON, while dayPlan holds the
 * converted plan itself.
 */
data class RDDayPlanningState(
        val dateHabitsViewId: String?,
        val dayPlan: RDDayUndertakings?,
        val container: RDItem?,
        val dayStructure: String?,
        val dayStructureChanged: Boolean,
        val toSuggestUpdateBlocks: List<RDUIDayBlock>?,
        val pastUnfinishedHighPrioritySessions: List<RDUIScheduledDateItem.CalendarSession>?,
        val unknownDateSessions: List<RDUIScheduledDateItem.CalendarSession>?,
        val autoDoneSessions: List<RDUIScheduledDateItem.CalendarSession>?,
        val backlogThisWeek: List<RDUIScheduledDateItem.CalendarSession>?,
        val backlogThisMonth: List<RDUIScheduledDateItem.CalendarSession>?,
        val minimizeTodayHabits: Boolean
): RDState()
