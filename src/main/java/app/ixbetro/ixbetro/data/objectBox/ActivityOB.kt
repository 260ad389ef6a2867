/*
 * Defines the ObjectBox row for an activity and turns it back into ActivityStoringData. Plain
 * fields map straight across. List-like fields (progresses, tags, categories, people, places,
 * activities) are kept as nullable strings and decoded on read by multipleItemsFromOB. Swatches go
 * through Swatch.parse and the photos column through OBUtils.singleItemFromOBOfModel. Metadata
 * comes from getMetaData on the EntityOB contract.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.ActivityStoringData
import entity.Activity
import entity.EntityOB
import entity.getMetaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Unique
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import utils.OBUtils

/**
 * Every constructor parameter has a default so ObjectBox can build the object without arguments.
 * The NoTz dates default to a conversion of the matching timestamp, and an explicitly passed
 * value, including null, replaces that default.
 */
@Entity
data class ActivityOB (
        @Id override var longId: Long = 0,
        @Unique override val id: String = "empty",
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
        val photos: String? = null,
        val description: String? = null,
        val order: Double = 0.0,
        val archived: Boolean = false,
        val progresses:String? = null,
        val tags:String? = null,
        val categories:String? = null,
        val people:String? = null,
        val places:String? = null,
        val activities:String? = null
) : EntityOB<Activity> {

        /**
         * The photos column holds at most one photo reference, which becomes the cover. A null
         * description becomes an empty string, while null swatches stay null.
         */
        override fun toStoringData(): ActivityStoringData {
                return ActivityStoringData(
                        id = id,
                        metaData = getMetaData(),
                        title = title,
                        favorite = favorite,
                        swatches = swatches?.let{ Swatch.parse(it) },
                        cover = OBUtils.singleItemFromOBOfModel(photos, PhotoModel),
                        description = description ?: "",
                        order = order,
                        archived = archived,
                        progresses = progresses.multipleItemsFromOB(),
                        tags = tags.multipleItemsFromOB(),
                        categories = categories.multipleItemsFromOB(),
                        people = people.multipleItemsFromOB(),
                        places = places.multipleItemsFromOB(),
                        activities = activities.multipleItemsFromOB()
                )
        }
}
