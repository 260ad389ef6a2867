/*
 * Holds the editable fields of a progress entry in render-data form, filled by the
 * EditProgressParams.toRD conversion.
 */
package app.ixbetro.ixbetro.communication.renderData

import presentation.communication.renderData.RDSwatch

data class RDEditProgressParams(
    val title: String,
    val dateStart: RDDateTime,
    val dateEnd: RDDateTime?,
    val description: String,
    val favorite: Boolean,
    val swatch: RDSwatch?,
    val coverPhotoId: String?,
    val tags: List<RDEntity>,
    val categories: List<RDEntity>,
    val people: List<RDEntity>
)
