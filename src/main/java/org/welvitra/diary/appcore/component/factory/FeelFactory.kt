/*
 * Builds Feel entities from FeelData, which carry only a title and a neutrality value plus
 * metadata. Edits go through toData, the caller's block and fromData, with the original id kept.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.Feel
import entity.entityData.FeelData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator

object FeelFactory : EntityFactory<Feel> {
    /**
     * A null id gets a generated one. Both data fields pass through unchanged.
     */
    override fun fromData(data: EntityData<out Feel>, id: String?, encryption: Boolean): Feel {
        data as FeelData

        return Feel(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                title = data.title,
                neutrality = data.neutrality
        )
    }

    override fun update(feel: Feel, encryption: Boolean, update: EntityData<out Feel>.() -> Unit): Feel {
        val data = feel.toData()
        update(data)

        return fromData(data, feel.id, encryption)
    }
}
