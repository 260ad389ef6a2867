package app.ixbetro.ixbetro.communication.renderData

/**
 * Render-data mirror of PlanningCalendarViewState; detailItem and error are null when the view
 * state has none.
 */
data class RDPlanningCalendarState(

    val detailItem: RDEntity?,
    val selectedDate: RDDateTimeDate,
    val calendarFrom: RDDateTimeDate,
    val calendarTo: RDDateTimeDate,
    val calendarRangeInfo: List<RDDateInfo>,
    val noSpecifiedSections: List<RDUITodoSection>,

    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
    )
