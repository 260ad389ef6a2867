/*
 * Creates Place entities either from PlaceData, for loading and edits, or directly from a located
 * address through newPlace. update converts a place to data, lets the caller change it in place,
 * then rebuilds it through fromData under the same id.
 */
package org.welvitra.diary.appcore.component.factory

import component.factory.EntityFactory
import entity.EntityMetaData
import entity.LatLgn
import entity.Place
import entity.entityData.PlaceData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator

object PlaceFactory: EntityFactory<Place> {
    override fun update(entity: Place, encryption: Boolean, update: (EntityData<out Place>) -> Unit): Place {
        val data = entity.toData()
        update(data)
        return fromData(data, entity.id, encryption)
    }

    /**
     * The address is trimmed of surrounding whitespace on every build, so padding added in an edit
     * is not stored. A null id gets a new one from IdGenerator.
     */
    override fun fromData(data: EntityData<out Place>, id: String?, encryption: Boolean): Place  {
        data as PlaceData
        return Place(
            id = id ?: IdGenerator.newId(),
            title = data.title,
            favorite = data.favorite,
            metaData = EntityMetaData.newEntity(encryption, data.dateCreated),
            type = data.type,
            acquainted = data.acquainted,
            address = data.address.trim(),
            latLgn = data.latLgn,
            placeId = data.placeId,
            areas = data.areas,
            labels = data.labels,
            source = data.source,
            swatch = data.swatches,
            archived = data.archived,
            attachments = data.attachments,
            autoAddExclusions = data.autoAddExclusions,
            viewConfigs = data.viewConfigs
        )
    }

    /**
     * Always assigns a fresh id and metadata with no creation date argument. Lists start empty,
     * swatch and viewConfigs are null and archived is false. The address is stored as given,
     * without the trim fromData applies. Fields not passed, such as favorite, type and acquainted,
     * take the constructor's defaults.
     */
    fun newPlace(title: String, latLgn: LatLgn, address: String, placeId: String?, source: String, encryption: Boolean): Place {
        return Place(
            id = IdGenerator.newId(),
            title = title,
            metaData = EntityMetaData.newEntity(encryption),
            address = address,
            latLgn = latLgn,
            placeId = placeId,
            areas = emptyList(),
            labels = emptyList(),
            source = source,
            swatch = null,
            archived = false,
            attachments = emptyList(),
            autoAddExclusions = emptyList(),
            viewConfigs = null
        )
    }
}
