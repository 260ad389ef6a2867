/*
 * Holds a timeline record in its stored form: every field is a plain value, labels and places are
 * kept in separate lists, and places are bare strings. The class is typed to TimelineRecord
 * through EntityStoringData, names TimelineRecordModel as its model, and swaps metadata by making
 * a new copy. Callers that need labels and places as one list use the organizers extension
 * declared beside this class.
 */
package data.storingEntity

import entity.Entity
import entity.EntityStoringData
import entity.MoodAndFeels
import entity.Organizer
import entity.TimelineRecord
import entity.entityData.BodyItem
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel

data class TimelineRecordStoringData (
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val swatches: Swatch? = null,
        val topMedias: List<Item<Entity>>,
        val moodAndFeels: MoodAndFeels? = null,
        val type: Int,
        val template: String? = null,
        val timelineItem: Item<Entity>? = null,
        val ofWriteLater: String? = null,
        val body: List<BodyItem>,
        val stickers: String? = null,
        val attachments: String? = null,
        val visibility: String? = null
) : EntityStoringData<TimelineRecord> {

    /**
     * The getter runs on each access, but it returns the same TimelineRecordModel object every
     * time.
     */
    override val model: EntityModel<TimelineRecord> get() {
        return TimelineRecordModel
    }
    /**
     * This builds a new instance through the data-class copy, so only metaData changes and the
     * original stays as it was.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): TimelineRecordStoringData = copy(metaData = metaData)
}
