package ui

import entity.DayBlockInfo
import entity.DayThemeInfo
import entity.Entity
import entity.Habit
import entity.Organizer
import entity.TaskReminder
import entity.support.Priority
import entity.support.UIItem
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.ui.UIRichContent
import entity.support.ui.UITimeOfDay
import kotlinx.serialization.json.JsonObject
import org.welvitra.diary.appcore.entity.support.Swatch
import support.LocalTime
import value.SchedulingSpan

/**
 * Every variant carries a span and its jsonData. Subclasses re-declare them as overrides, so the
 * value passed up is the one read back.
 */
sealed class UIScheduledItemInfo(open val span: SchedulingSpan, open val jsonData: String) {
    sealed class Planner(override val span: SchedulingSpan, override val jsonData: String) : UIScheduledItemInfo(span, jsonData) {
        data class PinnedItem(
            override val span: SchedulingSpan,
            val content: EntityOrNotFound<Entity>,
            val order: Double,
            val timeOfDay: UITimeOfDay,
            override val jsonData: String
        ) : Planner(span, jsonData)

        /**
         * actionsOnCompletion defaults to one CompleteSubtasks action. Passing an empty list gives
         * no completion actions at all.
         */
        data class CalendarSession(
            val title: String,
            val subTasks: List<UIScheduledItemSubtaskInfo>,
            val timeOfDay: UITimeOfDay,
            val note: UIRichContent,
            val reminderTimes: List<TaskReminder>,
            val organizers: List<UIItem.Valid<Organizer>>,
            val customSwatch: Swatch?,
            val priority: Priority,
            val addToTimeline: Boolean,
            override val span: SchedulingSpan,
            override val jsonData: String,
            val actionsOnCompletion: List<UICompletionAction> = listOf(UICompletionAction.CompleteSubtasks())
        ) : Planner(span, jsonData)

        /**
         * Span is always SchedulingSpan.oneDay() for every external calendar, because it is fixed
         * in the super call and is not a constructor parameter.
         */
        sealed class ExternalCalendar(open val title: String, open val priority: Priority,
                                      open val sync: Boolean, open val swatch: Swatch?,
                                      open val defaultBlock: DayBlockInfo?,
                                      open val calendarIsDeleted: Boolean, open val calendarIsPrimary: Boolean,
                                      open val calendarId: String,
                                      open val calendarAccessRole: ExternalCalendarAccessRole,
                                      open val importAsReminder: Boolean,
                                      override val jsonData: String) : Planner(SchedulingSpan.oneDay(), jsonData) {
            // Apple has no calendarIsPrimary parameter and passes false to the parent, so
            // calendarIsPrimary always reads false for Apple calendars.
            data class Apple(override val title: String, override val priority: Priority,
                             override val sync: Boolean, override val calendarId: String,
                             override val calendarAccessRole: ExternalCalendarAccessRole,
                             override val calendarIsDeleted: Boolean,
                             override val swatch: Swatch?,
                             override val defaultBlock: DayBlockInfo?, override val importAsReminder: Boolean,
                             override val jsonData: String) : ExternalCalendar(title, priority, sync, swatch, defaultBlock, calendarIsDeleted, false, calendarId, calendarAccessRole, importAsReminder, jsonData)

            // Google also keeps the calendar description and the raw API JSON, which the other
            // providers do not carry.
            data class Google(override val title: String, override val priority: Priority, override val sync: Boolean,
                              override val calendarId: String, override val calendarAccessRole: ExternalCalendarAccessRole,
                              override val calendarIsDeleted: Boolean, override val calendarIsPrimary: Boolean,
                              override val swatch: Swatch?, override val defaultBlock: DayBlockInfo?, override val importAsReminder: Boolean,
                              val calendarDescription: String, val calendarOriginalApiData: JsonObject,
                              override val jsonData: String) : ExternalCalendar(title, priority, sync, swatch, defaultBlock, calendarIsDeleted, calendarIsPrimary, calendarId, calendarAccessRole, importAsReminder, jsonData)

            // Outlook passes false for calendarIsPrimary just as Apple does; only Google takes it
            // from the caller.
            data class Outlook(override val title: String, override val priority: Priority,
                               override val sync: Boolean, override val calendarId: String,
                               override val calendarAccessRole: ExternalCalendarAccessRole,
                               override val calendarIsDeleted: Boolean, override val swatch: Swatch?,
                               override val defaultBlock: DayBlockInfo?, override val importAsReminder: Boolean,
                               override val jsonData: String) : ExternalCalendar(title, priority, sync, swatch, defaultBlock, calendarIsDeleted, false, calendarId, calendarAccessRole, importAsReminder, jsonData)
        }

        /**
         * Subclasses list their parameters in a different order from this constructor. Positional
         * calls must follow each subclass's own order, or values of the same type, such as span
         * and timeOfDay, can land in the wrong fields.
         */
        sealed class Reminder(
            override val span: SchedulingSpan,
            open val timeOfDay: UITimeOfDay,
            open val priority: Priority,
            open val order: Double,
            override val jsonData: String
        ) : Planner(span, jsonData) {
            data class HabitRecord(
                override val timeOfDay: UITimeOfDay,
                override val span: SchedulingSpan,
                override val priority: Priority,
                override val order: Double,
                val habit: EntityOrNotFound<Habit>,
                val slots: List<UIHabitSlot>,
                override val jsonData: String,
                val customTitle: String? = null
            ) : Reminder(span, timeOfDay, priority, order, jsonData)

            /**
             * Unless actionsOnCompletion is given, completing this reminder yields a single
             * CompleteSubtasks action, matching CalendarSession.
             */
            data class Regular(
                override val timeOfDay: UITimeOfDay,
                override val priority: Priority,
                override val span: SchedulingSpan,
                override val order: Double,
                val title: String,
                val subtasks: List<UIScheduledItemSubtaskInfo>,
                val note: UIRichContent,
                val reminderTimes: List<TaskReminder>,
                val organizers: List<UIItem.Valid<Organizer>>,
                val swatch: Swatch?,
                val completable: Boolean,
                override val jsonData: String,
                val actionsOnCompletion: List<UICompletionAction> = listOf(UICompletionAction.CompleteSubtasks())
            ) : Reminder(span, timeOfDay, priority, order, jsonData)
        }
    }
    /**
     * Trackers and day themes have no span parameter; both are fixed to SchedulingSpan.oneDay().
     */
    data class Tracker(val tracker: EntityOrNotFound<entity.Tracker>, val time: LocalTime, override val jsonData: String) : UIScheduledItemInfo(SchedulingSpan.oneDay(), jsonData)
    data class DayTheme(val theme: EntityOrNotFound<DayThemeInfo>, override val jsonData: String) : UIScheduledItemInfo(SchedulingSpan.oneDay(), jsonData)
}
