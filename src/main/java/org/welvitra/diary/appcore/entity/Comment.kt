package org.welvitra.diary.appcore.entity

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.entity.EntryContainer
import org.welvitra.diary.core.entity.HabitRecordContainer
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasText
import org.welvitra.diary.core.entity.MoodAndFeels
import org.welvitra.diary.core.entity.NoteContainer
import org.welvitra.diary.core.entity.TimelineItem
import org.welvitra.diary.core.entity.TodoSectionContainer
import org.joda.time.DateTime

/**
 * With no arguments, all four parent ids are null, so container is null. The two DateTime()
 * defaults are evaluated separately and can differ by a few milliseconds.
 */
data class Comment(
        override var id: String = "empty",
        override var dateCreated: DateTime = DateTime(),
        override var dateLastChanged: DateTime = DateTime(),
        override var title: String = "",
        override var encryption: Boolean = false,
        override var text: String = "",
        override var note: String? = null,
        override var todoSection: String? = null,
        override var entry: String? = null,
        override var habitRecord: String? = null,
        override var moodAndFeels: MoodAndFeels? = null
) : Entity, NoteContainer, EntryContainer, TodoSectionContainer, HabitRecordContainer, HasText, HasMood, TimelineItem {

    /**
     * The data-class copy is shallow, so the clone and the original share the same moodAndFeels
     * object.
     */
    override fun clone(): Comment {
        return this.copy()
    }

    // The entity this comment belongs to, taken from the first parent reference that is set.
    val container: Item<Entity>?
        get() = note?.let { Item(NoteModel as EntityModel<Entity>, it) }
                ?: todoSection?.let { Item(TodoSectionModel as EntityModel<Entity>, it) }
                ?: entry?.let { Item(EntryModel as EntityModel<Entity>, it) }
                ?: habitRecord?.let { Item(HabitRecordModel as EntityModel<Entity>, it) }

}
