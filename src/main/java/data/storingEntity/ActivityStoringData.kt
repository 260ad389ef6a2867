/*
 * Holds an Activity in stored form, with references kept as string lists and some optional parts
 * kept as strings. As an EntityStoringData of Activity, it lets generic code swap in new metadata
 * and look up ActivityModel.
 */
package data.storingEntity

import entity.Activity
import entity.EntityStoringData
import entity.JIFile
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch

data class ActivityStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val favorite: Boolean,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,
        val swatches: Swatch? = null,
        val cover: Item<JIFile>? = null,
        val description: String,
        val order: Double,
        val archived: Boolean,
        val progresses: List<String>,
        val tags: List<String>,
        val categories: List<String>,
        val people: List<String>,
        val places: List<String>,
        val activities: List<String>,
        val attachments: String? = null
): EntityStoringData<Activity> {

    /**
     * copy returns a new instance with every other field unchanged, so a metadata update never
     * alters the stored content.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): ActivityStoringData {
        return copy(metaData = metaData)
    }

    /**
     * A getter rather than a stored field, so the model is not one of the data class's fields and
     * stays out of equals and copy.
     */
    override val model: EntityModel<Activity> get() {
        return ActivityModel
    }
}
