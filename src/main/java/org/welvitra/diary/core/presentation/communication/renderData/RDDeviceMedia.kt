/*
 * Holds display-ready fields for one device media item, plus the whole source item serialized to a
 * string.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDDeviceMedia(
        val id: String,
        val displayFile: RDFile?,
        val isVideo: Boolean,
        val fileLength: Long?,
        val duration: String?,
        val deviceMediaJson: String,
        val ratio: Double?
)
