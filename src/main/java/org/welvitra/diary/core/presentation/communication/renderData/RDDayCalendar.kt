/*
 * Render data for one day's calendar: an all-day plan plus block plans.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDDayCalendar(val allDay: RDDayBlockPlan.AllDay,
                         val blocks: List<RDDayBlockPlan.Block>,
                         val allDayIndex: Int)
