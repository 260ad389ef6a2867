/*
 * Statistics ranges for rendering: each variant keeps a jsonString next to its typed data, and
 * Bounded groups the two variants that carry a date range.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDStatisticsRange(open val jsonString: String) {
    data class AllTime(override val jsonString: String) : RDStatisticsRange(jsonString)
    sealed class Bounded(override val jsonString: String) : RDStatisticsRange(jsonString) {
        data class Calendar(val range: RDCalendarRange, override val jsonString: String) : Bounded(jsonString)
        data class Custom(val range: RDDateRange, override val jsonString: String) : Bounded(jsonString)
    }
}
