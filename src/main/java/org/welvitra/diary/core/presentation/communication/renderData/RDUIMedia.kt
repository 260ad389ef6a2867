/*
 * Base for rendered media: it hands entity and title to RDUIEntity and adds ratio, order, swatch,
 * thumbnail file and optional assets.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIMedia(
    override val entity: RDItem,
    override val displayingTitle: String,
    open val ratio: Double,
    open val order: Double,
    open val swatch: RDSwatch?,
    open val thumbnailFile: RDFile?,
    open val asset: RDUIAsset?,
    open val thumbnail: RDUIAsset?
): RDUIEntity(entity, displayingTitle)
