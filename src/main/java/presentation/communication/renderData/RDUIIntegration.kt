/*
 * Pairs an item with its display title as a render entity.
 */
package presentation.communication.renderData

data class RDUIIntegration(
    override val entity: RDItem,
    override val displayingTitle: String
): RDUIEntity()
