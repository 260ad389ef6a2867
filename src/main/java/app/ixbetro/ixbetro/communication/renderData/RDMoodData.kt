/*
 * Groups the three converted mood statistics lists for display together.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDMoodData(
    val moodLevel: List<RDMoodLevelOfDay>,
    val moodsDistribution: List<RDMoodDistribution>,
    val feelsDistribution: List<RDFeelDistribution>
)
