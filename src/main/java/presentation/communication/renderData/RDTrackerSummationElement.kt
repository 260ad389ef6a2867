/*
 * Render-data pair of a field name and its Double factor.
 */
package presentation.communication.renderData

data class RDTrackerSummationElement(
    val field: String,
    val factor: Double
)
