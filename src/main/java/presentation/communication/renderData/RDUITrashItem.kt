/*
 * Pairs a render item with its display title as an RDUIEntity.
 */
package presentation.communication.renderData

data class RDUITrashItem(
    override val entity: RDItem,
    override val displayingTitle: String
): RDUIEntity()
