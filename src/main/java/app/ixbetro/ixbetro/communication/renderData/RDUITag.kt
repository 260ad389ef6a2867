package app.ixbetro.ixbetro.communication.renderData

/**
 * A tag with its entries count, in the form of the other detail items (as RDUICategory).
 */
data class RDUITag(
    override val entity: RDEntity,
    override val entriesCount: Int,
    override val isFavorite: Boolean
) : RDUIDetailItem("RDUITag", entity, entriesCount, isFavorite)
