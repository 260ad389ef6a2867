package app.ixbetro.ixbetro.communication.renderData

/**
 * Both count lists come straight from MonthInfo. Their lengths are not checked here.
 */
data class RDMonthInfo(
    val month: RDDateTimeMonth,
    val entriesCountOfDaysOfMonth: List<Int>,
    val todoSectionsCountOfDaysOfMonth: List<Int>
)
