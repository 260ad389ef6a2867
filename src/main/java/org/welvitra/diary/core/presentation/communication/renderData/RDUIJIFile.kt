package org.welvitra.diary.core.presentation.communication.renderData

/**
 * File render data; data-class equality compares every field.
 */
data class RDUIJIFile(
    override val entity: RDItem,
    override val displayingTitle: String,
    val data: RDUIFileData?,
    val thumbnail: RDUIAsset?,
    val thumbnailFile: RDFile?,
    val swatch: RDSwatch?,
    val order: Double,
    val organizers: List<RDUIItem.Valid>,
    val metadata: RDAssetMetadata?,
    val isPhoto: Boolean,
    val isVideo: Boolean,
    val archived: Boolean,
    val type: RDJIFileType,
    val dateCreated: RDDateTime,
    val folderPath: String?,
): RDUIEntity(entity,displayingTitle)
