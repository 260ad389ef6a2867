/*
 * Serializable render-data pairing of a quantity tracking field with a Double factor.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUITrackerSummationElement(
    val field: RDUITrackingFieldInfo.Valid.Quantity,
    val factor: Double,
)
