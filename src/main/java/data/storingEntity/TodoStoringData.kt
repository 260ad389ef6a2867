package data.storingEntity

import entity.Entity
import entity.EntityStoringData
import entity.Organizer
import entity.Todo
import entity.support.Item
import entity.support.TodoReminder
import entity.support.TodoSchedule

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.support.Visibility

import support.LocalTime

/**
 * Only template, noteItem and textNote default to null; note and both time-of-day bounds are
 * nullable but must be passed.
 */
data class TodoStoringData(override val id: String, override val metaData: StoringEntityMetaData, override val title: String,
                           val labels: List<Item<Organizer>>, val places: List<String>, val medias: List<Item<Entity>>, val visibility: Visibility,
                           val isEnd: Boolean, val template: String? = null, val noteItem: String? = null,
                           val note: String?, val todoSectionType: TodoSectionType, val schedule: TodoSchedule,
                           val timeOfDayFrom: LocalTime?, val timeOfDayTo: LocalTime?, val textNote: String? = null,
                           val todoReminders: List<TodoReminder>): EntityStoringData<Todo> {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    override val model: EntityModel<Todo>
        get() = TodoModel

    /**
     * Replaces only metaData; copy is shallow, so the lists are shared with the new instance.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): TodoStoringData {
        return copy(metaData = metaData)
    }
}
