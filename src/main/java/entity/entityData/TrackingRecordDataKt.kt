/*
 * Converts a tracking record into editable data, taking its creation date from the record's
 * metadata.
 */
package entity.entityData

import entity.TrackingRecord

fun TrackingRecord.toData() = TrackingRecordData(
        dateCreated = metaData.dateCreated,
        topMedias = topMedias,
        tracker = tracker,
        sections = sections,
        textNote = textNote,
        attachments = attachments
)
