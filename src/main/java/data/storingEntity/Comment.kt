/*
 * Turns stored comment data into a Comment entity according to its schema number, and turns a
 * Comment back into storing data. Schemas 0 and 1 are first rebuilt as CommentSchema1, whose
 * conversion may query the local database for a timeline record. Schema 2 maps its fields
 * directly. Writing back keeps the timeline record in the entry field.
 */
package data.storingEntity

import data.repository.toNewQuerySpec

import entity.Comment

import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.QueryBuilder

/**
 * The text!! calls throw if the stored text is null, and any schema other than 0, 1 or 2 (for
 * example 3) throws IllegalArgumentException.
 */
suspend fun CommentStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Comment = when (metaData.schema) {
    // Older schemas are converted through CommentSchema1 so the owning timeline record can be resolved
    0, 1 -> {
        CommentSchema1(id, metaData.toEntityMetaData(), title, moodAndFeels, text!!, note, entry, todoSection, habitRecord, taskInstance, trackingRecord, task).toEntity(localDatabase, encryptionShouldEncrypt)
    }
    2 -> {
        Comment(id, metaData.toEntityMetaData(), moodAndFeels, text!!, entry ?: "empty")
    }
    else -> throw IllegalArgumentException()
}

/**
 * A present entry is used as the timeline record without a query. Only a null entry triggers the
 * lookup, and "empty" is used when nothing is found.
 */
private suspend fun CommentSchema1.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Comment = Comment(
        id,
        metaData.changed(encryptionShouldEncrypt),
        moodAndFeels,
        text,
        if (entry != null) entry else {
            // Look up the first timeline record of the comment's container
            localDatabase.query(QueryBuilder.timelineRecordOfTimelineItem(container).copy(offset = 0, limit = 1).toNewQuerySpec(), TimelineRecordModel).firstOrNull()?.id
                    ?: "empty"
        }
)

/**
 * The title is written as an empty string, and the other container fields are not passed.
 */
fun Comment.toStoringData(): CommentStoringData = CommentStoringData(
        id,
        metaData.toStoringEntityMetaData(CommentModel),
        "",
        moodAndFeels,
        text,
        entry = timelineRecord
)
