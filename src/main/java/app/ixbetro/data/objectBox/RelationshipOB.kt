/*
 * Stores a relationship as an ObjectBox entity whose four item references are held as JSON
 * strings, and rebuilds RelationshipStoringData from a row by parsing those strings back into
 * items.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.RelationshipStoringData
import entity.EntityOB
import entity.Relationship
import entity.metaData
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.ItemSerializable

/**
 * The NoTz defaults are computed from the dateCreated and dateLastChanged given in the same call,
 * so a row built with only those two times still gets NoTz values derived through toNoTzMillis.
 */
data class RelationshipOB(
    override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",
    val type: Int? = null,
    val first: String? = null,
    val second: String? = null,
    val firstParent: String? = null,
    val secondParent: String? = null
): EntityOB<Relationship> {

    /**
     * Each of first, second, firstParent and secondParent is decoded on its own with the
     * ItemSerializable serializer and then turned into an item by toItem, and a null column stays
     * null without being parsed.
     */
    override fun toStoringData(): RelationshipStoringData =
        RelationshipStoringData(
            id = this.id,
            metaData = this.metaData,
            title = this.title,
            type = this.type,
            first = this.first?.let { JSON.parse(ItemSerializable.serializer(), it) }?.toItem(),
            second = this.second?.let { JSON.parse(ItemSerializable.serializer(), it) }?.toItem(),
            firstParent = this.firstParent?.let { JSON.parse(ItemSerializable.serializer(), it) }?.toItem(),
            secondParent = this.secondParent?.let { JSON.parse(ItemSerializable.serializer(), it) }?.toItem()
        )


}
