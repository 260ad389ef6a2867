package org.welvitra.diary.feature.onDueTodos

import android.support.v4.app.FragmentActivity
import com.gojuno.koptional.Some
import io.reactivex.Maybe
import org.welvitra.diary.R
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.appcore.component.LocalTime
import org.welvitra.diary.appcore.entity.TodoSection
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.appcore.extensionFunction.isToday
import org.welvitra.diary.appcore.extensionFunction.toOptionalSingle
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.getTodo

object ActionOnFinishedTodoSectionHelper {
    /**
     * Results handed to the subscriber; Comment, SetMood and SetTimeOfDay carry the value the user
     * entered.
     */
    sealed class Action {
        object Click : Action()
        object MarkAsDone : Action()
        object Dismiss : Action()
        data class Comment(val text: String) : Action()
        data class SetMood(val moodAndFeels: UIMoodAndFeels?) : Action()
        data class SetTimeOfDay(val time: LocalTime) : Action()
        object Delete : Action()
        object UncheckDoneOrDismissed: Action()
    }

    /**
     * Maybe.create is cold, so the menu opens only when the returned Maybe is subscribed. It ends
     * only when one of the callbacks wired below calls the emitter.
     */
    fun handleAction(action: ItemAction<*>, todoSection: TodoSection, activity: FragmentActivity): Maybe<Action> {
        return Maybe.create { emitter ->
            when (action) {
                is ItemAction.Click -> {
                    emitter.onSuccess(Action.Click)
                }
                is ItemAction.LongClick -> {
                    val todo = todoSection.todo?.getTodo()
                    Dialog.actionOnItemDialog(activity, todo?.title ?: "", listOfNotNull(
                            DialogAction(R.string.view_todo) {
                                todo?.id?.let { id ->
                                    Navigator.openTodo(activity, id)
                                }
                            },
                            DialogAction(R.string.comment) {
                                Dialog.comment(activity,
                                        defaultText = "",
                                        hint = null,
                                        doOnComplete = { emitter.onSuccess(Action.Comment(it)) },
                                        doOnCanceled = { emitter.onComplete() }
                                )
                            },
                            DialogAction(R.string.mood) {
                                Dialog.setMood(activity, todoSection.moodAndFeels, {
                                    emitter.onSuccess(Action.SetMood(it))
                                }, {
                                    emitter.onComplete()
                                })
                            },
                            if (todoSection.isDone()) DialogAction(R.string.mark_as_dismissed) {
                                emitter.onSuccess(Action.Dismiss)
                            } else DialogAction(R.string.mark_as_done) {
                                emitter.onSuccess(Action.MarkAsDone)
                            },
                            if (todoSection.dateConsumed?.isToday() == true) {
                                if (todoSection.isDone()) DialogAction.uncheckDone {
                                    emitter.onSuccess(Action.UncheckDoneOrDismissed)
                                }
                                else DialogAction.uncheckDismissed {
                                    emitter.onSuccess(Action.UncheckDoneOrDismissed)
                                }
                            } else null,
                            DialogAction(R.string.set_time_of_day) {
                                // The picker starts at the section's consumed time. Its result is
                                // wrapped as an optional: a picked time (Some) becomes
                                // SetTimeOfDay, and an empty result completes the Maybe without a
                                // value.
                                DateAndTimePicker.pickTime(activity, LocalTime(todoSection.dateConsumed!!)).toOptionalSingle().subscribe { time ->
                                    if (time is Some) emitter.onSuccess(Action.SetTimeOfDay(time.value))
                                    else emitter.onComplete()
                                }
                            },
                            DialogAction(R.string.delete) {
                                if (todo?.isOneTimeTodo() == true) {
                                    Dialog.confirmDeleteOneTimeTodoRecord(activity, onDelete = {
                                        emitter.onSuccess(Action.Delete)
                                    }, onCancel = {
                                        emitter.onComplete()
                                    })
                                } else {
                                    Dialog.confirmDelete(activity, onDelete = {
                                        emitter.onSuccess(Action.Delete)
                                    }, onCancel = {
                                        emitter.onComplete()
                                    })
                                }
                            }
                    ))
                }
                else -> {
                    // Any other item action completes the Maybe without producing an Action.
                    emitter.onComplete()
                }
            }
        }

    }
}
