/*
 * Models the actions a command center can trigger: a text search, a day planner for a date,
 * statistics over a range, or opening one entity. Each ViewEntity subclass takes an id string, or
 * for Organizer a ready Item, and hands a typed Item plus its title to the base, so callers can
 * read entity and title the same way for every kind. The companion builds Statistics over bounded
 * calendar week or month ranges, starting from DateTimeWeek(weekStart) or DateTimeMonth(), and the
 * last-period helpers shift those back by one. updateTitle returns a copy of any ViewEntity with a
 * new title.
 */
package business.data.commandCenter

import component.DateTimeWeek
import entity.Entity
import entity.support.CalendarRange
import entity.support.Item
import entity.support.StatisticsRange
import entity.support.WeekDay
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

/**
 * Branches on every ViewEntity subclass, so the when is exhaustive with no else, and a new
 * subclass will not compile until it gets a branch here. Each copy reruns the primary constructor,
 * so the base entity is rebuilt from the same id while all other fields carry over unchanged.
 */
fun CommandCenterAction.ViewEntity.updateTitle(newTitle: String): CommandCenterAction.ViewEntity {
    return when (this) {
        is CommandCenterAction.ViewEntity.CalendarSession -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Entry -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Goal -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Habit -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Note -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Organizer -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Task -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Template -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.Tracker -> this.copy(title = newTitle)
        is CommandCenterAction.ViewEntity.CollectionItem -> this.copy(title = newTitle)
    }
}

sealed class CommandCenterAction {
    data class Search(val text: String) : CommandCenterAction()
    data class DayPlanner(val date: DateTimeDate) : CommandCenterAction()

    data class Statistics(val range: StatisticsRange) : CommandCenterAction()
    companion object {
        /**
         * Wraps a week in a bounded calendar range; monthStatistics below does the same for a
         * month.
         */
        fun weekStatistics(week: DateTimeWeek) = Statistics(StatisticsRange.Bounded.Calendar(
            CalendarRange.Week(week)
        ))
        fun monthStatistics(month: DateTimeMonth) = Statistics(StatisticsRange.Bounded.Calendar(
            CalendarRange.Month(month)
        ))

        fun thisWeek(weekStart: WeekDay) = weekStatistics(DateTimeWeek(weekStart))
        fun thisMonth() = monthStatistics(DateTimeMonth())
        /**
         * Moves one week back from the week built from weekStart; lastMonth moves one month back
         * the same way with plusMonth(-1).
         */
        fun lastWeek(weekStart: WeekDay) = weekStatistics(DateTimeWeek(weekStart).plusWeek(-1))
        fun lastMonth() = monthStatistics(DateTimeMonth().plusMonth(-1))
    }

    /**
     * Each subclass computes entity from its id and model in the super call, and entity is not a
     * data class property. So equals, hashCode and copy compare and copy only the subclass fields,
     * and entity follows from them.
     */
    sealed class ViewEntity(val entity: Item<out Entity>, open val title: String) : CommandCenterAction() {
        data class Note(val note: String, override val title: String, val type: NoteType): ViewEntity(
            note.toItem(NoteModel), title)
        data class Task(val task: String, override val title: String): ViewEntity(
            task.toItem(TaskModel), title)
        data class Goal(val goal: String, override val title: String): ViewEntity(
            goal.toItem(GoalModel), title)
        data class Habit(val habit: String, override val title: String): ViewEntity(
            habit.toItem(HabitModel), title)
        data class CalendarSession(val calendarSession: String, override val title: String, val date: DateTimeDate?): ViewEntity(
            calendarSession.toItem(ScheduledItemModel), title)
        data class CollectionItem(val collectionItem: String, override val title: String, val collection: String): ViewEntity(
            collectionItem.toItem(EmbeddingModel), title
        )
        data class Entry(val entry: String, override val title: String): ViewEntity(
            entry.toItem(TimelineRecordModel), title
        )
        data class Tracker(val tracker: String, override val title: String): ViewEntity(
            tracker.toItem(TrackerModel), title
        )
        data class Template(val template: String, override val title: String): ViewEntity(
            template.toItem(TemplateModel), title
        )
        /**
         * Unlike the other subclasses, this takes an already built Item instead of an id string
         * and passes it to the base unchanged.
         */
        data class Organizer(val organizer: Item<out entity.Organizer>, override val title: String): ViewEntity(
            organizer, title
        )
    }
}
