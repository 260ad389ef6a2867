package org.welvitra.diary.core.widget

import data.Percentage
import entity.support.titleOrNotFound
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.habit.SlotStateWithIndex
import org.welvitra.diary.appcore.entity.habit.UITodayHabit
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.daysCountTo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.support.UIActivity
import org.welvitra.diary.core.entity.support.UIProgress
import org.welvitra.diary.core.entity.support.UITodoSection
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.simpleDescription
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.widget.WidgetAction.Launch

/**
 * itemType picks the row layout through the TYPE_ constants. itemId, backgroundColor and
 * onTapAction are open so subclasses can redeclare them as their own constructor properties, which
 * also puts them into data-class equality and copy.
 */
sealed class WidgetItem(
    val itemType: Long,
    open val itemId: String?,
    open val backgroundColor: Color?,
    open val onTapAction: WidgetAction?
) {

    companion object {
        const val WIDGET_ITEM_TYPES_COUNT = 16
        const val TYPE_GROUP_TITLE = 0L
        const val TYPE_TODO = 1L
        const val TYPE_ERROR = 2L
        const val TYPE_EMPTY_TODAY = 3L
        const val TYPE_NOTE_TITLE = 4L
        const val TYPE_NOTE_TEXT = 5L
        const val TYPE_NOTE_ITEM = 6L
        const val TYPE_NOTE_ITEM_BOTTOM = 7L
        const val TYPE_DETAIL_ITEM_TITLE = 8L
        const val TYPE_HABIT = 10L
        const val TYPE_SETUP = 11L
        const val TYPE_TITLE = 12L
        const val TYPE_TEXT = 13L
        const val TYPE_PROGRESS = 14L
        const val TYPE_ACTIVITY = 15L
        const val TYPE_DIVIDER = 16L
        const val TYPE_SPACE = 17L
    }

    /**
     * The id is built from the title, so a title "Today" gives "GroupTitle Today". The background
     * is null.
     */
    data class GroupTitle(
            val title: String,
            override val onTapAction: WidgetAction?
    ): WidgetItem(TYPE_GROUP_TITLE, "GroupTitle $title", null, onTapAction)

    data class Title(
            val title: String,
            override val itemId: String,
            override val onTapAction: WidgetAction?,
            override val backgroundColor: Color? = null
    ): WidgetItem(TYPE_TITLE, itemId, backgroundColor, onTapAction)

    data class Text(
            val text: String,
            override val itemId: String,
            override val onTapAction: WidgetAction?,
            override val backgroundColor: Color? = null
    ): WidgetItem(TYPE_TEXT, itemId, backgroundColor, onTapAction)

    data class Todo(val uiTodoSection: UITodoSection): WidgetItem(
            TYPE_TODO,
            "todo: ${uiTodoSection.entity.id}",
            null,
            Launch.OpenTodo(uiTodoSection.todo.id)
    ) {
        val title: String = todo.title
        val state: TodoSectionState = todoSection.state
        val todo get() = uiTodoSection.todo
        val todoSection: TodoSection get() = uiTodoSection.entity
        val caption: String = simpleDescription(uiTodoSection)
    }

    /**
     * A singleton with a fixed id, no color and no tap action.
     */
    object Error: WidgetItem(TYPE_ERROR, "error", null, null)

    object EmptyToday: WidgetItem(TYPE_EMPTY_TODAY, "emptyToday", null, null)

    /**
     * NoteTitle and NoteText wrap the same note under different type codes and id prefixes, so
     * both rows can sit in one list with distinct ids. Tapping either one opens the note.
     */
    class NoteTitle(
            val note: Note,
            override val backgroundColor: Color?
    ): WidgetItem(
            TYPE_NOTE_TITLE,
            "noteTitle: ${note.id}",
            backgroundColor,
            Launch.OpenNote(note.id)
    )

    class NoteText(
            val note: Note,
            override val backgroundColor: Color?
    ): WidgetItem(
            TYPE_NOTE_TEXT,
            "noteText: ${note.id}",
            backgroundColor,
            Launch.OpenNote(note.id)
    )

    /**
     * The id uses noteItemId rather than the note id. index is kept for the caller and is not read
     * here.
     */
    class NoteItem(
            val note: Note,
            val title: String,
            val noteItemId: String,
            override val onTapAction: WidgetAction?,
            override val backgroundColor: Color?,
            val index: Int,
    ): WidgetItem(
            TYPE_NOTE_ITEM,
            "noteItem: $noteItemId",
            backgroundColor,
            onTapAction
    )

    class NoteItemBottom(
            val note: Note,
            val title: String,
            val noteItemId: String,
            override val onTapAction: WidgetAction?,
            override val backgroundColor: Color?,
    ): WidgetItem(
            TYPE_NOTE_ITEM_BOTTOM,
            "noteItem: $noteItemId",
            backgroundColor,
            onTapAction
    )

    class DetailItemTitle(val detailItem: DetailItem): WidgetItem(
            TYPE_DETAIL_ITEM_TITLE,
            "detailItemTitle: ${detailItem.id}",
            null,
            Launch.OpenDetailItem(detailItem.toItem())
    )

    /**
     * itemId and the displayed numbers come from the caller. The tap action opens the wrapped
     * habit by its entity id.
     */
    class Habit(
            val title: String,
            val habit: UITodayHabit,
            val percentage: Percentage?,
            val daysCount: Int,
            val continuousSuccessCount: Int,
            val slots: List<SlotStateWithIndex>,
            override val itemId: String

    ): WidgetItem(
            TYPE_HABIT,
            itemId,
            null,
            Launch.OpenHabit(habit.habit.entityId)
    ) {
        // Read from the wrapped habit on every access rather than stored.
        val color: Color get() = habit.habit.color
    }

    /**
     * Both the id and the background come from the wrapped progress, and a tap opens it as a
     * detail item.
     */
    data class Progress(val uiProgress: UIProgress): WidgetItem(
            TYPE_PROGRESS,
            uiProgress.entityId,
            uiProgress.color,
            Launch.OpenDetailItem(uiProgress.entity.toItem())
    ) {
        val title: String get() = uiProgress.title
        /**
         * Recomputed on every read: the day count runs from the progress start date to a fresh
         * DateTimeDate(), so a progress with 5 entries reads like "12 days, 5 entries".
         */
        val caption: String get() {
            val days = daysCountTo(uiProgress.entity.dateStarted.toDateTimeDate(), DateTimeDate())
            return "$days days, ${uiProgress.entriesCount} entries"
        }
        /**
         * Joins each detail item's titleOrNotFound with ", ", e.g. "Sleep, Mood".
         */
        val detailItems: String get() {
            return uiProgress.detailItems.map { it.titleOrNotFound }.joinElements(", ")
        }
    }

    data class Activity(val uiActivity: UIActivity): WidgetItem(
            TYPE_ACTIVITY,
            uiActivity.entityId,
            uiActivity.color,
            Launch.OpenDetailItem(uiActivity.entity.toItem())
    ) {
        val title: String get() = uiActivity.title
        /**
         * Shows only the entry count, e.g. "3 entries", with no day count as Progress has.
         */
        val caption: String get() {
            return "${uiActivity.entriesCount} entries"
        }
    }

    /**
     * A singleton with a fixed id, no color and no tap action.
     */
    object Divider: WidgetItem(TYPE_DIVIDER, "divider", null, null)

    /**
     * The color is part of the id, so a Space without a color gets "space null", and spaces of
     * different colors get different ids.
     */
    data class Space(override val backgroundColor: Color? = null): WidgetItem(TYPE_SPACE, "space $backgroundColor", backgroundColor, null)

    /**
     * The id depends only on widgetId, e.g. "Setup 42". widgetType is carried for the caller.
     */
    class Setup(
            val widgetType: String,
            val widgetId: Int,
            override val onTapAction: WidgetAction?,
            override val backgroundColor: Color?
    ): WidgetItem(TYPE_SETUP, "Setup $widgetId", backgroundColor, onTapAction)
}
