/*
 * Describes the stored form of a diary entry: a frozen data class tied to EntryModel, keeping
 * labels and place strings apart, with its optional fields defaulting to null.
 */
package data.storingEntity

import co.touchlab.stately.freeze
import entity.Entity
import entity.EntityStoringData
import entity.Entry
import entity.Media
import entity.MoodAndFeels
import entity.Organizer
import entity.entityData.BodyItem
import org.welvitra.diary.appcore.entity.support.EntryType
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.Swatch

data class EntryStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val swatches: Swatch? = null,
        val topMedias: List<Item<Media>>,
        val moodAndFeels: MoodAndFeels? = null,
        val type: EntryType,
        val template: String? = null,
        val timelineItem: Item<Entity>? = null,
        val ofWriteLater: String? = null,
        val body: List<BodyItem>
) : EntityStoringData<Entry> {
    /**
     * Freezes on construction via Stately, including copies made by updateMetadata.
     */
    init {
        freeze()
    }

    override val model: EntityModel<Entry>
        get() = EntryModel

    override fun updateMetadata(metaData: StoringEntityMetaData): EntryStoringData =
            this.copy(metaData = metaData)
}
