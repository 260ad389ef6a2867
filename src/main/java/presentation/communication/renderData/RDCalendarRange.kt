/*
 * Serializable render-data form of a calendar range, which is one of a month, a week or a year.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDCalendarRange {
    @Serializable
    data class Month(val month: RDDateTimeMonth) : RDCalendarRange()

    @Serializable
    data class Week(val week: RDDateTimeWeek) : RDCalendarRange()

    /**
     * Year holds a bare Int, while Month and Week wrap their own render-data types.
     */
    @Serializable
    data class Year(val year: Int) : RDCalendarRange()
}
