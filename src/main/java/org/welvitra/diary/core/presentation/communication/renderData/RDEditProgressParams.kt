/*
 * Immutable value holder for an edited progress entry: the end date, swatch and cover photo id may
 * be null, but the three lists may not.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDEditProgressParams(
    val title: String,
    val dateStart: RDDateTime,
    val dateEnd: RDDateTime?,
    val description: String,
    val favorite: Boolean,
    val swatch: RDSwatch?,
    val coverPhotoId: String?,
    val tags: List<RDUIItem>,
    val categories: List<RDUIItem>,
    val people: List<RDUIItem>
)
