/*
 * Holds the stored form of a progress entry: id, metadata, display fields, start and optional end
 * dates, and string lists for tags, categories, people, progresses, activities and places. Generic
 * storage code works with it through EntityStoringData, reading the model and swapping metadata
 * without knowing these fields.
 */
package data.storingEntity

import com.soywiz.klock.DateTime
import entity.EntityStoringData
import entity.Photo
import entity.Progress
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Only swatches, cover and dateEnded may be null, and they default to null when omitted.
 */
data class ProgressStoringData(override val id: String,
                               override val metaData: StoringEntityMetaData,
                               override val title: String,
                               val favorite: Boolean,
                               val swatches:Swatch? = null,
                               val cover: Item<Photo>? = null,
                               val description: String,
                               val order: Double,
                               val archived: Boolean,
                               val isEnd: Boolean,
                               val dateStarted: DateTime,
                               val dateEnded: DateTime? = null,
                               val tags: List<String>,
                               val categories: List<String>,
                               val people: List<String>,
                               val progresses: List<String>,
                               val activities: List<String>,
                               val places: List<String>): EntityStoringData<Progress> {
    /**
     * A getter rather than a constructor property, so the model is left out of equals, hashCode
     * and copy.
     */
    override val model: EntityModel<Progress>
        get() = ProgressModel

    override fun updateMetadata(metaData: StoringEntityMetaData): ProgressStoringData {
        // copy leaves every other field as it was and returns a new instance, so the receiver
        // itself is not changed.
        return this.copy(metaData = metaData)
    }
}
