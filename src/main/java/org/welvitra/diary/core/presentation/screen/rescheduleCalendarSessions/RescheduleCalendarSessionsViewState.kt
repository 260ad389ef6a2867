/*
 * Holds the reschedule screen's state: a fixed isForToday flag and a map from dates to unfinished
 * blocks that stays null until supplied.
 */
package org.welvitra.diary.core.presentation.screen.rescheduleCalendarSessions

import business.data.planner.UnfinishedBlock
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.ViewState

class RescheduleCalendarSessionsViewState constructor(val isForToday: Boolean,
                                                      var dateMap: Map<DateTimeDate, List<UnfinishedBlock>>? = null): ViewState() {
    override fun reset() {
        super.reset()
    }

    /**
     * Stores the map, triggers rendering and returns this same instance so the call can be
     * chained.
     */
    fun gotData(dateMap: Map<DateTimeDate, List<UnfinishedBlock>>): RescheduleCalendarSessionsViewState {
        this.dateMap = dateMap

        renderContent()

        return this
    }
}
