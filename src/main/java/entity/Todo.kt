package entity

import entity.support.Item
import entity.support.TodoReminder
import entity.support.TodoSchedule
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.component.DateTimeDate
import support.LocalTime

data class Todo(
    override val id: String = "empty",
    override val metaData: EntityMetaData,
    override val title: String = "",
    override val organizers: List<Item<Organizer>> = listOf(),
    override val medias: MutableList<String> = mutableListOf(),
    override val visibility: Visibility = Visibility.NoRestriction,
    val isEnd: Boolean = false,
    val template: String? = null,
    val noteItem: String? = null,
    val note: String? = null,
    val todoSectionType: TodoSectionType = CheckToFinish,
    val schedule: TodoSchedule = TodoSchedule.OneTime(
        TodoSectionInterval(TodoIntervalType.NoSpecify),
        DateTimeDate(), null),
    val timeOfDayFrom: LocalTime? = null,
    val timeOfDayTo : LocalTime? = null,
    val textNote: String? = null,
    val todoReminders: List<TodoReminder> = listOf()
): Entity, Organizable, ContainMedia, HasVisibility, HasTitle {
    val isToWrite: Boolean
        get() = todoSectionType is ToWrite

    /**
     * Computed on every read rather than stored, so copy(schedule = ...) updates both dates
     * together.
     */
    val dateStart get() = schedule.dateStart

    val dateEnd get() = schedule.dateEnd

    val isOneTimeTodo: Boolean
        get() = schedule is TodoSchedule.OneTime
}
