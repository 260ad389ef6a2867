/*
 * Builds Photo entities from PhotoData, either for a newly added photo or by rebuilding an
 * existing one after edits. new assembles the data and passes it to fromData, and update
 * round-trips an entity through its data form.
 */
package org.welvitra.diary.core.component.factory

import com.soywiz.klock.DateTime

import component.factory.EntityFactory

import entity.EntityMetaData
import entity.Photo
import entity.entityData.PhotoData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.MediaResource

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.repository.IdGenerator

object PhotoFactory: EntityFactory<Photo> {

    fun new(withId: String? = null,
            order: Double,
            dateTime: DateTime?,
            extension: String,
            entityId: String,
            thumbnailAssetId: String?,
            swatch: Swatch?,
            shouldEncrypt: Boolean): Photo {
        // New photos get a title built from the extension and no migration data; the main asset
        // shares its id with the entity.
        val id = withId ?: entityId
        // The title appends the current millis to the id with no separator: id "abc", millis 42
        // and extension "jpg" give "photo_abc42.jpg".
        return fromData(PhotoData(
                title = "photo_$id${System.currentTimeMillis()}.$extension",
                asset = MediaResource.Asset(entityId),
                thumbnail = thumbnailAssetId,
                order = order,
                swatch = swatch,
                dateTaken = dateTime,
                migrationData = null
        ), id, shouldEncrypt)
    }

    override fun fromData(data: EntityData<out Photo>, id: String?, encryption: Boolean): Photo {
        // Any EntityData that is not PhotoData throws ClassCastException here.
        data as PhotoData
        return Photo(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.updateOrNew(encryption, data.dateCreated),
                title = data.title,
                swatch = data.swatch,
                order = data.order,
                asset = data.asset,
                thumbnail = data.thumbnail,
                migrationData = data.migrationData
        )
    }

    override fun update(entity: Photo, encryption: Boolean, update: EntityData<out Photo>.() -> Unit): Photo {
        // Keeps the entity's id but applies the given encryption flag, which may differ from the
        // entity's current one.
        return entity.toData().apply { update(this) }.let { fromData(it, entity.id, encryption) }
    }
}
