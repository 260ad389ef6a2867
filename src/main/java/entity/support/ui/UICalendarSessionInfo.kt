/*
 * Holds the screen-side fields of a calendar session as one sealed hierarchy, so a `when` over it
 * can cover every case without an else branch. Repeat groups two variants, Base and Derived, while
 * Draft sits directly under the root. Each concrete class redeclares every shared field in its own
 * constructor and passes them all up unchanged, so code can read the common fields from the root
 * type and check the subtype only for the extras.
 */
package entity.support.ui

import entity.HasId
import entity.HasOrder
import entity.Organizer
import entity.TaskReminder
import entity.support.Priority
import entity.support.UIItem
import entity.ui.UIRelativeSchedulingDate
import org.welvitra.diary.appcore.entity.support.Swatch
import ui.UIScheduledItemSubtaskInfo
import value.SchedulingSpan

/**
 * The shared fields are open so the data subclasses can redeclare them as constructor properties.
 * Generated equals, hashCode and copy use only a data class's own constructor properties, so
 * without these overrides two sessions that differ only in title would compare equal.
 */
sealed class UICalendarSessionInfo(
        open val title: String,
        open val subTasks: List<UIScheduledItemSubtaskInfo>,
        open val timeOfDay: UITimeOfDay,
        open val note: UIRichContent,
        open val reminderTimes: List<TaskReminder>,
        open val organizers: List<UIItem.Valid<Organizer>>,
        open val customSwatch: Swatch?,
        open val priority: Priority,
        open val addToTimeline: Boolean,

        open val span: SchedulingSpan,
        open val data: String //data for specific logic
) {
    /**
     * Repeat is not itself a data class and adds no fields. It only marks Base and Derived as one
     * group that can be matched apart from Draft.
     */
    sealed class Repeat(
            override val title: String,
            override val subTasks: List<UIScheduledItemSubtaskInfo>,
            override val timeOfDay: UITimeOfDay,
            override val note: UIRichContent,
            override val reminderTimes: List<TaskReminder>,
            override val organizers: List<UIItem.Valid<Organizer>>,
            override val customSwatch: Swatch?,
            override val priority: Priority,
            override val addToTimeline: Boolean,

            override val span: SchedulingSpan,
            override val data: String
    ) : UICalendarSessionInfo(title, subTasks, timeOfDay, note, reminderTimes, organizers, customSwatch, priority, addToTimeline, span, data) {

        /**
         * Base carries only the shared fields, with no id or order.
         */
        data class Base(
                override val title: String,
                override val subTasks: List<UIScheduledItemSubtaskInfo>,
                override val timeOfDay: UITimeOfDay,
                override val note: UIRichContent,
                override val reminderTimes: List<TaskReminder>,
                override val organizers: List<UIItem.Valid<Organizer>>,
                override val customSwatch: Swatch?,
                override val priority: Priority,
                override val addToTimeline: Boolean,
                override val span: SchedulingSpan,
                override val data: String
        ): Repeat(title, subTasks, timeOfDay, note, reminderTimes, organizers, customSwatch, priority, addToTimeline, span, data)

        /**
         * Derived adds an id, an order and a relative scheduling date. Its constructor places id
         * and order between the shared fields, so positional arguments must follow this list, not
         * the parent's. The relative date is not on the parent type, so callers must match Derived
         * to read it.
         */
        data class Derived(
                override val id: String,
                override val title: String,
                override val order: Double,
                override val subTasks: List<UIScheduledItemSubtaskInfo>,
                override val timeOfDay: UITimeOfDay,
                override val note: UIRichContent,
                override val reminderTimes: List<TaskReminder>,
                override val organizers: List<UIItem.Valid<Organizer>>,
                override val customSwatch: Swatch?,
                val relativeSchedulingDate: UIRelativeSchedulingDate,
                override val priority: Priority,
                override val addToTimeline: Boolean,
                override val span: SchedulingSpan,
                override val data: String
        ): Repeat(title, subTasks, timeOfDay, note, reminderTimes, organizers, customSwatch, priority, addToTimeline, span, data), HasOrder, HasId
    }

    /**
     * Draft is not a Repeat. It adds an id and a comment that is kept separate from note.
     */
    data class Draft(
            override val id: String,
            override val title: String,
            override val subTasks: List<UIScheduledItemSubtaskInfo>,
            override val timeOfDay: UITimeOfDay,
            override val note: UIRichContent,
            override val reminderTimes: List<TaskReminder>,
            override val organizers: List<UIItem.Valid<Organizer>>,
            override val customSwatch: Swatch?,
            override val priority: Priority,
            override val addToTimeline: Boolean,
            val comment: UIRichContent,

            override val span: SchedulingSpan,
            override val data: String
    ) : UICalendarSessionInfo(title, subTasks, timeOfDay, note, reminderTimes, organizers, customSwatch, priority, addToTimeline, span, data), HasId
}
