/*
 * Sticker render data; the entity and description are also passed up to RDUIEntity.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUISticker(
    override val entity: RDItem,
    val description: String,
    val resource: RDUIStickerResource
): RDUIEntity(entity, description)
