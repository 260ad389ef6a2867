/*
 * Maps a comment between its ObjectBox row and the storage-layer CommentStoringData; this class
 * handles the row-to-data direction. Each date is stored twice, as with-timezone and no-timezone
 * millis. Mood and feels sit in two separate columns, and each linked item type has its own
 * nullable string column.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.CommentStoringData

import entity.Comment
import entity.EntityOB
import entity.getMetaData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that ObjectBox
 * can use; each NoTz default is derived from the date parameter just before it.
 */
@Entity
data class CommentOB(

        @field:Id override var longId: Long = 0,
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),

        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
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
): EntityOB<Comment> {

    /**
     * The mood and feels columns are merged into one moodAndFeels value, and each plural column
     * passes through singleItemFromOB into its singular field.
     */
    override fun toStoringData(): CommentStoringData = CommentStoringData(
            id = id,
            metaData = getMetaData(this),
            title = title,
            moodAndFeels = getMoodAndFeels(mood, feels),
            text = text,
            note = notes.singleItemFromOB(),
            entry = entries.singleItemFromOB(),
            todoSection = todoSections.singleItemFromOB(),
            habitRecord = habitRecords.singleItemFromOB(),
            taskInstance = taskInstances.singleItemFromOB(),
            trackingRecord = trackingRecords.singleItemFromOB(),
            task = tasks.singleItemFromOB()
    )
}
