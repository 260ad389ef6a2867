/*
 * Serializable UI-entity wrapper around one render item, titled "No title" unless a title is
 * given.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUIAiding(
    override val entity: RDItem,
    override val displayingTitle: String = "No title"
) : RDUIEntity()
