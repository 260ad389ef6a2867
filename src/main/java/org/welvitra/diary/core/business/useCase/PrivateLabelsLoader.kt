/*
 * Loads an organizer entity's private labels for display through GetPrivateLabelsOfOrganizer,
 * using the metadata's repositories.
 */
package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.Organizer
import entity.support.ui.UILabel
import entity.toItem
import operation.organizing.GetPrivateLabelsOfOrganizer

internal class PrivateLabelsLoader(private val entity: Entity, private val metadata: EntityUseCase.GetMetadata) {

    suspend fun load(): List<UILabel.Private> {
        // Entities that are not organizers return an empty list without a query.
        if (entity !is Organizer) return emptyList()
        return GetPrivateLabelsOfOrganizer(entity.toItem(), metadata.repositories).runForUI()
    }
}
