/*
 * Turns a user gesture on a note, or on one of its items, into at most one Action delivered
 * through a Maybe. handleAction picks a path by the kind of ItemAction. Plain clicks are answered
 * at once: they open the note or flip a checkbox item. Long clicks open action dialogs, and the
 * button callbacks later call onSuccess with an Action, or onComplete when the dialog is
 * dismissed. Callers subscribe to the Maybe and carry out the Action it yields; completing with no
 * value means there is nothing to apply.
 */
package org.welvitra.diary.feature.notesList

import android.support.v4.app.FragmentActivity
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.getRepositories
import org.joda.time.DateTime

object ActionOnNoteHandler {

    /**
     * Maybe.create runs its block only on subscription, so no navigation or dialog happens until
     * the caller subscribes.
     */
    fun handleAction(action: ItemAction<*>, note: Note, activity: FragmentActivity, canReorder: Boolean = false): Maybe<Action> {
        return Maybe.create { emitter ->
            when (action) {
                is ItemAction.Click -> {
                    // Opening the note is done here and not returned as an Action, so the Maybe
                    // completes empty.
                    Navigator.openNote(activity, note.id)
                    emitter.onComplete()
                }
                is ItemAction.LongClick -> {
                    handleLongClick(activity, note, emitter, canReorder)
                }
                is ItemAction.ActionOnNoteItem -> {
                    // The nested action targets a single NoteItem rather than the whole note, so
                    // item-level rules apply in handleItemAction.
                    handleItemAction(action.action, activity, emitter, note, canReorder)
                }
                is ItemAction.RequestPhotoDownload -> {
                    // The download itself is left to the caller; only the note and photo are
                    // passed along.
                    emitter.onSuccess(Action.RequestPhotoDownload(note, action.photo))
                }
                else -> emitter.onComplete()
            }
        }
    }

    internal fun handleItemAction(action: ItemAction<NoteItem>, activity: FragmentActivity, emitter: MaybeEmitter<Action>, note: Note, canReorder: Boolean) {
        val item = action.item
        when (action) {
            is ItemAction.LongClick -> showItemActions(activity, emitter, item, canReorder)
            is ItemAction.Click -> {
                // For notes without checkboxes, a click on an item changes nothing and the Maybe
                // completes empty.
                if (note.withCheckboxes) {
                    // Clicking a checkbox item flips it between done and dismissed
                    val nextAction = when(item.state) {
                        TodoSectionState.OnDue -> Action.SetItemState(item, SectionState.Done)
                        TodoSectionState.Dismissed -> Action.SetItemState(item, SectionState.Done)
                        TodoSectionState.Done -> Action.SetItemState(item, SectionState.Dismissed)
                    }
                    emitter.onSuccess(nextAction)
                } else {
                    emitter.onComplete()
                }
            }
        }
    }

    private fun showItemActions(activity: FragmentActivity, emitter: MaybeEmitter<Action>, item: NoteItem, canReorder: Boolean) {
        // Dismissing the dialog without picking an entry completes the Maybe with no Action.
        Dialog.actionOnItemDialog(activity, null, listOf(
                DialogAction(R.string.done, {
                    emitter.onSuccess(Action.SetItemState(item, SectionState.Done))
                }),
                DialogAction(R.string.dismiss, {
                    emitter.onSuccess(Action.SetItemState(item, SectionState.Dismissed))
                }),
                DialogAction(R.string.make_todo, {
                    if (PreferenceImpl.isPremium) {
                        TodoUseCase.NewForNoteItem(item, null, null, getRepositories()).execute()
                                .subscribeOn(DI.schedulers.sync)
                                .observeOn(DI.schedulers.main)
                                .subscribe { result ->
                                    when (result) {
                                        is TodoUseCase.NewForNoteItem.Success -> Navigator.editNewTodo(activity, result.todo.id)
                                    }
                                }
                    } else {
                        // Completion is signalled before the upgrade prompt, so the subscriber is
                        // told there is nothing to apply for this item.
                        emitter.onComplete()
                        Dialog.upgradeToPremium(activity, Android.getString(R.string.making_to_do_from_note_is_premium_feature), DialogAction.cancel())
                    }
                }),
                DialogAction.setReminder {
                    setReminder(activity, emitter, item)
                },
                DialogAction(R.string.delete, {
                    // Deletion of the item is reported only from inside the confirmation callback.
                    Dialog.confirmDelete(activity, {
                        emitter.onSuccess(Action.DeleteItem(item))
                    })
                })
        ), {
            emitter.onComplete()
        })
    }

    private fun handleLongClick(activity: FragmentActivity, note: Note, emitter: MaybeEmitter<Action>, canReorder: Boolean) {
        val deleteAction = DialogAction.delete {
            Dialog.confirmDelete(activity, {
                emitter.onSuccess(Action.Delete)
            })
        }

        // listOfNotNull drops the conditional entries. Add item appears only for list notes and
        // Reorder only when canReorder is true. Example: a non-list note with canReorder false
        // shows 8 entries, and a list note with reordering shows 10.
        val actions = listOfNotNull(if (note.isList) DialogAction(R.string.add_item, {
            addItemToNote(activity, note, emitter)
        }) else null,
                DialogAction(R.string.comment, {
                    Dialog.comment(activity, null, null, { text ->
                        emitter.onSuccess(Action.Comment(text))
                    }, {
                        emitter.onComplete()
                    })
                }),
                DialogAction(if (!note.pinned) R.string.pin_note else R.string.un_pin_note, {
                    emitter.onSuccess(Action.TogglePin)
                }),
                DialogAction(R.string.set_color, {
                    // The picker starts from the note's swatch color, or from null when there is
                    // none. The following cast requires the activity to be a BaseActivity,
                    // otherwise it throws ClassCastException.
                    val controller = ColorPickerViewController.newInstantNoPremiumRequired(null, note.swatches?.color?.toAndroidInt())
                    controller.start(activity as BaseActivity<*, *, *, *, *>).subscribe { color ->
                        emitter.onSuccess(Action.SetColor(color))
                    }
                }),
                DialogAction(R.string.mood, {
                    Dialog.setMood(activity, note.moodAndFeels, { moodAndFeels ->
                        emitter.onSuccess(Action.SetMood(moodAndFeels))
                    }, {
                        emitter.onComplete()
                    })
                }),
                DialogAction(if (note.visibility.hiddenFromMain) R.string.show_in_main_screen else R.string.hide_from_main_screen, {
                    emitter.onSuccess(Action.ToggleHiddenFromMain)
                }),
                DialogAction(if (!note.archived) R.string.archive else R.string.unarchive, {
                    emitter.onSuccess(Action.ToggleArchive)
                }),
                DialogAction(R.string.reminder, {
                    setReminder(activity, emitter, note)
                }),
                if(canReorder) {
                    DialogAction.reorder {
                        emitter.onSuccess(Action.Reorder)
                    }
                } else null,
                deleteAction)

        Dialog.actionOnItemDialog(activity, null, actions) {
            emitter.onComplete()
        }
    }

    /**
     * This takes an Entity so that the same reminder dialog serves both the note menu and the item
     * menu. The chosen time and the target are returned together.
     */
    private fun setReminder(activity: FragmentActivity, emitter: MaybeEmitter<Action>, entity: Entity) {
        Dialog.setReminder(activity, { time ->
            emitter.onSuccess(Action.SetReminderForNoteOrNoteItem(time, entity))
        }, {
            emitter.onComplete()
        })
    }

    private fun addItemToNote(activity: FragmentActivity, note: Note, emitter: MaybeEmitter<Action>) {
        // The entered text becomes the title of the new item in AddNoteItem.
        Dialog.addNoteItem(activity, { text ->
            emitter.onSuccess(Action.AddNoteItem(text))
        }, {
            emitter.onComplete()
        })
    }

    /**
     * Actions are the results reported back to the subscriber. Parameterless toggles are
     * singletons, while actions that need data carry it as data class fields.
     */
    sealed class Action {
        object TogglePin : Action()
        object ToggleArchive : Action()
        data class SetColor(val color: Int) : Action()
        object ToggleHiddenFromMain : Action()
        object Delete : Action()
        data class SetItemState(val item: NoteItem, val state: SectionState) : Action()
        data class DeleteItem(val item: NoteItem) : Action()
        data class AddNoteItem(val title: String) : Action()
        data class Comment(val text: String) : Action()
        /**
         * The mood is nullable, so a handler of SetMood must accept a missing value.
         */
        data class SetMood(val moodAndFeels: UIMoodAndFeels?) : Action()
        data class SetReminderForNoteOrNoteItem(val time: DateTime, val entity: Entity) : Action()
        /**
         * The note travels with the photo because the caller receives no other note reference from
         * this Action.
         */
        data class RequestPhotoDownload(val note: Note, val photo: Photo) : Action()
        object Reorder : Action()

    }
}
