/*
 * Plain render-data holder for asset metadata; nullable fields are those the source may not
 * provide.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDAssetMetadata(
    val originalName: String,
    val creationDate: RDDateTime?,
    val size: Long,
    val ratio: Float?,
    val originalDevice: String,
    val latLgn: RDLatLgn?,
    val duration: RDDateTimeSpan?
)
