/*
 * Render-data place detail item, tagged "RDUIPlace" for its RDUIDetailItem base.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUIPlace(
    override val entity: RDEntity,
    override val entriesCount: Int,
    override val isFavorite: Boolean
) : RDUIDetailItem("RDUIPlace", entity, entriesCount, isFavorite)
