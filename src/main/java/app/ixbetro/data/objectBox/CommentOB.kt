/*
 * Converts comments in both directions between CommentOB, the ObjectBox record, and
 * CommentStoringData. The record keeps each timestamp as separate with-timezone and no-timezone
 * millisecond values, mood and feels as flat columns, and linked items as plural string fields.
 * toStoringData groups these back through getMetaData and getMoodAndFeels. toCommentOB builds a
 * record, taking its longId from the BoxStore and its sync flag from the caller.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.CommentStoringData

import entity.Comment
import entity.EntityOB
import entity.getMetaData

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * Every parameter has a default, so a record can be built with no arguments. Each NoTz default is
 * computed from the timestamp declared just before it, so setting only dateCreated also fills
 * dateCreatedNoTz.
 */
data class CommentOB(override var longId: Long = 0L,
                     override val id: String = "empty",
                     override val dateCreated: Long = 0,
                     override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
                     override val dateLastChanged: Long = 0,
                     override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
                     override val needCheckSync: Boolean = true,
                     override val schema_: Int?= 0,
                     override val encryption: Boolean = false,
                     override val containers: String = "",
                     override val title: String = "",
                     val mood: Int? = null,
                     val feels: String? = null,
                     val text: String? = null,
                     val notes: String? = null,
                     val entries: String? = null,
                     val todoSections: String? = null,
                     val habitRecords: String? = null,
                     val taskInstances: String? = null,
                     val trackingRecords: String? = null,
                     val tasks: String? = null
) : EntityOB<Comment> {
    override fun toStoringData(): CommentStoringData {
        // Each plural item field passes through singleItemFromOB into the matching singular field.
        // Metadata comes from getMetaData on this record, and containers is not passed here
        // directly.
        return CommentStoringData(
                id = id,
                metaData = getMetaData(this),
                title = title,
                text = text,
                moodAndFeels = getMoodAndFeels(mood, feels),
                note = notes.singleItemFromOB(),
                entry = entries.singleItemFromOB(),
                todoSection = todoSections.singleItemFromOB(),
                habitRecord = habitRecords.singleItemFromOB(),
                taskInstance = taskInstances.singleItemFromOB(),
                trackingRecord = trackingRecords.singleItemFromOB(),
                task = tasks.singleItemFromOB()
        )
    }
}

fun CommentStoringData.toCommentOB(boxStore: BoxStore, needCheckSync: Boolean) : CommentOB {
    // Item fields are copied unchanged, without the singleItemFromOB step used in toStoringData.
    // Containers is not passed, so the record keeps its default empty string.
    return CommentOB(
            longId = boxStore.findLongId(this),
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            title = title,
            mood = moodAndFeels.moodOB(),
            feels = moodAndFeels.feelsOB(),
            text = text,
            notes = note,
            entries = entry,
            todoSections = todoSection,
            habitRecords = habitRecord,
            taskInstances = taskInstance,
            trackingRecords = trackingRecord,
            tasks = task
    )
}
