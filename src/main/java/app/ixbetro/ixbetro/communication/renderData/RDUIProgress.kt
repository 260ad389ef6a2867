/*
 * Render-data progress detail item, tagged "RDUIProgress" for its base, which adds a cover photo
 * and swatch that may be null, a finished flag, linked entities and a day count.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDSwatch

data class RDUIProgress(
    override val entity: RDEntity,
    override val entriesCount: Int,
    val cover: RDUIPhoto?,
    val swatch: RDSwatch?,
    override val isFavorite: Boolean,
    val description: String,
    val isFinished: Boolean,
    val detailItems: List<RDEntity>,
    val daysCount: Int,
    val archived: Boolean
): RDUIDetailItem("RDUIProgress", entity, entriesCount, isFavorite)
