package org.welvitra.diary.appcore.data.objectBox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.EntityOB
import org.welvitra.diary.core.entity.HasMoodOB
import org.welvitra.diary.core.entity.HasSingleEntryOB
import org.welvitra.diary.core.entity.HasSingleHabitRecordOB
import org.welvitra.diary.core.entity.HasSingleNote
import org.welvitra.diary.core.entity.HasSingleTodoSectionOB
import org.welvitra.diary.core.entity.HasTextOB
import org.welvitra.diary.core.entity.metaData
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * The longId default of 0 is the value ObjectBox treats as a new object, so it assigns an id on
 * put. Both NoTz defaults are computed from the dateCreated and dateLastChanged arguments, so a
 * caller that passes only those still fills the NoTz columns. trackingRecords and taskInstances
 * come from no implemented interface.
 */
@Entity
data class CommentOB(
        @Id override var longId: Long = 0,
        override var id: String = "empty",

        override var dateCreated: Long = 0,
        override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override var dateLastChanged: Long = 0,
        override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override var needCheckSync: Boolean = true,
        override var schema_: Int? = 0,
        override var title: String = "",
        override var encryption: Boolean = false,

        override var text: String = "",
        override var containers: String = "",

        override var notes: String? = null,
        override var entries: String? = null,
        override var todoSections: String? = null,
        override var habitRecords: String? = null,
        var trackingRecords: String? = null,
        var taskInstances: String? = null,

        override var mood: Int? = null,
        override var feels: String? = null

): EntityOB<Comment>, HasSingleNote<Comment>, HasSingleEntryOB<Comment>, HasSingleTodoSectionOB<Comment>, HasTextOB<Comment>, HasMoodOB<Comment>, HasSingleHabitRecordOB<Comment>{

    /**
     * metaData comes from the imported metaData extension, and every other property is copied or
     * decoded from exactly one column.
     */
    override fun toEntity(): Comment = Comment(
            id = id,
            metaData = metaData,
            title = title,
            entry = entries.singleItemFromOB(),
            note = notes.singleItemFromOB(),
            moodAndFeels = getMoodAndFeels(mood, feels),
            habitRecord = habitRecords.singleItemFromOB(),
            text = text,
            todoSection = todoSections.singleItemFromOB(),
            taskInstance = taskInstances.singleItemFromOB(),
            trackingRecord = trackingRecords.singleItemFromOB()
    )
}
