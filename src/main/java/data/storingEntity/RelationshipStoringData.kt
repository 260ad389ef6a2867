/*
 * Holds a relationship in storing form: the type code and all four ends default to null, so a
 * record can be built from id, metadata and title alone.
 */
package data.storingEntity

import entity.Entity
import entity.EntityStoringData
import entity.Relationship
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.RelationshipModel

data class RelationshipStoringData(
    override val id: String,
    override val metaData: StoringEntityMetaData,
    override val title: String,
    val type: Int? = null,
    val first: Item<Entity>? = null,
    val second: Item<Entity>? = null,
    val firstParent: Item<Entity>? = null,
    val secondParent: Item<Entity>? = null
): EntityStoringData<Relationship> {
    /**
     * Returns RelationshipModel whatever the type code holds.
     */
    override val model: EntityModel<Relationship>
        get() = RelationshipModel

    /**
     * Builds a new record through the data class copy, leaving this one and its other fields
     * unchanged.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): RelationshipStoringData {
        return copy(metaData = metaData)
    }
}
