/*
 * Holds a tracking record in its stored shape: the tracker is kept as a string, the note and
 * attachments are optional, and TrackingRecordModel is reported as its model.
 */
package data.storingEntity

import entity.Entity
import entity.EntityStoringData
import entity.TrackingRecord
import entity.support.Item
import entity.support.tracker.TrackingSection

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel

data class TrackingRecordStoringData(
    override val id: String,
    override val metaData: StoringEntityMetaData,
    override val title: String,
    val topMedias: List<Item<Entity>>,
    val tracker:  String,
    val sections: List<TrackingSection>,
    val textNote: String? = null,
    val attachments: String? = null

): EntityStoringData<TrackingRecord> {
    override val model: EntityModel<TrackingRecord>
        get() = TrackingRecordModel

    /**
     * Returns a copy with only the metadata swapped, so callers holding the old instance see no
     * change.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): TrackingRecordStoringData {
        return copy(metaData = metaData)
    }
}
