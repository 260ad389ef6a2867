/*
 * Maps a person between its ObjectBox row form and PersonStoringData. PersonOB keeps swatches,
 * photos, categories and tags as nullable strings. toStoringData turns those strings back into
 * models and lists for the storing layer, and toPersonOB in the companion file does the reverse
 * when a person is written.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.PersonStoringData
import entity.EntityOB
import entity.Person
import entity.getMetaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import utils.OBUtils

/**
 * ObjectBox entity whose longId is the box key, with 0 as the default, while id is a separate
 * string key. Each NoTz date defaults to toNoTzMillis of its timezone date, so passing only
 * dateCreated still fills dateCreatedNoTz.
 */
@Entity
data class PersonOB(
        @Id override var longId: Long = 0,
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
        val favorite: Boolean = false,
        val swatches: String? = null,
        val description: String? = null,
        val photos: String? = null,
        val archived: Boolean? = false,
        val categories: String? = null,
        val tags: String? = null,
        val emails: String? = null
): EntityOB<Person> {
    /**
     * Builds the storing form, taking the metadata from this row through getMetaData.
     */
    override fun toStoringData(): PersonStoringData {
        // A null description becomes an empty string, null swatches stay null and are not parsed,
        // and avatar is read from photos through PhotoModel.
        return PersonStoringData(
                id = id,
                metaData = getMetaData(this),
                title = title,
                favorite = favorite,
                swatches = swatches?.let { Swatch.parse(it) },
                description = description ?: "",
                avatar = OBUtils.singleItemFromOBOfModel(photos, PhotoModel),
                archived = archived,
                categories = categories.multipleItemsFromOB(),
                tags = tags.multipleItemsFromOB(),
                emails = emails
        )
    }

}
