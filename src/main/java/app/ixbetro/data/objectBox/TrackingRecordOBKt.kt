/*
 * Converts tracking record storing data into its ObjectBox row, flattening the metadata into
 * separate columns and encoding nested structures as strings. The caller supplies the BoxStore,
 * which is used to look up the row's longId, and the needCheckSync value to write.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.TrackingRecordStoringData
import data.storingEntity.date
import io.objectbox.BoxStore
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.TrackingSectionSerializable
import serializable.toSerializable
import utils.OBUtils

/**
 * Each metadata timestamp is written twice, once with and once without timezone, while the record
 * date keeps only the no-timezone form. topMedias feeds both the photos and the videos columns,
 * and sections are stored as one JSON list string.
 */
fun TrackingRecordStoringData.toTrackingRecordOB(boxStore: BoxStore, needCheckSync: Boolean): TrackingRecordOB {
    return TrackingRecordOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        date = date.noTzMillis,
        title = title,
        photos = OBUtils.photosFromMedias(topMedias),
        videos = OBUtils.videosFromMedias(topMedias),
        tracker = tracker,
        sections = JSON.stringify(TrackingSectionSerializable.serializer().forList, sections.map { it.toSerializable() }),
        textNote = textNote,
        attachments = attachments
    )
}
