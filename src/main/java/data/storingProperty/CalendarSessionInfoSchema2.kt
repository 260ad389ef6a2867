/*
 * Describes a calendar session in two stored shapes: a plain one, and one that also carries an id,
 * an order and a relative scheduling date. Both data classes pass their ten shared values up to
 * the sealed parent. Code holding the parent type can therefore read the title, subtasks, time of
 * day, note, media, reminders, organizers, swatch, priority and timeline flag without knowing
 * which shape it has. Nothing here computes or checks values; the types just hold them.
 */
package data.storingProperty

import entity.CompletableItemInfo
import entity.HasId
import entity.HasOrder
import entity.Organizer
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.FormattedText
import entity.support.Item
import entity.support.Priority
import entity.support.dateScheduler.RelativeSchedulingDate
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Each property is open and overridden by constructor parameters in the subclasses, so reads
 * through the parent type resolve to the subclass's values. A new shared field has to be declared
 * here and passed up from both subclasses.
 */
sealed class CalendarSessionInfoSchema2 (
    open val customTitle: String?,
    open val subtasks: List<CompletableItemInfo>,
    open val timeOfDay: TimeOfDay,

    /** textNote */

    open val textNote: FormattedText,
    open val medias: List<String>,
    open val reminderTimes: List<TaskReminder>,

    open val organizers: List<Item<Organizer>>,
    open val swatch: Swatch?,

    open val priority: Priority,

    open val addToTimeline: Boolean
) {
    /**
     * As a data class, its equality, hash code and copy cover all ten constructor values, so two
     * sessions with identical content compare equal even without an id.
     */
    data class Base (
        override val customTitle: String?,
        override val subtasks: List<CompletableItemInfo>,
        override val timeOfDay: TimeOfDay,

        /** textNote */

        override val textNote: FormattedText,
        override val medias: List<String>,
        override val reminderTimes: List<TaskReminder>,

        override val organizers: List<Item<Organizer>>,
        override val swatch: Swatch?,

        override val priority: Priority,

        override val addToTimeline: Boolean,
    ) : CalendarSessionInfoSchema2(
        customTitle = customTitle,
        subtasks = subtasks,
        timeOfDay = timeOfDay,
        textNote = textNote,
        medias = medias,
        reminderTimes = reminderTimes,

        organizers = organizers,
        swatch = swatch,

        priority = priority,

        addToTimeline = addToTimeline
    )

    /**
     * Its id and order satisfy HasId and HasOrder. relativeSchedulingDate exists only on this
     * subclass, so callers must check for Derived before using it. Equality and copy include these
     * three extra values alongside the shared ten.
     */
    data class Derived(
        override val id: String,
        override val customTitle: String?,
        override val order: Double,

        override val subtasks: List<CompletableItemInfo>,
        override val timeOfDay: TimeOfDay,

        /** textNote */

        override val textNote: FormattedText,
        override val medias: List<String>,
        override val reminderTimes: List<TaskReminder>,

        override val organizers: List<Item<Organizer>>,
        override val swatch: Swatch?,

        val relativeSchedulingDate: RelativeSchedulingDate,

        override val priority: Priority,

        override val addToTimeline: Boolean,
    ): CalendarSessionInfoSchema2(
        customTitle = customTitle,
        subtasks = subtasks,
        timeOfDay = timeOfDay,
        textNote = textNote,
        medias = medias,
        reminderTimes = reminderTimes,

        organizers = organizers,
        swatch = swatch,

        priority = priority,

        addToTimeline = addToTimeline
    ), HasOrder, HasId
}
