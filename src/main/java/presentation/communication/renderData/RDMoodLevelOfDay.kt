/*
 * One day's mood level as a Double, paired with a render-side date.
 */
package presentation.communication.renderData

data class RDMoodLevelOfDay(
    val moodLevel: Double,
    val date: RDDateTimeDate
)
