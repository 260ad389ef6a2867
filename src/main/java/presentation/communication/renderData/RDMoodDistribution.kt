/*
 * Pairs a render-side mood with its share, stored as a Double.
 */
package presentation.communication.renderData

data class RDMoodDistribution(
    val mood: RDMood,
    val percentage: Double
)
