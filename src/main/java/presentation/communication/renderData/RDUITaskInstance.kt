/*
 * Serializable RDUIEntity subtype pairing an RDItem with its displayed title.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUITaskInstance(
    override val entity: RDItem,
    override val displayingTitle: String
): RDUIEntity()
