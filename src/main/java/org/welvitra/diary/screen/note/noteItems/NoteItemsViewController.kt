/*
 * Turns user input on a note's item lists into coordinator events and redraws those lists from the
 * resulting view state. Three adapters back three lists: an edit-mode list, a view-mode list of
 * on-due items and a list of finished items. Two behavior relays pass the note's swatch and
 * checkbox flag to every view holder. setupViews attaches the adapters, the drag handling and the
 * action subscriptions. After that, item actions become events, and render pushes the new lists
 * and diffs back into the adapters.
 */
package org.welvitra.diary.screen.note.noteItems

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.support.v7.widget.PopupMenu

import com.jakewharton.rxrelay2.BehaviorRelay

import org.welvitra.diary.R
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.NoteItem
import org.welvitra.diary.appcore.entity.support.SectionState
import org.welvitra.diary.appcore.entity.support.TodoSectionState
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TodoSectionInterval
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.DeleteEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.InsertItemEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.ItemTitleChangedEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.MakeTodoEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.MoveItemEditModeEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.MoveItemViewModeEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsCoordinator
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteItemsViewState
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.NoteReadyEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.SaveEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.SetItemStateEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.SetReminderEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.SwitchToEditModeEvent
import org.welvitra.diary.appcore.presentation.screen.note.noteItems.SwitchToViewModeEvent
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.welvitra.diary.utils.extensionFunction.getRepositories
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.setupDragDrop
import org.welvitra.diary.utils.extensionFunction.showPopupMenu
import org.welvitra.diary.utils.extensionFunction.toAdapterItems

class NoteItemsViewController constructor(coordinator: NoteItemsCoordinator,
                                          viewState: NoteItemsViewState
) : BaseViewController<NoteItemsViewState, NoteItemsCoordinator, NoteItemsEvent, NoteItemsViewsProvider>(coordinator, viewState) {
    /**
     * Holds the menu opened by a long click in view mode, so that a drag in that list can close
     * it. It is set back to null once closed.
     */
    private var popupMenu: PopupMenu? = null
    /**
     * BehaviorRelay replays its latest swatch to each new subscriber, so view holders created
     * after a swatch update still get the current one. All three adapters share it.
     */
    private val swatchUpdateRelay = BehaviorRelay.create<Swatch>()
    /**
     * Read by the view-mode and done-list view holders and by the view-mode click handler. It
     * holds no value until noteReady or withCheckboxesUpdated runs.
     */
    private val withCheckboxesRelay = BehaviorRelay.create<Boolean>()

    private val editModeAdapter = MyAdapter<NoteItem>(
            viewHolderFactory = { parent, _ ->
                NoteItemEditModeViewHolder(parent.inflateView(R.layout.item_note_editing), swatchUpdateRelay)
            }
    )
    private val viewModeAdapter = MyAdapter<NoteItem>(
            viewHolderFactory = { parent, _ ->
                NoteItemViewModeViewHolder(parent.inflateView(R.layout.item_note_item_view_mode),
                        swatchUpdateRelay, withCheckboxesRelay)
            }
    )
    private val doneItemsAdapter = MyAdapter<NoteItem>(
            viewHolderFactory = { parent, _ ->
                NoteItemViewModeViewHolder(parent.inflateView(R.layout.item_note_item_view_mode),
                        swatchUpdateRelay, withCheckboxesRelay)
            }
    )

    fun toEditMode() = fireEvent(SwitchToEditModeEvent)
    fun toViewMode() = fireEvent(SwitchToViewModeEvent)
    fun withCheckboxesUpdated(withCheckboxes: Boolean) = withCheckboxesRelay.accept(withCheckboxes)
    fun updateSwatch(swatch: Swatch) = swatchUpdateRelay.accept(swatch)
    /**
     * The checkbox flag is pushed before NoteReadyEvent is fired, so the relay already holds it
     * when that event is handled.
     */
    fun noteReady(note: Note) {
        withCheckboxesRelay.accept(note.withCheckboxes)
        fireEvent(NoteReadyEvent(note))
    }

    fun save() = fireEvent(SaveEvent)

    override fun bindView(viewsProvider: NoteItemsViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        views.editModeRecyclerView.adapter = editModeAdapter
        views.viewModeRecyclerView.adapter = viewModeAdapter
        views.doneItemsRecyclerView.adapter = doneItemsAdapter

        // Drag is vertical only, and swiping is off through both zero swipe flags and
        // isItemViewSwipeEnabled. With long-press drag also off, a drag starts only through the
        // StartDragAction handler below.
        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                    makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // A move is reported only when the target is above the last row. With 5 items
                // (positions 0–4), a drop onto position 4 fires nothing, yet the method still
                // returns true.
                if (target.adapterPosition < editModeAdapter.itemCount - 1) fireEvent(MoveItemEditModeEvent(viewHolder.adapterPosition, target.adapterPosition))
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun isItemViewSwipeEnabled(): Boolean = false

            override fun isLongPressDragEnabled(): Boolean = false

        })
        itemTouchHelper.attachToRecyclerView(views.editModeRecyclerView)

        // Each drag or swipe in the view-mode list forwards its positions and swipe state and then
        // closes any open item popup.
        views.viewModeRecyclerView.setupDragDrop(viewModeAdapter, true) { oldPos, newPos, swipeState ->
            fireEvent(MoveItemViewModeEvent(oldPos, newPos, swipeState))
            popupMenu?.dismiss()
            popupMenu = null
        }

        // All three subscriptions are registered for automatic disposal, so none outlives the
        // controller.
        addToAutoDispose(
                editModeAdapter.onItemAction().subscribe { action ->
                    when (action) {
                        is NoteItemEditModeViewHolder.TextChangedAction -> fireEvent(ItemTitleChangedEvent(action.item, action.text))
                        is NoteItemEditModeViewHolder.StartDragAction -> {
                            // Uses the same bound as onMove, so the last edit-mode row can never
                            // be picked up: with 3 items, only positions 0 and 1 start a drag.
                            if (action.adapterPosition < editModeAdapter.itemCount - 1) itemTouchHelper.startDrag(action.holder)
                        }
                        is ItemAction.Delete -> Dialog.confirmDelete(views.activity) {
                            fireEvent(DeleteEvent(action.item))
                        }
                    }
                },
                viewModeAdapter.onItemAction().subscribe { action ->
                    when (action) {
                        is ItemAction.Click -> {
                            // A null value, meaning no flag received yet, counts as false, so
                            // clicks are ignored until the checkbox flag is known.
                            if (withCheckboxesRelay.value == true) {
                                val event =
                                        when (action.item.state) {
                                            // A click toggles the item: OnDue and Dismissed both
                                            // become Done, and Done goes back to OnDue.
                                            TodoSectionState.OnDue -> SetItemStateEvent(action.item, SectionState.Done)
                                            TodoSectionState.Dismissed -> SetItemStateEvent(action.item, SectionState.Done)
                                            TodoSectionState.Done -> SetItemStateEvent(action.item, SectionState.OnDue)
                                        }
                                fireEvent(event)
                            }
                        }
                        is ItemAction.LongClick -> showItemPopupMenu(action.item, action.itemView, action.adapterPosition)
                    }
                },
                doneItemsAdapter.onItemAction().subscribe { action ->
                    showItemStateDialog(action.item)
                }
        )
    }

    private fun showItemPopupMenu(item: NoteItem, view: View, position: Int) {
        popupMenu = view.showPopupMenu(R.menu.on_due_note_item) { id ->
            when (id) {
                R.id.delete -> Dialog.confirmDelete(views.activity) {
                    fireEvent(DeleteEvent(item))
                }
                R.id.dismiss -> {
                    fireEvent(SetItemStateEvent(item, SectionState.Dismissed))
                }
                R.id.insert -> {
                    // The new item is inserted at the position of the long-pressed item, taken
                    // when the menu opened.
                    Dialog.inputSimpleCustomView(views.activity, null, getString(R.string.type_new_item), null, { text ->
                        fireEvent(InsertItemEvent(text, position))
                    })
                }
                R.id.makeTodo -> {
                    if (PreferenceImpl.isPremium) {
                        // Unlike the done-list dialog, this path sends no start date and no
                        // interval.
                        fireEvent(MakeTodoEvent(item, null, null))
                    } else {
                        Dialog.upgradeToPremiumSimple(views.activity)
                    }
                }
                R.id.setReminder -> {
                    Dialog.setReminder(views.activity, { reminderMS ->
                        fireEvent(SetReminderEvent(reminderMS, item))
                    })
                }
            }
        }
    }

    /**
     * Builds every possible action for a finished item, then removes the one that matches its
     * current state, so the dialog never offers the state the item is already in.
     */
    private fun showItemStateDialog(item: NoteItem) {
        val actions = mutableListOf(
                DialogAction(R.string.on_due) { fireEvent(SetItemStateEvent(item, SectionState.OnDue)) },
                DialogAction(R.string.done) { fireEvent(SetItemStateEvent(item, SectionState.Done)) },
                DialogAction(R.string.dismiss) { fireEvent(SetItemStateEvent(item, SectionState.Dismissed)) },
                DialogAction(R.string.make_todo) {
                    if (PreferenceImpl.isPremium) {
                        // The picked start date, interval type and interval length go into a
                        // single MakeTodoEvent.
                        DateAndTimePicker.pickDueTime(views.activity).subscribe { result ->
                            fireEvent(MakeTodoEvent(item, result.dateStart, TodoSectionInterval(result.intervalType, result.intervalLength)))
                        }
                    } else {
                        Dialog.upgradeToPremiumSimple(views.activity)
                    }
                },
                DialogAction.setReminder() {
                    Dialog.setReminder(views.activity, { reminderMS -> fireEvent(SetReminderEvent(reminderMS, item)) })
                },
                DialogAction(R.string.delete) {
                    Dialog.confirmDelete(views.activity) {
                        fireEvent(DeleteEvent(item))
                    }
                }
        )
        when (item.state) {
            TodoSectionState.Done -> actions.removeAt(1)
            TodoSectionState.Dismissed -> actions.removeAt(2)
            TodoSectionState.OnDue -> actions.removeAt(0)
        }
        Dialog.actionOnItemDialog(views.activity, null, actions)

    }

    /**
     * Each flag in the state selects which adapters refresh, so lists that did not change are left
     * untouched.
     */
    override fun render(state: NoteItemsViewState) {
        state.renderContent
        state.todoFromNoteItemDone?.let { todo -> Navigator.editNewTodo(views.activity, todo.id) }
        if (state.itemsUpdated) {
            // The on-due and finished lists are refreshed together, each with its own diff.
            viewModeAdapter.updateData(state.onDueItems.toAdapterItems(), state.onDueDiff)
            doneItemsAdapter.updateData(state.finishedItems.toAdapterItems(), state.finishedDiff)
        }
        if (state.editingItemsUpdated) editModeAdapter.updateData(state.editingItems.toAdapterItems(), state.editingDiff)
        // A mode switch rebinds every edit-mode holder, even when the edit-mode items themselves
        // did not change.
        if (state.switchMode) editModeAdapter.notifyDataSetChanged() // to trigger rebind and change in view holder
    }

    override fun handleError(error: Throwable) {
        // Errors are rethrown rather than handled here.
        throw error
    }

    companion object {
        /**
         * The same viewState instance goes to both the coordinator and the controller, so they
         * share one state object.
         */
        fun newInstant(editMode: Boolean): NoteItemsViewController {
            val viewState = NoteItemsViewState(editMode)
            val coordinator = NoteItemsCoordinator(
                    getRepositories(),
                    viewState,
                    getInjector().reminderScheduler()
            )
            return NoteItemsViewController(coordinator, viewState)
        }
    }
}
