/*
 * Serializable render-data entity holding an RDItem and a title; displayingTitle defaults to
 * "Untitled".
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUIEntityIndex(
    override val entity: RDItem,
    override val displayingTitle: String = "Untitled",
    val title: String
): RDUIEntity()
