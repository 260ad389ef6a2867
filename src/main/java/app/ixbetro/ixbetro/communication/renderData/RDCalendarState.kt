/*
 * Immutable snapshot of the calendar screen state, built from CalendarViewState by toRD, carrying
 * flags, date infos and an optional error.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDCalendarState(
        val date: RDDateTimeDate,
        val updateMonthInfo: Boolean,
        val rangeInfos: List<RDDateInfo>,
        val todosUpdated: Boolean,
        val todosEmpty: Boolean,
        val renderContent: Boolean,
        val finished: Boolean,
        val progressIndicatorShown: Boolean,
        val progressIndicatorVisibilityChanged: Boolean,
        val error: RDThrowable?
)
