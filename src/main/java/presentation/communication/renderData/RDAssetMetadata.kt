/*
 * Serializable copy of an asset's metadata; the creation date, ratio, location and duration may be
 * null.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDAssetMetadata(
    val originalName: String,
    val creationDate: RDDateTime?,
    val size: Long,
    val ratio: Float?,
    val originalDevice: String,
    val latLgn: RDLatLgn?,
    val duration: RDDateTimeSpan?,
)
