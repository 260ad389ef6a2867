/*
 * Immutable snapshot of the planning calendar state built from render-data types, with one
 * property for each view-state field. The flags and error come from RDState and are set after
 * construction.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import presentation.communication.renderData.RDDateInfo
import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDEntity
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUITodoSection

/**
 * As a data class, two snapshots whose six constructor fields are equal compare as equal.
 */
data class RDPlanningCalendarState(
                val detailItem: RDEntity?,
                val selectedDate: RDDateTimeDate,
                val calendarFrom: RDDateTimeDate,
                val calendarTo: RDDateTimeDate,
                val calendarRangeInfo: List<RDDateInfo>,
                val noSpecifiedSections: List<RDUITodoSection>) : RDState() {
        }
