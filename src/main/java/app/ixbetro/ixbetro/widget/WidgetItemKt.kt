/*
 * Turns each widget item into a RemoteViews row for a home screen widget, picking the layout by
 * item variant and the colors from the item's swatch or the widget's dark flag. Taps are attached
 * as fill-in intents carrying RemoteAction values, either on the whole row or on inner buttons
 * such as checkboxes, habit slots and add buttons. Several variants are built through
 * createRemoteView, which inflates the layout but only fills it in when kodeinWithUserScope is
 * set. Private helpers fill the fixed rows of collection notes and task note chips by index and
 * hide rows with no data, and small extension functions build the time, place, subtask and label
 * text and pick the text colors.
 */
package app.ixbetro.ixbetro.widget

import android.widget.RemoteViews
import androidx.annotation.LayoutRes
import app.ixbetro.ixbetro.R
import entity.Organizer
import entity.support.CompletableItemState
import entity.support.UIItem
import entity.support.ui.UIEmbedding
import entity.support.ui.UINote
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.timeOfDay
import entity.ui.asPlainText
import generated.StringsImpl
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.kodeinWithUserScope
import org.welvitra.diary.core.presentation.screen.editTrackingRecord.EditTrackingRecordViewController
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.core.remoteAction.WidgetItem
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.handleTaskNoteClick
import org.welvitra.diary.utils.extensionFunction.setBackgroundColor
import org.welvitra.diary.utils.extensionFunction.setIconColor
import org.welvitra.diary.utils.extensionFunction.setOnClickFillInIntent
import org.welvitra.diary.utils.extensionFunction.setRoundedCorner
import org.welvitra.diary.utils.extensionFunction.setTextColor
import org.welvitra.diary.utils.extensionFunction.setViewVisible
import presentation.screen.main.MainViewConfigs
import utils.mapToStringJoinByComma
import java.util.Locale

/**
 * Picks a branch per WidgetItem variant; isDark describes the widget background, so it selects
 * light text for a dark widget and dark text for a light one. Title, GroupTitle, Habit and Setup
 * build RemoteViews directly and are always filled in; Note, Information, CalendarSession, Task
 * and Tracker go through createRemoteView and come back as the bare layout when
 * kodeinWithUserScope is null.
 */
fun WidgetItem.toViews(isDark: Boolean): RemoteViews {
    // With isDark = true the primary text is Color.primaryLight and the secondary text is
    // Color.secondaryLight.
    val primaryColor = if (isDark) Color.primaryLight else Color.primaryDark
    val secondaryColor = if (isDark) Color.secondaryLight else Color.secondaryDark
    return when (this) {
        is WidgetItem.Title -> {
            RemoteViews(appContext.packageName, R.layout.widget_item_title).also {
                it.setTextViewText(R.id.text, this.title)
                it.setTextColor(R.id.text, primaryColor)
                it.setOnClickFillInIntent(R.id.text, this.onTapAction)
            }
        }
        is WidgetItem.GroupTitle -> {
            RemoteViews(appContext.packageName, R.layout.widget_item_group_title).also {
                // Locale.ROOT keeps the uppercasing independent of the device language, so
                // locale-specific case rules do not change the group title.
                val text = this.title.uppercase(Locale.ROOT)
                it.setTextViewText(
                    R.id.text,
                    text
                )
                it.setTextColor(R.id.text, secondaryColor)
            }
        }
        is WidgetItem.Note -> {
            // The local copy lets the when branch on the note, but the lambdas below read
            // this.note again, which is why the Text branch casts explicitly.
            val note = note
            when (note) {
                is UINote.Collection -> {
                    // Tapping the card opens the note entity, and the button launches the main
                    // view configured to add an item to this note; the card and button colors
                    // follow the note's swatch or the default background.
                    createRemoteView(R.layout.widget_item_list_note) {
                        val color = backgroundColorNN(this.note.swatch?.color, isDark)
                        it.setBackgroundColor(
                            R.id.parent,
                            color.toAndroidInt()
                        )
                        it.setRoundedCorner(R.id.parent)
                        it.setTextViewText(R.id.title, this.note.title)
                        it.setTextColor(R.id.title, color.getPrimaryTextColorOnThisBackground())
                        it.setOnClickFillInIntent(R.id.parent, RemoteAction.viewEntity(this.note.entity))
                        it.setOnClickFillInIntent(R.id.button, RemoteAction.launch(MainViewController.configs(MainViewConfigs.AddNoteItem(this.note.entityId))))
                        it.setIconColor(R.id.button, color.getPrimaryTextColorOnThisBackground())
                        // Each setupNoteItem call shows the filtered item at its index or hides
                        // the row. For example, a compact note with 7 due items shows items 0–4,
                        // hides rows 5–9 through index -1, and leaves items 5–6 unshown.
                        it.setupNoteItem(this, color, 0, R.id.item_parent_0, R.id.item_text_0, R.id.item_checkbox_0)
                        it.setupNoteItem(this, color, 1, R.id.item_parent_1, R.id.item_text_1, R.id.item_checkbox_1)
                        it.setupNoteItem(this, color, 2, R.id.item_parent_2, R.id.item_text_2, R.id.item_checkbox_2)
                        it.setupNoteItem(this, color, 3, R.id.item_parent_3, R.id.item_text_3, R.id.item_checkbox_3)
                        it.setupNoteItem(this, color, 4, R.id.item_parent_4, R.id.item_text_4, R.id.item_checkbox_4)
                        // In compact mode an index of -1 hides the remaining rows
                        it.setupNoteItem(this, color, if (this.compact) -1 else 5, R.id.item_parent_5, R.id.item_text_5, R.id.item_checkbox_5)
                        it.setupNoteItem(this, color, if (this.compact) -1 else 6, R.id.item_parent_6, R.id.item_text_6, R.id.item_checkbox_6)
                        it.setupNoteItem(this, color, if (this.compact) -1 else 7, R.id.item_parent_7, R.id.item_text_7, R.id.item_checkbox_7)
                        it.setupNoteItem(this, color, if (this.compact) -1 else 8, R.id.item_parent_8, R.id.item_text_8, R.id.item_checkbox_8)
                        it.setupNoteItem(this, color, if (this.compact) -1 else 9, R.id.item_parent_9, R.id.item_text_9, R.id.item_checkbox_9)
                    }
                }
                is UINote.Text -> {
                    createRemoteView(R.layout.widget_item_text_note) {
                        val color = backgroundColorNN(this.note.swatch?.color, isDark)
                        it.setBackgroundColor(
                            R.id.parent,
                            color.toAndroidInt()
                        )
                        it.setRoundedCorner(R.id.parent)
                        it.setTextViewText(R.id.title, this.note.title)
                        it.setTextColor(R.id.title, color.getPrimaryTextColorOnThisBackground())
                        // The body opens the note with false, while the button opens the same note
                        // with true.
                        it.setOnClickFillInIntent(R.id.parent, RemoteAction.launch(NoteViewController.openNote(this.note.entityId, false)))
                        it.setOnClickFillInIntent(R.id.button, RemoteAction.launch(NoteViewController.openNote(this.note.entityId, true)))
                        it.setIconColor(R.id.button, color.getPrimaryTextColorOnThisBackground())
                        // The setInt call invokes TextView.setMaxLines on the body: 3 lines in
                        // compact mode, 20 otherwise.
                        it.setInt(R.id.text, "setMaxLines", if (this.compact) 3 else 20)
                        // The body is shown as plain text, so any rich formatting in the note is
                        // dropped in the widget.
                        it.setTextViewText(R.id.text, (this.note as UINote.Text).body.asPlainText())
                        it.setTextColor(R.id.text, color.getPrimaryTextColorOnThisBackground())
                    }
                }
            }
        }
        is WidgetItem.Information -> {
            createRemoteView(R.layout.item_widget_information) {
                it.setTextViewText(R.id.text, this.text)
            }
        }
        is WidgetItem.Divider -> {
            RemoteViews(appContext.packageName, R.layout.widget_loading_view)
        }
        is WidgetItem.CalendarSession -> {
            // The session card is colored by its swatch: the title, check and checkbox use primary
            // contrast text, and the time, description and subtask text use secondary contrast
            // text.
            createRemoteView(R.layout.item_widget_todos_todo) {
                val color = backgroundColorNN(this.scheduledDateItem.swatch?.color, isDark)
                it.setBackgroundColor(R.id.parent, color.toAndroidInt())
                it.setTextColor(R.id.title, color.getPrimaryTextColorOnThisBackground())
                it.setTextColor(R.id.time, color.getSecondaryTextColorOnThisBackground())
                it.setTextColor(R.id.description, color.getSecondaryTextColorOnThisBackground())
                it.setTextColor(R.id.subtask_title, color.getSecondaryTextColorOnThisBackground())
                it.setIconColor(R.id.check, color.getPrimaryTextColorOnThisBackground())
                it.setIconColor(R.id.checkBox, color.getPrimaryTextColorOnThisBackground())
                it.setTextViewText(R.id.title, this.scheduledDateItem.displayingTitle)
                // An empty time-and-place string, meaning no start time and no place organizer,
                // hides the time row; otherwise the row is filled with the same string.
                if (this.scheduledDateItem.describeTimeAndPlace().isBlank()) {
                    it.setViewVisible(R.id.time, false)
                } else {
                    it.setTextViewText(
                        R.id.time,
                        this.scheduledDateItem.describeTimeAndPlace()
                    )
                }
                it.setRoundedCorner(R.id.parent)
                // Holds the subtask progress and organizer titles; it is visible only when not
                // blank.
                val description = this.scheduledDateItem.describeSubtasksAndLabels()
                it.setTextViewText(R.id.description, description)
                it.setViewVisible(R.id.description, description.isNotBlank())
                it.setOnClickFillInIntent(R.id.parent, this.onTapAction)
                // Tapping the check marks the whole session as Completed through
                // getSetStateDoneRemoteAction.
                it.setOnClickFillInIntent(
                    R.id.check,
                    this.scheduledDateItem.getSetStateDoneRemoteAction()
                )
                // Only the first subtask that is not done is offered; tapping it sends
                // SetSubTaskState with isDone = true, and the row is hidden once every subtask is
                // done.
                val subtask =
                    this.scheduledDateItem.subtasks.firstOrNull { it.isDone.not() }
                it.setViewVisible(R.id.subtask, subtask != null)
                if (subtask != null) {
                    it.setTextViewText(R.id.subtask_title, subtask.title)
                    it.setOnClickFillInIntent(
                        R.id.subtask,
                        RemoteAction.NoneUI.SetSubTaskState(
                            itemId = this.scheduledDateItem.entity.identifier,
                            subtaskId = subtask.id,
                            isDone = true
                        )
                    )
                }
            }
        }
        is WidgetItem.Habit -> {
            // There are ten fixed slot views, so at most the first ten slots of this.slots are
            // ever shown.
            val slotIds = lazy { listOf(R.id.slot0, R.id.slot1, R.id.slot2, R.id.slot3, R.id.slot4, R.id.slot5, R.id.slot6, R.id.slot7, R.id.slot8, R.id.slot9) }
            RemoteViews(appContext.packageName, R.layout.item_widget_habit).also {rv ->
                val color0 = habit.habit.color
                // Uses color0.ensureLight on dark widgets and color0.ensureDark otherwise, and
                // applies the result to the title, the caption and every slot icon.
                val color = if (isDark) color0.ensureLight else color0.ensureDark
                rv.setTextViewText(R.id.text, this.habit.habit.title)
                rv.setTextColor(R.id.text, color)
                // With a percentage the caption uses habit_status_1 with daysCount and the
                // percentage as a base-100 integer; without one it falls back to
                // habit_status_without_percentage_1 with daysCount only.
                val statusOfMonth = this.percentage?.let {
                    getString(R.string.habit_status_1, this.daysCount, it.base100Int)
                } ?: getString(R.string.habit_status_without_percentage_1, this.daysCount)
                rv.setTextViewText(R.id.caption, statusOfMonth)
                rv.setOnClickFillInIntent(R.id.item, this.onTapAction)
                // The second row holds slot views 5–9 and is shown only when there are more than
                // five slots.
                rv.setViewVisible(R.id.second_row, this.slots.size > 5)
                rv.setTextColor(R.id.caption, color)
                // Visibility and icon come from this.slots[i], while the state sent on tap is
                // habit.slots[i].toggle(), stamped with a DateTimeDate() built when the row is
                // rendered.
                slotIds.value.forEachIndexed { i, viewId ->
                    val state = this.slots.getOrNull(i)
                    rv.setViewVisible(viewId, state != null)
                    state?.let {
                        rv.setImageViewResource(viewId, when (it.state) {
                            SlotState.Nothing -> R.drawable.ic_habit_slot_nothing
                            SlotState.Missed -> R.drawable.ic_habit_slot_dismissed
                            SlotState.Success -> R.drawable.ic_habit_slot_success
                        })
                        rv.setInt(viewId, "setColorFilter", color.toAndroidInt())
                        rv.setOnClickFillInIntent(
                            viewId,
                            RemoteAction.NoneUI.SetHabitSlotState(
                                habitId = habit.habit.id,
                                slotIndex = i,
                                state = habit.slots[i].toggle(),
                                DateTimeDate()
                            )
                        )
                    }
                }

            }
        }
        is WidgetItem.Task -> {
            // The description line lists the task's organizer titles and is hidden when there are
            // none; up to three attached notes are shown as chips below it.
            createRemoteView(R.layout.widget_item_task) {
                val color = backgroundColorNN(this.task.swatch?.color, isDark)
                it.setBackgroundColor(R.id.parent, color.toAndroidInt())
                it.setRoundedCorner(R.id.parent)
                it.setTextViewText(R.id.title, this.task.displayingTitle)
                it.setTextColor(R.id.title, color.getPrimaryTextColorOnThisBackground())
                it.setTextColor(R.id.description, color.getSecondaryTextColorOnThisBackground())
                it.setViewVisible(R.id.description, this.task.organizers.isNotEmpty())
                it.setTextViewText(R.id.description, this.task.organizers.describe())
                it.setOnClickFillInIntent(R.id.parent, this.onTapAction)
                it.setupTaskNote(this, 0, R.id.note_parent_0, R.id.note_0, isDark, color)
                it.setupTaskNote(this, 1, R.id.note_parent_1, R.id.note_1, isDark, color)
                it.setupTaskNote(this, 2, R.id.note_parent_2, R.id.note_2, isDark, color)
            }
        }
        is WidgetItem.Tracker -> {
            createRemoteView(R.layout.item_widget_tracker) {
                val color = backgroundColorNN(this.tracker.swatch?.color, isDark)
                it.setBackgroundColor(R.id.parent, color.toAndroidInt())
                it.setTextColor(R.id.title, color.getPrimaryTextColorOnThisBackground())
                it.setIconColor(R.id.add, color.getPrimaryTextColorOnThisBackground())
                it.setTextViewText(R.id.title, this.tracker.title)
                it.setRoundedCorner(R.id.parent)
                it.setOnClickFillInIntent(R.id.content, this.onTapAction)
                // The add button opens the tracking record editor for this tracker with empty
                // new-item info, while taps on the content use the item's own onTapAction.
                it.setOnClickFillInIntent(R.id.add, RemoteAction.launch(EditTrackingRecordViewController.newRecord(item = NewItemInfo.empty(), trackerId = this.tracker.id)))
            }
        }
        is WidgetItem.Setup -> {
            RemoteViews(appContext.packageName, R.layout.widget_item_setup).also {
                // The item's own backgroundColor decides the contrast when it is set; otherwise
                // the widget's isDark flag does. For example, a light backgroundColor on a dark
                // widget still gets Color.secondaryDark.
                it.setTextColor(R.id.text, if (this.backgroundColor?.isDark() ?: isDark) Color.secondaryLight else Color.secondaryDark)
                it.setIconColor(R.id.icon, if (this.backgroundColor?.isDark() ?: isDark) Color.secondaryLight else Color.secondaryDark)
                it.setOnClickFillInIntent(R.id.setup, this.onTapAction)
            }
        }
        is WidgetItem.Space -> RemoteViews(appContext.packageName, R.layout.widget_space)
    }
}

/**
 * Shows the task's note at index as a small rounded chip (radius 6f) or hides the chip when there
 * is none. A private note uses its own swatch, while a common note uses its referenced note's
 * swatch, which is null when that note is absent. Because parentBackground is passed, a missing
 * swatch gives darkBlue or gray instead of black or white. Default private notes show the
 * info_default_note string instead of a title, and handleTaskNoteClick attaches the tap behaviour.
 */
private fun RemoteViews.setupTaskNote(widgetItem: WidgetItem.Task, index: Int, parentViewId: Int, textViewId: Int, isDark: Boolean, parentBackground: Color) {
    val note = widgetItem.task.notes.getOrNull(index)
    setViewVisible(parentViewId, note != null)
    if (note != null) {
        val color = colorNN(when(note) {
            is UIEmbedding.Note.Private ->  note.swatch
            is UIEmbedding.Note.Common -> note.note?.swatch
        }, isDark, parentBackground)
        setBackgroundColor(parentViewId, color.toAndroidInt())
        setRoundedCorner(parentViewId, 6f)
        setTextViewText(
            textViewId,
            if (note is UIEmbedding.Note.Private.Default) getString(R.string.info_default_note) else note.displayingTitle
        )
        setTextColor(textViewId, color.getPrimaryTextColorOnThisBackground())
        handleTaskNoteClick(parentViewId, widgetItem.task.entityId, note)
    }

}

/**
 * It is only called from the Collection branch, so the cast holds there. Each call filters
 * activeItems again, keeping items with no completable state or an OnDue state, and then picks the
 * item at index. A negative or out-of-range index gives null and hides the row.
 */
private fun RemoteViews.setupNoteItem(note: WidgetItem.Note, backgroundColor: Color, index: Int, parentViewId: Int, textViewId: Int, checkboxViewId: Int) {
    val collectionNote = note.note as UINote.Collection
    val items = collectionNote.activeItems.filter {
        it.completableItemState == null ||it.completableItemState == CompletableItemState.OnDue
    }
    val item = items.getOrNull(index)
    setViewVisible(parentViewId, item != null)
    if (item != null) {
        setTextViewText(textViewId, item.title)

        setTextColor(textViewId, backgroundColor.getPrimaryTextColorOnThisBackground())
        setIconColor(checkboxViewId, backgroundColor.getPrimaryTextColorOnThisBackground())
            // Only completable notes get a tap action on the row, and it relies on every shown
            // item having a non-null underlyingId; other rows show a bullet and have no click
            // here.
            if (collectionNote.isCompletable) {
                setOnClickFillInIntent(
                    parentViewId,
                    RemoteAction.NoneUI.MarkNoteItemDone(item.underlyingId!!)
                )
            }
            setImageViewResource(checkboxViewId, if (collectionNote.isCompletable) R.drawable.ic_check_box else R.drawable.ic_bullet_small)
    }

}

/**
 * Returns primaryLight on a dark background and primaryDark on a light one, so text contrasts with
 * the color it is drawn on.
 */
fun Color.getPrimaryTextColorOnThisBackground(): Color {
    return if (isDark()) Color.primaryLight else Color.primaryDark
}

/**
 * The secondary counterpart of getPrimaryTextColorOnThisBackground, used for time, description and
 * subtask text.
 */
fun Color.getSecondaryTextColorOnThisBackground(): Color {
    return if (isDark()) Color.secondaryLight else Color.secondaryDark
}

/**
 * Used when an item has no swatch: black cards on dark widgets and white cards on light ones.
 */
fun backgroundColorNN(color: Color?, isDark: Boolean) = color ?: if (isDark) Color.black else Color.white

/**
 * The layout is always inflated, but setupView runs only when kodeinWithUserScope is non-null;
 * otherwise the caller gets the unfilled layout.
 */
fun createRemoteView(@LayoutRes layoutId: Int, setupView: (RemoteViews) -> Unit) = RemoteViews(appContext.packageName, layoutId).also {
    if (kodeinWithUserScope != null) {
        setupView(it)
    }
}

/**
 * A non-null swatch always wins. Without one, a top-level card gets black or white, while a chip
 * inside a parent (parentBackground given) gets darkBlue or gray so it differs from the card
 * behind it.
 */
private fun colorNN(swatch: Swatch?, isDark: Boolean, parentBackground: Color? = null) = if (swatch == null) {
    if (parentBackground ==  null) {
        if (isDark) Color.black else Color.white
    } else {
        if (isDark) Color.darkBlue else Color.gray
    }

} else {
    swatch.color
}

/**
 * Joins the formatted start time, or "" when there is none, with the titles of organizers whose
 * model is PlaceModel. The two parts are concatenated with no separator between them.
 */
fun UIScheduledDateItem.CalendarSession.describeTimeAndPlace(): String {
    val existedPlaces = organizers.filter {
        it.item.model == PlaceModel
    }
    val time = timeOfDay.timeOfDay.from?.format() ?: ""
    val place = existedPlaces.mapToStringJoinByComma { it.title }
    return "$time$place"
}

/**
 * For example, 2 of 5 subtasks done and organizers A and B give "<subtasks label> 2/5, A, B". With
 * no subtasks, only the organizer titles are joined, which can be an empty string.
 */
fun UIScheduledDateItem.CalendarSession.describeSubtasksAndLabels(): String {
    return if (subtasks.isEmpty()) {
        organizers.map { it.title }.joinToString(", ")
    } else listOf(
        "${StringsImpl.subtasks} ${subtasks.count { it.isDone }}/${subtasks.size}",
        if (organizers.isEmpty()) {
            null
        } else organizers.map { it.title }.joinToString(", ")
    ).filterNotNull().joinToString(", ")
}

/**
 * Joins organizer titles with ", "; an empty list gives an empty string.
 */
fun List<UIItem.Valid<out Organizer>>.describe(): String {
    return map { it.title }.joinToString(", ")
}

/**
 * Builds the action that sets the session's end state to Completed, keyed by its entity
 * identifier.
 */
fun UIScheduledDateItem.CalendarSession.getSetStateDoneRemoteAction(): RemoteAction.NoneUI {
    return RemoteAction.NoneUI.SetCompletableScheduledDateItemEndState(
        itemId = this.entity.identifier,
        state = CompletableItemState.Ended.Completed
    )
}
