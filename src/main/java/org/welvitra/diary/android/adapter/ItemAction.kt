/*
 * Defines the events a list row can raise, as one open generic base class with many nested
 * subclasses. Each instance records the adapter position of the row that raised it. Subclasses add
 * only what the receiver needs beyond that, such as a photo, typed text, a view or a habit slot.
 * They carry no kind field, so only the subclass tells them apart. Wrapper actions hold an inner
 * action, so one row event can carry an event on a sub-item such as a note item or a photo.
 */
package org.welvitra.diary.android.adapter

import android.view.View
import android.widget.EditText
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.habit.Habit
import org.welvitra.diary.appcore.entity.habit.HabitRecord
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto

/**
 * R is bounded by Any, so item can never hold null.
 */
open class ItemAction <R: Any>(val adapterPosition: Int) {
    /**
     * Declared lateinit, so it has no value until it is assigned. Nothing in these classes sets
     * it, and reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var item: R
    class Click<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class LongClick<R: Any>(itemIndex: Int, val itemView: View): ItemAction<R>(itemIndex)
    class Delete<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class Upload<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class RequestPhotoDownload<R: Any>(itemIndex: Int, val photo: Photo): ItemAction<R>(itemIndex)
    /**
     * Unlike most actions here, the extra argument comes before itemIndex, as in SetMood, the
     * wrappers and the habit actions. Positional calls must therefore follow each constructor's
     * own order.
     */
    class RequestSwatchesForPhoto<R: Any>(val photoId: String, itemIndex: Int): ItemAction<R>(itemIndex)
    class NewEntry<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class AddToTimeline<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class NewTextNote<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class NewListNote<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class NewTodo<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class NewToWrite<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class NewEntryTakePhoto<R: Any>(itemIndex: Int) : ItemAction<R>(itemIndex)

    class TogglePinned<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class ToggleFavorite<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    /**
     * The row's photo has no local file yet; the receiver fetches it.
     */
    class RequestPhotoToDisplay<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class ToggleFinished<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)

    class TodoSectionDone<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class TodoSectionDismiss<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class TodoSectionDeferUntilTomorrow<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class TodoSectionUpdateSchedule<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class TodoSectionMove<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class TodoSectionDelete<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class TodoSectionViewTodo<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class EditTodo<R: Any>(itemIndex: Int) : ItemAction<R>(itemIndex)

    class CheckBoxAction<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)

    //note
    class ActionOnNoteItem<R: Any>(val action: ItemAction<NoteItem>, itemIndex: Int): ItemAction<R>(itemIndex)

    class OpenCommentable<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class Edit<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    /**
     * moodAndFeels is nullable, so this action can also carry no mood.
     */
    class SetMood<R: Any>(val moodAndFeels: UIMoodAndFeels?, itemIndex: Int): ItemAction<R>(itemIndex)
    class DataCorrupted<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class SetCoverRequest<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class SetColorRequest<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class ReorderRequest<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)
    class Archive<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)

    /**
     * Carries the row's own view holder, typed by the same R, for whoever receives the drag
     * request.
     */
    class StartDragDropRequest<R: Any>(val holder: ViewHolder<R>, itemIndex: Int): ItemAction<R>(itemIndex)

    class TextChanged<R: Any>(itemIndex: Int, val text: CharSequence): ItemAction<R>(itemIndex)
    class TextFocused<R: Any>(itemIndex: Int, val editText: EditText): ItemAction<R>(itemIndex)

    /**
     * Both photo wrappers hold an inner action typed by UIPhoto, while the outer action is typed
     * by the row's R.
     */
    class ActionOnPhoto<R: Any>(val action: ItemAction<UIPhoto>, itemIndex: Int): ItemAction<R>(itemIndex)
    class ActionOnTopPhoto<R: Any>(val action: ItemAction<UIPhoto>, itemIndex: Int): ItemAction<R>(itemIndex)

    //places
    class PlaceClicked<R: Any>(itemIndex: Int): ItemAction<R>(itemIndex)

    //habit
    class CheckHabitRecordSlot<R: Any>(val habit: Habit, val date: DateTimeDate, val slotIndex: Int, itemIndex: Int): ItemAction<R>(itemIndex)
    /**
     * slotIndex and itemIndex are both Int and sit next to each other, so swapping them still
     * compiles; named arguments keep them apart. Clearing a slot also takes the existing
     * HabitRecord.
     */
    class UncheckHabitRecordSlot<R: Any>(val habit: Habit, val date: DateTimeDate, val slotIndex: Int, itemIndex: Int): ItemAction<R>(itemIndex)
    class ClearHabitRecordSlot<R: Any>(val habit: Habit, val habitRecord: HabitRecord, val date: DateTimeDate, val slotIndex: Int, itemIndex: Int): ItemAction<R>(itemIndex)
    class AddCommentToHabitRecord<R: Any>(val text: String, val habitRecord: HabitRecord, val date: DateTimeDate, itemIndex: Int): ItemAction<R>(itemIndex)

    /**
     * The inner action is star-projected, so it may be of any item type, unlike the typed note and
     * photo wrappers.
     */
    class ActionOnHabit<R: Any>(val action: ItemAction<*>, itemIndex: Int): ItemAction<R>(itemIndex)

    class ViewPhotos<R: Any>(val startIndex: Int, itemIndex: Int): ItemAction<R>(itemIndex)

}
