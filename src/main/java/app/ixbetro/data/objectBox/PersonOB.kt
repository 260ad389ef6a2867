/*
 * Maps a person between its ObjectBox row and the storing model used elsewhere in the data layer.
 * Structured values are flattened into strings or scalar columns: swatches as a serialized string,
 * the avatar as one reference in photos, and categories and tags as encoded lists. toStoringData
 * reads these columns back into a PersonStoringData, and toPersonOB in the same package builds the
 * row the other way.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.PersonStoringData
import entity.EntityOB
import entity.Person
import entity.getMetaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import utils.OBUtils

/**
 * The Id is assignable, so ObjectBox keeps the longId set here instead of picking its own. The
 * string id has a unique index, so no two rows can share it. If a caller omits a NoTz field, it
 * defaults to a value derived from its matching timestamp.
 */
@Entity
data class PersonOB(
        @Id (assignable = true) override var longId: Long = 0,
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
        val favorite: Boolean = false,
        val autoAddExclusions: String? = null,
        val viewConfigs:  String? = null,
        val swatches: String? = null,

        val description: String? = null,
        val photos: String? = null,


        val archived: Boolean? = false,

        val categories: String? = null,
        val tags: String? = null,

        val emails: String? = null,
        val attachments: String? = null

): EntityOB<Person>{
    /**
     * A null description becomes an empty string, and null swatches stay null without being
     * parsed. Metadata is rebuilt by getMetaData.
     */
    override fun toStoringData(): PersonStoringData = PersonStoringData(
            id = id,
            metaData = getMetaData(),
            title = title,
            favorite = favorite,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            swatches = swatches?.let { Swatch.parse(it) },
            description = description ?: "",
            avatar = OBUtils.singleItemFromOBOfModel(photos, JIFileModel),

            archived = archived,

            categories = categories.multipleItemsFromOB(),
            tags = tags.multipleItemsFromOB(),

            emails = emails,
            attachments = attachments

    )
}
