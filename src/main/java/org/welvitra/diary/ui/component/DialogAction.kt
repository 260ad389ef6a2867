/*
 * Pairs a dialog button label with the callback run when it is clicked. The Int constructor
 * resolves the string resource through the app context once, when the action is created. Companion
 * factories fix the label resource for common buttons and take only the callback. The exception is
 * cancel, which runs an empty lambda, and actionsOnDate, which builds its own navigation callbacks
 * for a date.
 */
package org.welvitra.diary.ui.component

import android.content.Context
import org.welvitra.diary.R
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.utils.extensionFunction.getAppContext

open class DialogAction(val text: String, val action: () -> Unit) {
    /**
     * Fixes the label at construction time; it does not follow later changes to the app context's
     * resources.
     */
    constructor(textId: Int, action: () -> Unit): this(getAppContext().getString(textId), action)

    /** Runs the action, as the dialog's button click. */
    fun doOnClick() {
        action()
    }

    companion object {
        fun cancel() = DialogAction(R.string.cancel, {})

        fun ok(onOk: () -> Unit) = DialogAction(R.string.ok, onOk)

        fun delete(onDelete: () -> Unit) = DialogAction(R.string.delete, onDelete)

        fun edit(onEdit: () -> Unit) = DialogAction(R.string.edit, onEdit)

        fun setReminder(onClick: () -> Unit) = DialogAction(R.string.set_reminder, onClick)

        fun dismiss(onClick: () -> Unit) = DialogAction(R.string.dismiss, onClick)

        fun rename(onClick: () -> Unit)  = DialogAction(R.string.rename, onClick)

        fun uncheckDone(onClick: () -> Unit)  = DialogAction(R.string.todo_record_uncheck_done, onClick)

        fun uncheckDismissed(onClick: () -> Unit)  = DialogAction(R.string.todo_record_uncheck_dismissed, onClick)

        fun newEntry(onClick: () -> Unit) = DialogAction(R.string.entry, onClick)

        fun newTextNote(onClick: () -> Unit) = DialogAction(R.string.text_note, onClick)

        fun newListNote(onClick: () -> Unit) = DialogAction(R.string.list_note, onClick)

        fun newTodo(onClick: () -> Unit) = DialogAction(R.string.todo, onClick)

        fun newToWrite(onClick: () -> Unit) = DialogAction(R.string.to_write, onClick)

        fun reorder(onClick: () -> Unit) = DialogAction(R.string.reorder, onClick)

        fun archive(onClick: () -> Unit) = DialogAction(R.string.archive, onClick)

        fun unarchive(onClick: () -> Unit) = DialogAction(R.string.unarchive, onClick)

        fun addToTimeline(onClick: () -> Unit) = DialogAction(R.string.add_to_timeline, onClick)

        /**
         * Returns three actions in this order: open the calendar at the date, show statistics for
         * the date's week, and show statistics for its month. Each lambda captures context and
         * date. The week-start preference is read only when the week action is clicked. For a date
         * on the 17th, the month action passes the 1st of that same month.
         */
        fun actionsOnDate(date: DateTimeDate, context: Context) = listOf(
                DialogAction(R.string.open_in_calendar) { Navigator.calendar(context, date) },
                DialogAction(R.string.view_statistics_for_this_week) { Navigator.statistics(context, date.firstDayOfWeek(DI.preference.weekStartSunday), true) },
                DialogAction(R.string.view_statistics_for_this_month) { Navigator.statistics(context, date.withDayOfMonth(1)) }
        )
    }

}
