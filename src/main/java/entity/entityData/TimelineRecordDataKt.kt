/*
 * Flattens a TimelineRecord into a TimelineRecordData. Fields common to every record are copied
 * directly, while fields found only on an Entry or only on a TimelineItem are read through safe
 * casts.
 */
package entity.entityData

import entity.TimelineRecord

/**
 * When the record is not of the needed subtype, title becomes an empty string, list fields become
 * empty lists, and template, ofWriteLater and timelineItem become null, so a TimelineItem yields
 * no body or attachments.
 */
fun TimelineRecord.toData(): TimelineRecordData = TimelineRecordData(
        dateCreated = metaData.dateCreated,
        type = type,
        swatch = swatch,
        moodAndFeels = moodAndFeels,
        organizers = organizers,
        title = (this as? TimelineRecord.Entry)?.title ?: "",
        template = (this as? TimelineRecord.Entry)?.template,
        topMedias = (this as? TimelineRecord.Entry)?.topMedias ?: emptyList(),
        body = (this as? TimelineRecord.Entry)?.body ?: emptyList(),
        ofWriteLater = (this as? TimelineRecord.Entry)?.ofWriteLater,
        timelineItem = (this as? TimelineRecord.TimelineItem)?.timelineItem,
        stickers = stickers,
        attachments = (this as? TimelineRecord.Entry)?.attachments ?: emptyList(),
        visibility = visibility
)
