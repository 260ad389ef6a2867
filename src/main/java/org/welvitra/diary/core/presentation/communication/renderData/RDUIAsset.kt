package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The extra fields stay here; RDUIEntity gets only entity and displayingTitle.
 */
data class RDUIAsset(
    override val entity: RDItem,
    override val displayingTitle: String,
    val localFile: RDFile,
    val ratio: Double,
    val container: RDUIItem,
    val fromThisDevice: Boolean,
    val isThumbnail: Boolean,
    val metadata: RDAssetMetadata,
    val isDownloadable: Boolean
) : RDUIEntity(entity, displayingTitle)
