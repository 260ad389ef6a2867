/*
 * Models each row a list widget can show as a sealed hierarchy, so a `when` over WidgetItem
 * without an else branch must name every row kind. Rows that wrap an entity build their tap action
 * on each read by passing that entity to RemoteAction.viewEntity. Habit rows also expose values
 * derived from the wrapped habit. The Planner subtypes share one abstract item property, so
 * planner rows can be handled together.
 */
package org.welvitra.diary.core.remoteAction

import entity.support.ui.UINote
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import org.welvitra.diary.appcore.entity.habit.SlotStateWithIndex
import org.welvitra.diary.appcore.entity.habit.UITodayHabit
import org.welvitra.diary.appcore.entity.support.Color

/**
 * One row of a list widget. Rows that show an item open that item when tapped; the planner rows
 * take their tap action from [WidgetItem.Planner.onTapAction].
 */
sealed class WidgetItem {

    /**
     * The tap action is nullable here and in Setup, so these rows may not respond to taps.
     */
    data class Title(val title: String, val onTapAction: RemoteAction?) : WidgetItem()

    data class GroupTitle(val title: String) : WidgetItem()

    /**
     * id keeps rows with the same text apart.
     */
    data class Information(val text: String, val id: String) : WidgetItem()

    /**
     * A data object has one instance, so every Divider is equal to every other.
     */
    data object Divider : WidgetItem()

    data class Space(val id: String) : WidgetItem()

    data class Setup(val backgroundColor: Color?, val onTapAction: RemoteAction?) : WidgetItem()

    /**
     * compact shows fewer lines of the note.
     */
    data class Note(val note: UINote, val compact: Boolean) : WidgetItem()

    data class Task(val task: UITask) : WidgetItem() {
        /**
         * A getter rather than a stored property, so it is rebuilt on each read and plays no part
         * in equals or hashCode.
         */
        val onTapAction: RemoteAction get() = RemoteAction.viewEntity(task.entity)
    }

    data class Tracker(val tracker: entity.Tracker) : WidgetItem() {
        val onTapAction: RemoteAction get() = RemoteAction.viewEntity(tracker)
    }

    data class CalendarSession(val scheduledDateItem: UIScheduledDateItem.CalendarSession) : WidgetItem() {
        val onTapAction: RemoteAction get() = RemoteAction.viewEntity(scheduledDateItem.entity)
    }

    data class Habit(val habit: UITodayHabit) : WidgetItem() {
        val percentage get() = habit.percentage
        val daysCount: Int get() = habit.daysFromStart
        /**
         * Pairs each slot state with its position, so slots [A, B] become [(A, 0), (B, 1)]; the
         * list is rebuilt on each read.
         */
        val slots: List<SlotStateWithIndex> get() = habit.slots.mapIndexed { index, state -> SlotStateWithIndex(state, index) }
        val onTapAction: RemoteAction get() = RemoteAction.viewEntity(habit.habit.entity)
    }

    sealed class Planner : WidgetItem() {
        abstract val item: UIScheduledItem.Planner

        data class PinnedItem(override val item: UIScheduledItem.Planner.PinnedItem) : Planner()

        data class CalendarSession(override val item: UIScheduledItem.Planner.CalendarSession) : Planner()

        sealed class Reminder : Planner() {
            data class Regular(override val item: UIScheduledItem.Planner.Reminder.Regular) : Reminder()

            /**
             * A habit reminder wraps the HabitRecord form of the planner reminder item.
             */
            data class Habit(override val item: UIScheduledItem.Planner.Reminder.HabitRecord) : Reminder()
        }
    }

    /**
     * An empty companion gives extensions a WidgetItem.Companion receiver to be declared on.
     */
    companion object
}
