/*
 * Holds render data for a video: each overridden property is passed to RDUIMedia in that class's
 * own argument order, while the optional duration string is kept only here.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIVideo(
        override val entity: RDItem,
        override val asset: RDUIAsset?,
        override val thumbnail: RDUIAsset?,
        override val thumbnailFile: RDFile?,
        override val ratio: Double,
        override val order: Double,
        override val swatch: RDSwatch?,
        override val displayingTitle: String,
        val duration: String?
) : RDUIMedia(entity, displayingTitle, ratio, order, swatch, thumbnailFile, asset, thumbnail)
