/*
 * Serializable render-data feel entity with an RDItem, a title and a required displayingTitle.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUIFeel(
    override val entity: RDItem,
    val title: String,
    override val displayingTitle: String
): RDUIEntity()
