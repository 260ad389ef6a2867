package org.welvitra.diary.core.presentation.screen.editTodo

import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.entity.support.TodoSectionType
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.appcore.entity.todo.TodoReminder
import org.welvitra.diary.appcore.entity.todo.TodoRepeatInterval
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.appcore.entity.todo.TodoType
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.LocalTime
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.toItem

data class EditTodoParams (

        var title: String = "",
        var sectionType: TodoSectionType = CheckToFinish,
        var visibility: Visibility = Visibility.NoRestriction,
        var isEnd: Boolean = false,
        var timeOfDayFrom: LocalTime? = null,
        var timeOfDayTo: LocalTime? = null,
        var textNote: String = "",
        var uiTodoReminders: List<UITodoReminder> = arrayListOf(),
        var type: TodoType = TodoType.OneTime,
        var dateStart: DateTimeDate = DateTimeDate(),
        var dateEnd: DateTimeDate? = null,
        var todoSectionInterval: TodoSectionInterval = TodoSectionInterval(TodoIntervalType.NoSpecify),
        var repeat_repeatInterval: TodoRepeatInterval = TodoRepeatInterval.Days(1),
        var repeat_lastCycleOrdinal: Int = -1,
        var template: String? = null,
        var note: String? = null,
        var noteItem: String? = null,
        var detailItems: MutableSet<Item<DetailItem>> = mutableSetOf(),
        var place: String? = null
)  {

    fun getHasDetailItems() = detailItems.isNotEmpty()

    /**
     * Both branches share the section interval and the start and end dates. A OneTime schedule
     * drops the repeat interval and last cycle ordinal, so they are kept only while type is
     * Repeatable.
     */
    fun getSchedule(): TodoSchedule {
        return when (type) {
            TodoType.OneTime -> {
                TodoSchedule.OneTime(todoSectionInterval, dateStart, dateEnd)
            }
            TodoType.Repeatable -> {
                TodoSchedule.Repeatable(repeat_repeatInterval, repeat_lastCycleOrdinal, todoSectionInterval, dateStart, dateEnd)
            }
        }
    }

    /**
     * Additions are applied before removals, so a label in both lists ends up removed. Because
     * detailItems is a set, adding a label already present changes nothing. Removal matches by the
     * equality of the converted Item.
     */
    fun editLabels(toAdd: List<DetailItem>, toRemove: List<DetailItem>) {
        detailItems.addAll(toAdd.map { it.toItem() })
        detailItems.removeAll(toRemove.map { it.toItem() })
    }

    companion object {
        fun fromTodo(todo: Todo): EditTodoParams {
            val params = EditTodoParams()
            with(params) {
                title = todo.title
                sectionType = todo.todoSectionType
                visibility = todo.visibility
                isEnd = todo.isEnd
                timeOfDayFrom = todo.timeOfDayFrom
                timeOfDayTo = todo.timeOfDayTo
                textNote = todo.textNote ?: ""
                // The default reminders always appear, followed by the todo's custom ones
                uiTodoReminders = listOf(
                        UITodoReminder(TodoReminder.OnTime, todo.todoReminders.contains(TodoReminder.OnTime)),
                        UITodoReminder(TodoReminder.before30Minutes(), todo.todoReminders.contains(TodoReminder.before30Minutes())),
                        UITodoReminder(TodoReminder.before1Hour(), todo.todoReminders.contains(TodoReminder.before1Hour())),
                        UITodoReminder(TodoReminder.before1Day(), todo.todoReminders.contains(TodoReminder.before1Day()))
                ) + todo.todoReminders
                        .filter { it !in TodoReminder.defaults }
                        .map { UITodoReminder(it, true) }
                type = todo.schedule.todoType
                dateStart = todo.getDateStart()
                dateEnd = todo.schedule.dateEnd
                // When the schedule is not Repeatable, the repeat fields keep their defaults of
                // every 1 day and ordinal -1, so switching the type later starts from those
                // values.
                todoSectionInterval = todo.schedule.sectionInterval
                (todo.schedule as? TodoSchedule.Repeatable)?.let {
                    repeat_repeatInterval = it.repeatInterval
                    repeat_lastCycleOrdinal = it.lastCycleOrdinal
                }
                template = todo.template
                note = todo.note
                noteItem = todo.noteItem
                // Only detail items of these six model types are copied. Turning the combined list
                // into a mutable set drops duplicates, and editLabels later changes this set in
                // place.
                detailItems = (todo.detailItemsOfType(PlaceModel) +
                        todo.detailItemsOfType(ProgressModel) +
                        todo.detailItemsOfType(ActivityModel) +
                        todo.detailItemsOfType(TagModel) +
                        todo.detailItemsOfType(CategoryModel) +
                        todo.detailItemsOfType(PersonModel)
                        ).toMutableSet()
                place = todo.place
            }
            return params
        }
    }
}
