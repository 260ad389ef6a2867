package org.welvitra.diary.appcore.presentation.screen.todo.edit

import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.LocalTime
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

data class EditTodoParams(
        var title: String = "",
        var sectionType: TodoSectionType = CheckToFinish,
        var visibility: Visibility = Visibility.NoRestriction,
        var isEnd: Boolean = false,
        var timeOfDayFrom: LocalTime? = null,
        var timeOfDayTo: LocalTime? = null,
        var textNote: String = "",
        var uiTodoReminders: MutableList<UITodoReminder> = mutableListOf(),
        var type: TodoType = TodoType.OneTime,
        //schedule
        var dateStart: DateTimeDate = DateTimeDate(),
        var dateEnd: DateTimeDate? = null,
        var todoSectionInterval: TodoSectionInterval = TodoSectionInterval(TodoIntervalType.NoSpecify),
        //repeatable
        var repeat_repeatInterval: TodoRepeatInterval = TodoRepeatInterval.Days(1),
        var repeat_lastCycleOrdinal: Int = -1,
        var template: String? = null,
        var note: String? = null,
        var noteItem: String? = null,
        //detail items
        var place: String? = null,
        var progresses: List<String> = mutableListOf(),
        var activities: List<String> = mutableListOf(),
        var tags: List<String> = mutableListOf(),
        var categories: List<String> = mutableListOf(),
        var people: List<String> = mutableListOf()
) {

    fun getSchedule(): TodoSchedule {
        return when (type) {
            TodoType.OneTime -> TodoSchedule.OneTime(sectionInterval = todoSectionInterval, dateStart = dateStart, dateEnd = dateEnd)
            // Takes the interval and last cycle only from the repeat_ fields. If type is switched
            // to Repeatable without setting them, the schedule gets Days(1) and lastCycleOrdinal
            // -1.
            TodoType.Repeatable -> TodoSchedule.Repeatable(
                    repeatInterval = repeat_repeatInterval,
                    lastCycleOrdinal = repeat_lastCycleOrdinal,
                    sectionInterval = todoSectionInterval,
                    dateStart = dateStart,
                    dateEnd = dateEnd
            )
        }
    }

    /**
     * Place counts when it is non-null and the lists count when non-empty, so an empty place
     * string still counts as a detail item.
     */
    val hasDetailItems: Boolean
        get() = place != null || progresses.isNotEmpty() || activities.isNotEmpty() || tags.isNotEmpty() || categories.isNotEmpty() || people.isNotEmpty()

    /**
     * Place holds at most one value, so only the first item is kept and an empty list sets it to
     * null. The list kinds store a copy made by toMutableList, so later changes to items do not
     * reach these fields. Any other model is ignored.
     */
    fun setDetailItems(model: EntityModel<out DetailItem>, items: List<String>) {
        when (model) {
            PlaceModel -> place = items.firstOrNull()
            ProgressModel -> progresses = items.toMutableList()
            ActivityModel -> activities = items.toMutableList()
            TagModel -> tags = items.toMutableList()
            CategoryModel -> categories = items.toMutableList()
            PersonModel -> people = items.toMutableList()
            else -> {}
        }
    }

    /**
     * Mirrors setDetailItems. Place comes back as a list of zero or one element, the list kinds
     * return the stored list itself rather than a copy, and unknown models give an empty list.
     */
    fun getDetailItems(model: EntityModel<out DetailItem>): List<String> = when (model) {
        PlaceModel -> listOfNotNull(place)
        ProgressModel -> progresses
        ActivityModel -> activities
        TagModel -> tags
        CategoryModel -> categories
        PersonModel -> people
        else -> listOf()
    }

    companion object {

        fun fromTodo(todo: Todo): EditTodoParams {
            val screenParams = EditTodoParams()
            screenParams.title = todo.title
            screenParams.sectionType = todo.todoSectionType
            screenParams.visibility = todo.visibility
            screenParams.isEnd = todo.isEnd
            screenParams.timeOfDayFrom = todo.timeOfDayFrom
            screenParams.timeOfDayTo = todo.timeOfDayTo
            screenParams.textNote = todo.textNote ?: ""
            val before30Minutes = TodoReminder.before30Minutes()
            val before1Hour = TodoReminder.before1Hour()
            val before1Day = TodoReminder.before1Day()
            val uiTodoReminders = mutableListOf(
                    UITodoReminder(TodoReminder.OnTime, todo.todoReminders.contains(TodoReminder.OnTime)),
                    UITodoReminder(before30Minutes, todo.todoReminders.contains(before30Minutes)),
                    UITodoReminder(before1Hour, todo.todoReminders.contains(before1Hour)),
                    UITodoReminder(before1Day, todo.todoReminders.contains(before1Day))
            )
            val otherReminders = todo.todoReminders.filterNot { TodoReminder.defaults.contains(it) }
            if (otherReminders.isNotEmpty()) uiTodoReminders.addAll(otherReminders.map {
                UITodoReminder(it, true)
            })
            screenParams.uiTodoReminders = uiTodoReminders

            screenParams.type = todo.schedule.todoType
            screenParams.dateStart = todo.dateStart
            screenParams.dateEnd = todo.dateEnd
            screenParams.todoSectionInterval = todo.schedule.sectionInterval
            val schedule = todo.schedule
            if (schedule is TodoSchedule.Repeatable) {
                screenParams.repeat_repeatInterval = schedule.repeatInterval
                screenParams.repeat_lastCycleOrdinal = schedule.lastCycleOrdinal
            }
            screenParams.template = todo.template
            screenParams.note = todo.note
            screenParams.noteItem = todo.noteItem
            //detail items
            screenParams.place = todo.place
            // These lists are assigned by reference, unlike the copies made in setDetailItems.
            screenParams.progresses = todo.progresses
            screenParams.activities = todo.activities
            screenParams.tags = todo.tags
            screenParams.categories = todo.categories
            screenParams.people = todo.people

            return screenParams
        }
    }
}
