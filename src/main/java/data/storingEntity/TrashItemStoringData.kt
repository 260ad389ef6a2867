/*
 * Stores a trash item: the deleted entity's id and model-type string, its serialized content,
 * optional cascade data, the schema version and a degraded flag. TrashItemModel is named as its
 * model.
 */
package data.storingEntity

import com.soywiz.klock.DateTime

import entity.EntityStoringData
import entity.TrashItem

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TrashItemModel

data class TrashItemStoringData(
    override val id: String,
    override val metaData: StoringEntityMetaData,
    override val title: String,
    val entityId_: String,
    val entityModel: String,
    val displayTitle: String? = null,
    val color: String? = null,
    val deletedOn: DateTime,
    val schemaVersion: Int,
    val serializedEntity: String,
    val serializedCascadeData: String? = null,
    val degraded: Boolean

): EntityStoringData<TrashItem> {
    override val model: EntityModel<TrashItem>
        get() = TrashItemModel

    /**
     * Swaps only the metadata through copy and leaves every other field as it was.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): TrashItemStoringData {
        return copy(metaData = metaData)
    }
}
