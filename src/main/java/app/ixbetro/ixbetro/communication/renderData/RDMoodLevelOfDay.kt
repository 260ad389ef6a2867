/*
 * One day's mood level as a Double, paired with its display date.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDMoodLevelOfDay(
    val moodLevel: Double,
    val date: RDDateTimeDate
)
