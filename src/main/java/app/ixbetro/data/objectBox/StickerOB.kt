/*
 * Defines the ObjectBox entity for stickers and its conversion back to StickerStoringData through
 * the EntityOB interface.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.StickerStoringData
import entity.EntityOB
import entity.Sticker
import entity.getMetaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * Every field has a default. A longId of 0 with a non-assignable id means ObjectBox assigns the id
 * on insert. Each no-timezone date defaults to a value derived from the matching date argument.
 */
@Entity
data class StickerOB(
        @Id(assignable = false)
        override var longId: Long = 0,
        @Index @Unique override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "",
        override val title: String = "",
        val description: String? = null,
        val resource: String? = null,
        val source: String? = null,
) : EntityOB<Sticker> {

    /**
     * A null description becomes an empty string here, while title, resource and source pass
     * through unchanged.
     */
    override fun toStoringData(): StickerStoringData {
        return StickerStoringData(
                id = id,
                metaData = getMetaData(),
        title=this.title,
        description=this.description ?: "",
        resource=this.resource,
        source=this.source
        )
    }
}
