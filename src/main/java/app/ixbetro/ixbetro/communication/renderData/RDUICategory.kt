/*
 * Render data for one category.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * Adds no fields beyond RDUIDetailItem and passes its type name to it.
 */
data class RDUICategory(
    override val entity: RDEntity,
    override val entriesCount: Int,
    override val isFavorite: Boolean
) : RDUIDetailItem("RDUICategory", entity, entriesCount, isFavorite)
