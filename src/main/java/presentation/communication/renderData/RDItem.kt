/*
 * Serializable reference pairing an entity's render-data model with its id.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDItem(val model: RDEntityModel, val id: String)
