/*
 * Defines the ObjectBox entity for a relationship and its conversion back to
 * RelationshipStoringData. The four item references are held as JSON strings and parsed with
 * ItemSerializable when read back. The metadata is rebuilt through getMetaData.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.RelationshipStoringData
import entity.EntityOB
import entity.Relationship
import entity.getMetaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import serializable.ItemSerializable

/**
 * Every constructor parameter has a default so the class can be built without arguments. Each NoTz
 * field defaults to its timestamp passed through toNoTzMillis, so dateCreatedNoTz follows
 * dateCreated when it is not given.
 */
@Entity
data class RelationshipOB(
        @Id(assignable = true)
        override var longId: Long = 0,

        override val id  : String = "empty",
        override val dateCreated :Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged :Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync : Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers:String = "",
        override val title : String = "",

        val type : Int? = null,
        val first: String? = null,
        val second: String? = null,
        val firstParent: String? = null,
        val secondParent: String? = null
) : EntityOB<Relationship> {
    override fun toStoringData(): RelationshipStoringData {
        // Each item string is parsed only when it is non-null. If JSON.parse returns null, the
        // safe call leaves that item null instead of calling toItem.
        return RelationshipStoringData(
                id = id,
                metaData = getMetaData(),
                title = title,
                type = type,
                first = first?.let { JSON.parse(ItemSerializable.serializer(), it)?.toItem() },
                second = second?.let { JSON.parse(ItemSerializable.serializer(), it)?.toItem() },
                firstParent = firstParent?.let { JSON.parse(ItemSerializable.serializer(), it)?.toItem() },
                secondParent = secondParent?.let { JSON.parse(ItemSerializable.serializer(), it)?.toItem() }
                )
    }
}
