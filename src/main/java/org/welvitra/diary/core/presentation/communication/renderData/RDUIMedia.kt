package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Sealed media base. Entity and displayingTitle are also passed up to RDUIEntity.
 */
sealed class RDUIMedia(
    override val entity: RDItem,
    override val displayingTitle: String,
    val ratio: Double,
    val order: Double,
    val swatch: RDSwatch?,
    val thumbnailFile: RDFile?,
    val asset: RDUIAsset?,
    val thumbnail: RDUIAsset?
): RDUIEntity(entity, displayingTitle)
