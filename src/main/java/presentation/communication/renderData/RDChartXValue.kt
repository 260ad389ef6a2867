/*
 * Render-data x-axis positions, where each variant pairs a date, week or month with the days count
 * kept in the base class.
 */
package presentation.communication.renderData

sealed class RDChartXValue(open val days: Int) {
    data class Date (
        val date: RDDateTimeDate,
        override val days: Int
    ) : RDChartXValue(days)

    data class Week (
        val week: RDDateTimeWeek,
        override val days: Int
    ) : RDChartXValue(days)

    data class Month (
        val month: RDDateTimeMonth,
        override val days: Int
    ) : RDChartXValue(days)
}
