/*
 * Render data for a photo, carrying its asset, thumbnail, ratio, order and swatch.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Fields pass positionally to RDUIMedia in that constructor's order, not this one's, so changing
 * either order breaks the match.
 */
data class RDUIPhoto(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val asset: RDUIAsset?,
        override val thumbnail: RDUIAsset?,
        override val thumbnailFile: RDFile?,
        override val ratio: Double,
        override val swatch: RDSwatch?,
        override val order: Double
): RDUIMedia(entity, displayingTitle, ratio, order, swatch, thumbnailFile, asset, thumbnail)
