/*
 * Serializable render data for one contact email address, with a flag for whether it is primary.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDContactEmail(
    val address: String,
    val primary: Boolean,
)
