/*
 * Named day block; the other helpers treat info as its unique key.
 */
package entity.support

data class DayBlock(
    val info: String,
    val ranges: List<TimeOfDayRange>
)
