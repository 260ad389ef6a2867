/*
 * Converts an entity's attachments into UI attachments, using the repositories from the metadata
 * request.
 */
package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.HasAttachments
import ui.UIAttachment
import ui.toUI

internal class AttachmentsLoader(private val entity: Entity, private val metadata: EntityUseCase.GetMetadata) {

    suspend fun load(): List<UIAttachment> {
        // Entities without attachments return an empty list instead of failing.
        if (entity !is HasAttachments) return emptyList()
        return entity.attachments.toUI(metadata.repositories)
    }
}
