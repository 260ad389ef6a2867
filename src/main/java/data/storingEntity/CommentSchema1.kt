/*
 * Holds the legacy comment shape, where the owner can be referenced through one of several
 * separate nullable id fields. The container property reduces these fields to a single Item that
 * pairs a model with an id. The conversion in Comment.kt uses that Item to query the owner's first
 * timeline record.
 */
package data.storingEntity

import entity.Entity
import entity.EntityMetaData
import entity.MoodAndFeels
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.extensionFunction.logException

data class CommentSchema1(
        val id: String,
        val metaData: EntityMetaData,
        val title: String,
        val moodAndFeels: MoodAndFeels?,
        val text: String,
        val note: String?,
        val entry: String?,
        val todoSection: String?,
        val habitRecord: String?,
        val taskInstance: String?,
        val trackingRecord: String?,
        val task: String?
) {
    val container: Item<Entity> get() {
        when {
            note != null -> return Item(NoteModel, note)
            todoSection != null -> return Item(TodoSectionModel, todoSection)
            entry != null -> return Item(TimelineRecordModel, entry)
            habitRecord != null -> return Item(HabitRecordModel, habitRecord)
            taskInstance != null -> return Item(TaskInstanceModel, taskInstance)
            trackingRecord != null -> return Item(TrackingRecordModel, trackingRecord)
            task != null -> return Item(TaskModel, task)
            else -> {
                // When every reference is null, the exception is only logged, not thrown. The
                // placeholder Item lets the conversion continue.
                logException(IllegalStateException("CommentSchema1 comment without container: $id"))
                return Item(TimelineRecordModel, "empty")
            }
        }
    }
}
