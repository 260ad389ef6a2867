/*
 * Maps tracking records between their stored and entity forms, and derives a record's date from
 * its metadata. Top medias are stored as JIFile items but held in the entity as ids only.
 * Attachments are stored as one serialized list string, parsed and written back with the
 * AttachmentSerializable serializer.
 */
package data.storingEntity

import data.StoringDataUtils
import data.parseList
import data.stringifyList
import entity.TrackingRecord
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import serializable.AttachmentSerializable
import serializable.toSerializable

/**
 * The date is not stored separately; it is always the creation timestamp converted to a date.
 */
val TrackingRecordStoringData.date: DateTimeDate
    get() = metaData.dateCreated.toDateTimeDate()


/**
 * A null textNote becomes an empty string. Top medias pass through photoAndVideoItemsToJIFileItems
 * and are then reduced to their ids.
 */
fun TrackingRecordStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): TrackingRecord {
    return TrackingRecord(
            id = id,
            metaData = metaData.toEntityMetaData(),
            topMedias = StoringDataUtils.photoAndVideoItemsToJIFileItems(topMedias).map { it.id },
            tracker = tracker,
            sections = sections,
            textNote = textNote ?: "",
            attachments = AttachmentSerializable.serializer().parseList(attachments) {it.toAttachment()}
    )
}

/**
 * The title is always stored as an empty string. Each top media id is wrapped as an item of
 * JIFileModel, which undoes the id mapping in toEntity.
 */
fun TrackingRecord.toStoringData(): TrackingRecordStoringData {
    return TrackingRecordStoringData(
            id = id,
            metaData = metaData.toStoringEntityMetaData(TrackingRecordModel),
            title = "",
            topMedias = topMedias.map { it.toItem(JIFileModel) },
            tracker = tracker,
            sections = sections,
            textNote = textNote,
            attachments = AttachmentSerializable.serializer().stringifyList(attachments) {it.toSerializable()}
    )
}
