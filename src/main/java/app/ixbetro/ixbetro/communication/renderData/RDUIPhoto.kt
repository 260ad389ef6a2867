/*
 * Describes a photo with an optional file and swatch, a Double ratio and order, and passes the
 * string "RDUIPhoto" with the entity to RDUIEntity.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDSwatch

data class RDUIPhoto(
        override val entity: RDEntity,
        val file: RDPhotoFile?,
        val ratio: Double,
        val swatch: RDSwatch?,
        val order: Double
): RDUIEntity(
        "RDUIPhoto",
        entity
)
