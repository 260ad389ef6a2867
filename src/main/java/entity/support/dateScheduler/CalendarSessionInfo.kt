/*
 * Models the editable fields of a calendar session as a sealed hierarchy: a one-off Draft with an
 * id and a comment, and Repeat variants that add an ordering value, where Derived also carries an
 * id and a relative scheduling date. The companion builds a Draft either from a task, filling in
 * defaults, or by copying an existing planner calendar session. Both factories take a fresh id
 * from IdGenerator, so each call yields a distinct Draft even from the same source. The shared
 * fields sit in the sealed base, so callers can read title, timing, reminders and the rest without
 * knowing the variant.
 */
package entity.support.dateScheduler

import entity.HasId
import entity.HasOrder
import entity.Organizer
import entity.ScheduledItem
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item
import entity.support.Priority
import entity.support.RichContent
import entity.support.ScheduledItemSubtaskInfo
import entity.support.toInfo
import entity.support.ui.UIEmbedding
import entity.support.ui.UITask
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.repository.IdGenerator
import value.SchedulingSpan

@Deprecated(message = "Use ScheduledDateItemInfo instead, except for Draft")
sealed class CalendarSessionInfo(
    open val title: String,
    open val subtasks: List<ScheduledItemSubtaskInfo>,

    open val timeOfDay: TimeOfDay,
    open val note: RichContent,

    open val reminderTimes: List<TaskReminder>,
    open val organizers: List<Item<Organizer>>,
    open val swatch: Swatch?,
    open val priority: Priority,
    open val addToTimeline: Boolean,
    open val span: SchedulingSpan
) {
    companion object {
        /**
         * Subtasks start empty, time of day falls back to all-day when the task has none, and the
         * draft gets one on-time reminder, MEDIUM priority, no timeline entry and an UntilDone
         * span. The note is the content of the first quick access that is a default private text
         * note; other kinds are skipped and RichContent.empty() is used when none match.
         * task.quickAccesses must be non-null, or the !! assertion throws.
         */
        fun draftFromTask(task: UITask): Draft {
            val entity = task.entity
            return Draft(
                IdGenerator.newId(),
                entity.title,
                emptyList(),
                entity.defaultTimeOfDay ?: TimeOfDay.allDay(),
                // First private text note that carries content
                task.quickAccesses!!.firstNotNullOfOrNull { access ->
                    if (access is UIEmbedding.QuickAccess.PrivateNote.Text.Default) access.entity.content else null
                } ?: RichContent.empty(),
                listOf(TaskReminder.onTime()),
                entity.organizers,
                entity.swatch,
                Priority.MEDIUM,
                false,
                SchedulingSpan.UntilDone,
                entity.comment
            )
        }

        /**
         * Copies every field of the session and converts subtasks with toInfo. A missing custom
         * title becomes an empty string, and the draft gets a new id instead of the session's.
         */
        fun draftFromCalendarSession(session: ScheduledItem.Planner.CalendarSession): Draft {
            return Draft(
                IdGenerator.newId(),
                session.customTitle ?: "",
                session.subtasks.map { it.toInfo() },
                session.timeOfDay,
                session.note,
                session.reminderTimes,
                session.organizers,
                session.swatch,
                session.priority,
                session.addToTimeline,
                session.span,
                session.comment
            )
        }
    }

    /**
     * Draft is the only variant with a comment. Both factories pass arguments by position, so the
     * parameter order here matters: note and comment are both RichContent, and swapping them would
     * still compile.
     */
    data class Draft(
        override val id: String,
        override val title: String,
        override val subtasks: List<ScheduledItemSubtaskInfo>,

        override val timeOfDay: TimeOfDay,
        override val note: RichContent,

        override val reminderTimes: List<TaskReminder>,
        override val organizers: List<Item<Organizer>>,
        override val swatch: Swatch?,
        override val priority: Priority,
        override val addToTimeline: Boolean,
        override val span: SchedulingSpan,
        val comment: RichContent
    ): CalendarSessionInfo(title, subtasks, timeOfDay, note, reminderTimes, organizers, swatch, priority, addToTimeline, span), HasId

    /**
     * Adds order through HasOrder and passes it to the base class alongside the shared fields.
     */
    sealed class Repeat(
        override val title: String,
        override val subtasks: List<ScheduledItemSubtaskInfo>,
        override val timeOfDay: TimeOfDay,
        override val note: RichContent,

        override val reminderTimes: List<TaskReminder>,
        override val organizers: List<Item<Organizer>>,
        override val swatch: Swatch?,
        override val priority: Priority,
        override val addToTimeline: Boolean,
        override val order: Double,
        override val span: SchedulingSpan
    ) : CalendarSessionInfo(title, subtasks, timeOfDay, note, reminderTimes, organizers, swatch, priority, addToTimeline, span), HasOrder {
        /**
         * Has no id. Order is its second parameter, but it is passed to Repeat in Repeat's own
         * position, next to span.
         */
        data class Base(
            override val title: String,
            override val order: Double,
            override val subtasks: List<ScheduledItemSubtaskInfo>,
            override val timeOfDay: TimeOfDay,
            override val note: RichContent,

            override val reminderTimes: List<TaskReminder>,
            override val organizers: List<Item<Organizer>>,
            override val swatch: Swatch?,
            override val priority: Priority,
            override val addToTimeline: Boolean,
            override val span: SchedulingSpan
        ): Repeat(title, subtasks, timeOfDay, note, reminderTimes, organizers, swatch, priority, addToTimeline, order, span)

        /**
         * Adds an id through HasId and keeps relativeSchedulingDate, a field that only this
         * variant has.
         */
        data class Derived(
            override val id: String,
            override val title: String,
            override val order: Double,
            override val subtasks: List<ScheduledItemSubtaskInfo>,
            override val timeOfDay: TimeOfDay,
            override val note: RichContent,

            override val reminderTimes: List<TaskReminder>,
            override val organizers: List<Item<Organizer>>,
            override val swatch: Swatch?,
            val relativeSchedulingDate: RelativeSchedulingDate,
            override val priority: Priority,
            override val addToTimeline: Boolean,
            override val span: SchedulingSpan
        ): Repeat(title, subtasks, timeOfDay, note, reminderTimes, organizers, swatch, priority, addToTimeline, order, span), HasId
    }
}
