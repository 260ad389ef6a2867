package org.welvitra.diary.appcore.presentation.screen.editTodo

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TodoIntervalType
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

data class EditTodoParams(
    var title: String = "",
    var sectionType: TodoSectionType = CheckToFinish,
    var visibility: Visibility = Visibility.NoRestriction,
    var isEnd: Boolean = false,

    var timeOfDayFrom: LocalTime? = null,
    var timeOfDayTo: LocalTime? = null,
    var textNote: String = "",
    var uiTodoReminders: List<UITodoReminder> = mutableListOf(),

    var type: TodoType = TodoType.OneTime,
    var dateStart: DateTimeDate = DateTimeDate(),
    var dateEnd: DateTimeDate? = null,
    var todoSectionInterval: TodoSectionInterval = TodoSectionInterval(TodoIntervalType.NoSpecify),

    //repeat only
    var repeat_repeatInterval: TodoRepeatInterval = TodoRepeatInterval.Days(1),
    var repeat_lastCycleOrdinal: Int = -1,

    var template: String? = null,
    var note: String? = null,
    var noteItem: String? = null,
    var place: String? = null,
    var progresses: List<String> = mutableListOf(),
    var activities: List<String> = mutableListOf(),
    var tags: List<String> = mutableListOf(),
    var categories: List<String> = mutableListOf(),
    var people: List<String> = mutableListOf()
) {

    /**
     * A null place yields an empty list and a set place yields a one-element list. Any model not
     * matched here also yields an empty list. The other cases return the stored list itself.
     */
    fun getDetailItems(model: EntityModel<out DetailItem>): List<String> {
        return when (model) {
            PlaceModel -> listOfNotNull(place)
            ProgressModel -> progresses
            ActivityModel -> activities
            TagModel -> tags
            CategoryModel -> categories
            PersonModel -> people
            else -> emptyList()
        }
    }

    fun setDetailItems(model: EntityModel<out DetailItem>, items: List<String>) {
        when (model) {
            // Only the first item is kept, so ["A", "B"] stores "A", and an empty list clears
            // place to null.
            PlaceModel -> place = items.firstOrNull()
            // toMutableList stores a new list, so later changes to the caller's list do not show
            // up here.
            ProgressModel -> progresses = items.toMutableList()
            ActivityModel -> activities = items.toMutableList()
            TagModel -> tags = items.toMutableList()
            CategoryModel -> categories = items.toMutableList()
            PersonModel -> people = items.toMutableList()
            else -> {}
        }
    }

    /**
     * True when any of the six detail fields is set; template, note and noteItem are not counted.
     */
    val hasDetailItems: Boolean
        get() {
            return place != null ||
                progresses.isNotEmpty() ||
                activities.isNotEmpty() ||
                tags.isNotEmpty() ||
                categories.isNotEmpty() ||
                people.isNotEmpty()
        }

    fun getSchedule(): TodoSchedule {
        return when (type) {
            TodoType.OneTime -> TodoSchedule.OneTime(todoSectionInterval, dateStart, dateEnd)
            TodoType.Repeatable -> TodoSchedule.Repeatable(repeat_repeatInterval, repeat_lastCycleOrdinal, todoSectionInterval, dateStart, dateEnd)
        }
    }

    companion object {
        fun fromTodo(todo: Todo): EditTodoParams {
            return EditTodoParams().apply {
                title = todo.title
                sectionType = todo.todoSectionType
                visibility = todo.visibility
                isEnd = todo.isEnd

                timeOfDayFrom = todo.timeOfDayFrom
                timeOfDayTo = todo.timeOfDayTo
                // A null text note becomes an empty string, so the field is never null.
                textNote = todo.textNote ?: ""
                uiTodoReminders = mutableListOf(
                    UITodoReminder(TodoReminder.OnTime, todo.todoReminders.contains(TodoReminder.OnTime)),
                    TodoReminder.before30Minutes().let { UITodoReminder(it, todo.todoReminders.contains(it)) },
                    TodoReminder.before1Hour().let { UITodoReminder(it, todo.todoReminders.contains(it)) },
                    TodoReminder.before1Day().let { UITodoReminder(it, todo.todoReminders.contains(it)) }
                ).apply { addAll(todo.todoReminders.filter { !TodoReminder.defaults.contains(it) }.map { UITodoReminder(it, true) }) }

                type = todo.schedule.todoType
                dateStart = todo.getDateStart()
                dateEnd = todo.schedule.dateEnd
                todoSectionInterval = todo.schedule.sectionInterval
                (todo.schedule as? TodoSchedule.Repeatable)?.let {
                    repeat_repeatInterval = it.repeatInterval
                    repeat_lastCycleOrdinal = it.lastCycleOrdinal
                }

                template = todo.template
                note = todo.note
                noteItem = todo.noteItem
                place = todo.place
                progresses = todo.progresses
                activities = todo.activities
                tags = todo.tags
                categories = todo.categories
                people = todo.people
            }
        }
    }
}
