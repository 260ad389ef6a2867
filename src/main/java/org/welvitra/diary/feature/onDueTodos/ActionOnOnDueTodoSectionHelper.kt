package org.welvitra.diary.feature.onDueTodos

import android.support.v4.app.FragmentActivity
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import org.welvitra.diary.R
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoIntervalType as IntervalType
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.appcore.extensionFunction.startDateOfWeek
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.getTodo
import org.welvitra.diary.utils.extensionFunction.toast
import org.joda.time.DateTime

object ActionOnOnDueTodoSectionHelper {

    /**
     * The results a caller applies to the section, each carrying only the data its change needs.
     */
    sealed class Action {
        data class ChangeState(val state: SectionState) : Action()
        object DeferUntilTomorrow : Action()
        data class UpdateInterval(val start: DateTimeDate, val end: DateTimeDate) : Action()
        data class SetReminder(val reminderTime: DateTime) : Action()
        object Delete : Action()
    }

    fun handleAction(action: ItemAction<*>, todoSection: TodoSection, activity: FragmentActivity): Maybe<Action> {
        // All work runs inside Maybe.create, so navigation and dialogs happen only on
        // subscription. The Click and ViewPhotos branches emit nothing.
        return Maybe.create { emitter ->
            when (action) {
                is ItemAction.Click -> Navigator.openTodo(activity, todoSection.todo!!)
                is ItemAction.ViewPhotos -> {
                    val todo = todoSection.todo.getTodo()
                    if (todo != null) {
                        Navigator.viewPhotos(activity, (todo as HasPhoto))
                    }
                }
                is ItemAction.LongClick -> {
                    handleLongClick(todoSection, activity, emitter)
                }
                is ItemAction.TodoSectionDone -> {
                    emitter.onSuccess(Action.ChangeState(SectionState.Done))
                }
                else -> emitter.onComplete()
            }
        }
    }

    /**
     * The trailing callback given to the action dialog completes the Maybe empty. The dismiss,
     * reminder, delete and schedule options can instead emit a result.
     */
    private fun handleLongClick(section: TodoSection, activity: FragmentActivity, emitter: MaybeEmitter<Action>) {
        Dialog.actionOnItemDialog(activity,
                null,
                listOf(
                        DialogAction(R.string.view_todo) {
                            Navigator.openTodo(activity, section.todo!!)
                        },
                        DialogAction(R.string.edit) {
                            Navigator.editTodo(activity, section.todo!!, false)
                        },
                        DialogAction(R.string.dismiss) {
                            emitter.onSuccess(Action.ChangeState(SectionState.Dismissed))

                        },
                        DialogAction.setReminder {
                            // A picked time becomes a SetReminder. The second callback completes
                            // the Maybe empty, so the subscriber is not left waiting when no time
                            // is chosen.
                            Dialog.setReminder(activity, { reminderTime ->
                                emitter.onSuccess(Action.SetReminder(reminderTime))
                            }) {
                                emitter.onComplete()
                            }
                        },
                        DialogAction.delete {
                            val todo = section.todo.getTodo()
                            if (todo != null && todo.isOneTimeTodo()) {
                                Dialog.confirmDeleteOneTimeTodoRecord(activity,  {
                                    emitter.onSuccess(Action.Delete)
                                }, {
                                    emitter.onComplete()
                                })
                            } else {
                                Dialog.confirmDelete(activity, {
                                    emitter.onSuccess(Action.Delete)
                                }) {
                                    emitter.onComplete()
                                }
                            }
                        },
                        DialogAction(R.string.update_schedule) {
                            updateSchedule(section.isForToday(), activity, emitter)
                        }
                )
        ) {
            emitter.onComplete()
        }
    }

    private fun updateSchedule(today: Boolean, activity: FragmentActivity, emitter: MaybeEmitter<Action>) {

        // The first callback defers until tomorrow. The second builds a range from the picked
        // date: Days with length 3 from date D gives D to D plus 3 days, while Weeks and Months
        // first move the start back to the week's start date or the month's first day. The
        // trailing callback completes the Maybe empty.
        Dialog.updateSchedule(activity, today, {
            emitter.onSuccess(Action.DeferUntilTomorrow)
        },
                { date, interval ->
                    val action = when (interval.intervalType) {
                        is IntervalType.Days -> Action.UpdateInterval(date, date.plusDays(interval.length))
                        is IntervalType.Weeks -> Action.UpdateInterval(date.startDateOfWeek(), date.startDateOfWeek().plusWeeks(interval.length))
                        is IntervalType.Months -> Action.UpdateInterval(date.startOfMonth(), date.startOfMonth().plusMonths(interval.length))
                        else -> throw IllegalArgumentException("Unsupported interval type: ${interval.intervalType}")
                    }

                    // A range that has already ended is rejected
                    if (action.end <= DateTimeDate.today()) {
                        // A range whose end is today or earlier only shows a toast. Nothing is
                        // emitted on this path, so the Maybe stays unresolved here.
                        activity.toast("please pick a different range")
                    } else {
                        // Only a range ending after today reaches the subscriber.
                        emitter.onSuccess(action)
                    }
                }) {

            emitter.onComplete()
        }
    }
}
