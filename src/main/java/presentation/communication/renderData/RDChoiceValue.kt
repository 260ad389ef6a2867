/*
 * Serializable choice value: an id plus an optional integer intensity.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDChoiceValue(
    val id: String,
    val intensity: Int?
)
