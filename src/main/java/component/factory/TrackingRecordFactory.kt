/*
 * Builds TrackingRecord entities from TrackingRecordData, with metadata stamped at build time.
 * Updates mutate a data copy and rebuild it under the same id.
 */
package component.factory

import com.soywiz.klock.DateTimeTz
import entity.EntityMetaData
import entity.TrackingRecord
import entity.entityData.TrackingRecordData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow

object TrackingRecordFactory : EntityFactory<TrackingRecord> {
    override fun fromData(data: EntityData<out TrackingRecord>, id: String?, encryption: Boolean): TrackingRecord {
        data as TrackingRecordData

        return TrackingRecord(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData(
                        dateCreated = data.dateCreated,
                        offset = DateTimeTz.nowLocal().offset.totalMinutesInt,
                        dateLastChanged = dateTimeNow(),
                        encryption = encryption
                ),
                topMedias = data.topMedias,
                tracker = data.tracker,
                sections = data.sections,
                textNote = data.textNote,
                attachments = data.attachments!!
        )
    }

    override fun update(entity: TrackingRecord, encryption: Boolean, update: (EntityData<out TrackingRecord>) -> Unit): TrackingRecord {
        return entity.toData().let {
            update(it)
            fromData(it, entity.id, encryption)
        }
    }
}
