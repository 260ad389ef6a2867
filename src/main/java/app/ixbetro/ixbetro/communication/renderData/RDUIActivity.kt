/*
 * Render data for one activity, built on the shared detail-item shape.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDSwatch

/**
 * Passes its type name and the overridden values to RDUIDetailItem; cover and swatch may be null.
 */
data class RDUIActivity(
    override val entity: RDEntity,
    override val entriesCount: Int,
    override val isFavorite: Boolean,
    val cover: RDUIPhoto?,
    val swatch: RDSwatch?,
    val archived: Boolean
) : RDUIDetailItem("RDUIActivity", entity, entriesCount, isFavorite)
