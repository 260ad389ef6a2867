/*
 * Counts the entity's normal timeline entries as an organizer, but only when the model is an
 * OrganizerModel; any other model yields null.
 */
package org.welvitra.diary.core.business.useCase

import data.repository.QuerySpec
import entity.Entity
import entity.Organizer
import entity.support.Item
import entity.toItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.OrganizerModel

class ModelDataLoader(private val model: EntityModel<out Entity>, private val metadata: EntityUseCase.GetMetadata, private val entity: Entity) {
    suspend operator fun invoke(): Long? {
        if (model !is OrganizerModel<*>) return null
        return with(metadata.repositories) {
            // Erasure means this cast checks only Item at runtime; the organizer type rests on the
            // OrganizerModel check above.
            @Suppress("UNCHECKED_CAST")
            timelineRecords.count(QuerySpec.normalEntriesOfOrganizer(entity.toItem() as Item<Organizer>))
        }
    }
}
