/*
 * Storable form of an entity: its model, title and metadata, with a copy method that replaces the
 * metadata.
 */
package entity

import data.storingEntity.StoringEntityMetaData
import org.welvitra.diary.appcore.entity.support.EntityModel

interface EntityStoringData<T: Entity>: HasId {
    val model: EntityModel<T>
    val metaData: StoringEntityMetaData
    val title: String
    fun updateMetadata(metaData: StoringEntityMetaData): EntityStoringData<T>
}
