package presentation.communication.renderData

/**
 * Pairs a month with two per-day count lists, one for entries and one for to-do sections.
 */
data class RDMonthInfo(
        val month: presentation.communication.renderData.RDDateTimeMonth,
        val entriesCountOfDaysOfMonth: List<Int>,
        val todoSectionsCountOfDaysOfMonth: List<Int>
)
