package org.welvitra.diary.core.presentation.screen.planningCalendar

import org.welvitra.diary.core.presentation.communication.renderData.RDDateInfo
import org.welvitra.diary.core.presentation.communication.renderData.RDDateTimeDate
import org.welvitra.diary.core.presentation.communication.renderData.RDEntity
import org.welvitra.diary.core.presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUITodoSection

/**
 * Render-data snapshot of PlanningCalendarViewState. detailItem is the only nullable field, and
 * both lists keep the source order.
 */
data class RDPlanningCalendarState(
                val detailItem: RDEntity?,
                val selectedDate: RDDateTimeDate,
                val calendarFrom: RDDateTimeDate,
                val calendarTo: RDDateTimeDate,
                val calendarRangeInfo: List<RDDateInfo>,
                val noSpecifiedSections: List<RDUITodoSection>) : RDState() {
        }
