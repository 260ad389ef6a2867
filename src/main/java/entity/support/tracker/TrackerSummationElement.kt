/*
 * Pairs a tracker field name with the multiplier applied to its values.
 */
package entity.support.tracker

data class TrackerSummationElement(
    val field: String,
    val factor: Double
)
