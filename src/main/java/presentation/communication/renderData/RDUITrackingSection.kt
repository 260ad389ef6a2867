/*
 * Serializable render data for a tracking section, holding its already converted fields.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUITrackingSection(
    val id: String,
    val title: String,
    val fields: List<RDUITrackingField>
)
