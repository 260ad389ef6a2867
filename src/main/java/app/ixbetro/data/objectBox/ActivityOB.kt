/*
 * Defines the ObjectBox row for an activity, which keeps structured fields such as swatches, the
 * cover photo and linked item lists as flat strings, and maps a row back into ActivityStoringData.
 * toActivityOB builds these rows from ActivityStoringData, so the two mappings must stay in step:
 * each column written there is read here, and changing how one field is encoded needs the same
 * change on both sides.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.ActivityStoringData
import entity.Activity
import entity.EntityOB
import entity.getMetaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import utils.OBUtils

/**
 * Every property has a default so ObjectBox can create the object without arguments, and a longId
 * of 0 marks an object not yet stored. When the two NoTz fields are not passed, they are derived
 * from their matching timestamps. The metadata columns are read back together through getMetaData.
 */
@Entity
data class ActivityOB(
        @Id
        override var longId: Long = 0L,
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
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,

        val swatches: String? = null,
        val photos: String? = null,
        val description: String? = null,
        val order:Double = 0.0,
        val archived: Boolean = false,

        val progresses:String? = null,
        val tags: String? = null,
        val categories: String? = null,
        val people: String? = null,
        val places: String? = null,
        val activities: String? = null,
        val attachments:String? = null
) : EntityOB<Activity>{
        /**
         * Rebuilds the storing form column by column. Swatches are parsed only when present, and
         * the photos column becomes the cover through JIFileModel. A null description becomes an
         * empty string, each list column is expanded by multipleItemsFromOB, and attachments
         * passes through unchanged.
         */
        override fun toStoringData(): ActivityStoringData =  ActivityStoringData(
                id = this.id,
                metaData = getMetaData(this),
                title = this.title,
                favorite = this.favorite,
                autoAddExclusions= this.autoAddExclusions,
                viewConfigs = this.viewConfigs,

                swatches = this.swatches?.let { Swatch.parse(it) },
                cover = OBUtils.singleItemFromOBOfModel(photos, JIFileModel),
                description = this.description?: "",
                order = this.order,
                archived = this.archived,

                progresses = progresses.multipleItemsFromOB(),
                tags = tags.multipleItemsFromOB(),
                categories = categories.multipleItemsFromOB(),
                people = people.multipleItemsFromOB(),
                places = places.multipleItemsFromOB(),
                activities = activities.multipleItemsFromOB(),
                attachments = this.attachments
        )
}
