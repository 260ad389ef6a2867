package org.welvitra.diary.android.widget

import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.appcore.business.operation.GetUsableLocalPhotoFile
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.habit.UITodayHabit
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.screen.base.ImageLoader
import org.welvitra.diary.ui.component.markdowns.MarkdownRenderer
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.colorInt
import org.welvitra.diary.utils.extensionFunction.displayDueTime
import org.welvitra.diary.utils.extensionFunction.getPhoto
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.getTodo
import org.welvitra.diary.utils.extensionFunction.injector
import org.welvitra.diary.utils.extensionFunction.setBackgroundColor
import org.welvitra.diary.utils.extensionFunction.setColorFilter
import org.welvitra.diary.utils.extensionFunction.setOnClickFillInIntent
import org.welvitra.diary.utils.extensionFunction.setTextColor
import org.welvitra.diary.utils.extensionFunction.setViewVisible
import org.welvitra.diary.utils.extensionFunction.simpleDescription

/**
 * adapterId is fixed per subclass, not per instance, so every row of one kind shares the same
 * value.
 */
abstract class WidgetItem(val adapterId: Long) {

    /**
     * Header row with a preformatted time label; tapping it sends the ViewTodos action.
     */
    data class GroupTitle(val time: String): WidgetItem(adapterId = 0L) {

        override fun toViews(): RemoteViews {
            return RemoteViews(appContext.packageName, R.layout.item_widget_todos_time).also {
                it.setTextViewText(R.id.text, time)
                it.setOnClickFillInIntent(R.id.text, WidgetAction.ViewTodos)
            }
        }
    }

    data class Todo(val todoSection: TodoSection): WidgetItem(adapterId = 1L) {
        override fun toViews(): RemoteViews {
            return RemoteViews(appContext.packageName, R.layout.item_widget_todos_todo).also {
                // Binding happens only when injector is non-null; otherwise the inflated layout is
                // returned with its default text and visibility.
                if (injector != null) {
                    val todo = getTodo(todoSection.todo)
                    // If getTodo yields null, the title falls back to the literal "Error" rather
                    // than leaving the layout text.
                    it.setTextViewText(R.id.title, todo?.title ?: "Error")

                    // For a section without a specified interval, clock and time are hidden and
                    // the detail line shows only if the container description is non-blank. With
                    // no interval and a blank description, clock, time and detail are all gone;
                    // with an interval, all three show.
                    val isNotTime = todoSection.isIntervalNoSpecify()
                    val containerString = todoSection.simpleDescription()
                    val isDue = todoSection.isForToday()

                    it.setViewVisibility(R.id.clock, if (isNotTime) View.GONE else View.VISIBLE)
                    it.setViewVisibility(R.id.time, if (isNotTime) View.GONE else View.VISIBLE)
                    it.setViewVisibility(R.id.detail, if (isNotTime) {
                        if (containerString.isNullOrBlank()) View.GONE else View.VISIBLE
                    } else View.VISIBLE)

                    it.setTextViewText(R.id.time, todoSection.displayDueTime())
                    it.setTextViewText(R.id.containers, containerString)
                    todoSection.todo?.let { item -> it.setOnClickFillInIntent(R.id.item, WidgetAction.OpenTodo(item)) }
                    it.setOnClickFillInIntent(R.id.checkBox, WidgetAction.TodoSectionDone(todoSection.id))

                    // The checkbox and span swap places: only sections due today can be checked
                    // off, and other sections show the span instead.
                    it.setViewVisibility(R.id.checkBox, if (isDue) View.VISIBLE else View.GONE)
                    it.setViewVisibility(R.id.span, if (isDue) View.GONE else View.VISIBLE)
                }
            }
        }
    }

    /**
     * Uses the loading layout as is and binds nothing, so it has no click action.
     */
    object Error: WidgetItem(adapterId = 2L) {

        override fun toViews(): RemoteViews {
            return RemoteViews(appContext.packageName, R.layout.widget_loading_view).also {
            }
        }
    }

    object EmptyToday: WidgetItem(adapterId = 3L) {

        override fun toViews(): RemoteViews {
            return RemoteViews(appContext.packageName, R.layout.item_widget_single_line_text).also {
                it.setTextViewText(R.id.text, Android.getString(R.string.no_todo_today))
                it.setOnClickFillInIntent(R.id.text, WidgetAction.ViewTodos)
            }
        }
    }

    /**
     * The swatch argument only tints the text and the button, while the background comes from
     * note.swatches and falls back to white. A list note gets an add icon that adds an item; any
     * other note gets an edit icon.
     */
    class NoteTitle(val note: Note, val swatch: Swatch?): WidgetItem(adapterId = 4L) {
        override fun toViews(): RemoteViews {
            return RemoteViews(appContext.packageName, R.layout.item_widget_note_title).also {
                it.setTextViewText(R.id.text, note.title)
                it.setTextColor(R.id.text, swatch)
                it.setColorFilter(R.id.button, swatch)
                if (note.isList) {
                    it.setImageViewResource(R.id.button, R.drawable.ic_add_dark)
                    it.setOnClickFillInIntent(R.id.button, WidgetAction.AddNoteItem(note.id))
                } else {
                    it.setImageViewResource(R.id.button, R.drawable.ic_edit_small)
                    it.setOnClickFillInIntent(R.id.button, WidgetAction.EditNote(note.id))
                }
                it.setOnClickFillInIntent(R.id.text, WidgetAction.OpenNote(note.id))
                it.setBackgroundColor(R.id.item, note.swatches?.color?.toAndroidInt() ?: Color.WHITE)
            }
        }
    }

    class NoteText(val note: Note, val swatch: Swatch?): WidgetItem(adapterId = 5L) {
        override fun toViews(): RemoteViews {
            return RemoteViews(appContext.packageName, R.layout.item_widget_note_text).also {
                // Markdown signs are stripped because the widget shows plain text.
                it.setTextViewText(R.id.text, MarkdownRenderer.removeMarkdownSigns(note.text))
                it.setTextColor(R.id.text, swatch)
                it.setOnClickFillInIntent(R.id.text, WidgetAction.OpenNote(note.id))
                it.setBackgroundColor(R.id.item, note.swatches?.color?.toAndroidInt() ?: Color.WHITE)
            }
        }
    }
    /**
     * On a note with checkboxes, tapping marks this item done by noteItemId; otherwise the tap
     * maps to WidgetAction.None and a bullet replaces the checkbox icon.
     */
    class NoteItem(val note: Note, val title:String, val noteItemId: String, val swatch: Swatch?): WidgetItem(adapterId = 6L) {
        override fun toViews(): RemoteViews {
            return RemoteViews(appContext.packageName, R.layout.item_widget_note_item).also {
                it.setTextViewText(R.id.text, title)
                it.setTextColor(R.id.text, swatch)
                it.setColorFilter(R.id.checkBox, swatch)
                it.setOnClickFillInIntent(R.id.item, if (note.withCheckboxes)
                    WidgetAction.MarkNoteItemDone(noteItemId) else WidgetAction.None)
                it.setImageViewResource(R.id.checkBox, if (note.withCheckboxes) R.drawable.ic_check_box else R.drawable.ic_bullet_small)
                it.setBackgroundColor(R.id.item, note.swatches?.color?.toAndroidInt() ?: Color.WHITE)
            }
        }
    }

    /**
     * Bound exactly like NoteItem; only the layout and the adapterId differ.
     */
    class NoteItemBottom(val note: Note, val title:String, val noteItemId: String, val swatch: Swatch?): WidgetItem(adapterId = 7L) {
        override fun toViews(): RemoteViews {
            return RemoteViews(appContext.packageName, R.layout.item_widget_note_item_bottom).also {
                it.setTextViewText(R.id.text, title)
                it.setTextColor(R.id.text, swatch)
                it.setColorFilter(R.id.checkBox, swatch)
                it.setOnClickFillInIntent(R.id.item, if (note.withCheckboxes)
                    WidgetAction.MarkNoteItemDone(noteItemId) else WidgetAction.None)
                it.setImageViewResource(R.id.checkBox, if (note.withCheckboxes) R.drawable.ic_check_box else R.drawable.ic_bullet_small)
                it.setBackgroundColor(R.id.item, note.swatches?.color?.toAndroidInt() ?: Color.WHITE)
            }
        }
    }

    class NotePhotos(val note: Note): WidgetItem(adapterId = 8L) {

        override fun toViews(): RemoteViews {
            return RemoteViews(appContext.packageName, R.layout.item_widget_note_photos).also {
                // At most three photos are shown: those that getPhoto resolves, in order, with
                // index 0 to 2 mapped to photo1 to photo3. A photo whose local file is null leaves
                // its slot empty, and later photos do not shift into it.
                note.photos.mapNotNull { getPhoto(it) }.take(3).forEachIndexed { i, photo ->
                    val photoStorage = injector.photoStorage()
                    // blockingGet waits on whatever thread calls toViews until the usable local
                    // file is known.
                    val uri = GetUsableLocalPhotoFile(photo, photoStorage).run().blockingGet()?.file
                    uri?.let { file ->
                        val bitmap = ImageLoader.loadBitmap(appContext, file, photoSize, photoSize)
                        when (i) {
                            0 -> it.setImageViewBitmap(R.id.photo1, bitmap)
                            1 -> it.setImageViewBitmap(R.id.photo2, bitmap)
                            2 -> it.setImageViewBitmap(R.id.photo3, bitmap)
                        }
                    }
                }
                it.setOnClickFillInIntent(R.id.item, WidgetAction.OpenNote(note.id))
                it.setBackgroundColor(R.id.item, note.swatches?.color?.toAndroidInt() ?: Color.WHITE)
            }
        }

        companion object {
            /**
             * Computed once and shared by all instances: 48 times Android.scale(), truncated, so a
             * scale of 2.0 gives 96. It is used as both the width and the height for bitmap
             * decoding.
             */
            val photoSize by lazyFast { (Android.scale() * 48).toInt() }
        }
    }

    /**
     * Uses the planning-buttons layout; the whole row opens the detail item after converting it
     * with toItem.
     */
    class DetailItemTitle(val detailItem: DetailItem): WidgetItem(adapterId = 9L) {
        override fun toViews(): RemoteViews {
            return RemoteViews(appContext.packageName, R.layout.item_widget_planning_buttons).also {
                it.setTextViewText(R.id.title, detailItem.title)
                it.setOnClickFillInIntent(R.id.item, WidgetAction.OpenDetailItem(detailItem.toItem()))
            }
        }
    }

    class Habit(val uiTodayHabit: UITodayHabit): WidgetItem(adapterId = 10L) {

        override fun toViews(): RemoteViews {
            return RemoteViews(appContext.packageName, R.layout.item_widget_habit).also { views ->
                views.setTextViewText(R.id.text, uiTodayHabit.habit.title)
                views.setTextColor(R.id.text, uiTodayHabit.habit.entity.colorInt())

                // The day shown is daysFromStart + 1, so the first day reads 1. When a percentage
                // exists, base100Double is truncated by toInt, so 66.7 shows as 66; otherwise the
                // string without a percentage is used.
                views.setTextViewText(R.id.caption, uiTodayHabit.percentage?.let {
                    getString(R.string.habit_status, uiTodayHabit.daysFromStart + 1, it.base100Double.toInt(), uiTodayHabit.continuousSuccessCount)
                } ?: getString(R.string.habit_status_without_percentage,
                    uiTodayHabit.daysFromStart + 1, uiTodayHabit.continuousSuccessCount))
                views.setOnClickFillInIntent(R.id.item, WidgetAction.OpenHabit(uiTodayHabit.habit.entity.id))

                val slots = uiTodayHabit.slots

                // There are always five slot views, and view i shows slots[i]. Entries past the
                // fifth are never shown. A missing entry hides its view, but the view still gets
                // the nothing icon and a toggle intent.
                slotIds.forEachIndexed { i, slotId ->
                    val slot = slots.getOrNull(i)
                    views.setViewVisible(slotId, slot != null)
                    views.setImageViewResource(slotId, when (slot) {
                        SlotState.Nothing -> R.drawable.ic_habit_slot_nothing
                        SlotState.Missed -> R.drawable.ic_habit_slot_dismissed
                        SlotState.Success -> R.drawable.ic_habit_slot_success
                        null -> R.drawable.ic_habit_slot_nothing
                    })
                    // Only Nothing slots use the disabled tint; Missed, Success and hidden null
                    // slots take the habit's color.
                    views.setInt(slotId, "setColorFilter", if (slot == SlotState.Nothing) Android.disabledColor
                    else uiTodayHabit.habit.entity.colorInt())
                    // The toggle is identified by the habit id and the slot position i, so the
                    // order of slotIds must match the order of slots.
                    views.setOnClickFillInIntent(slotId, WidgetAction.ToggleHabitSlot(uiTodayHabit.habit.entity.id, i))
                }
            }
        }

        /**
         * Built lazily per Habit instance; the list order fixes which view stands for which slot
         * index.
         */
        private val slotIds by lazyFast { listOf(
            R.id.slot0,
            R.id.slot1,
            R.id.slot2,
            R.id.slot3,
            R.id.slot4) }
    }

    /**
     * Called for each row to build a fresh RemoteViews; implementations read global context and
     * may block.
     */
    abstract fun toViews(): RemoteViews

    companion object {
        /**
         * Equals the number of distinct adapterId values, 0 through 10; a new subclass with a new
         * id must raise it.
         */
        const val WIDGET_ITEM_TYPES_COUNT = 11
    }
}
