package org.welvitra.diary.feature.notesList

import android.view.View
import org.welvitra.diary.R
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.note.UINote
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.feature.adapter.timeline.UINoteViewHolder
import org.welvitra.diary.feature.notesList.ActionOnNoteHandler.Action
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.utils.extensionFunction.getSuccessCreationMessage
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toastLong

class NotesListViewController(coordinator: NotesListCoordinator, viewState: NotesListViewState) :
        BaseViewController<NotesListViewState, NotesListCoordinator, NotesListEvent, NotesListViewsProvider>
        (coordinator, viewState) {

    /**
     * Every row is built from the item_note_card layout. The factory ignores its second argument,
     * so all rows share one holder type.
     */
    private val adapter = MyAdapter<UINote>(viewHolderFactory = { parent, _ ->
        UINoteViewHolder(parent.inflateView(R.layout.item_note_card))
    })

    /**
     * Headers stay in the adapter until unbindView removes them.
     */
    fun addHeader(header: View) {
        adapter.addHeader(header)
    }

    override fun setupViews() {
        views.recyclerView.adapter = adapter
        // This outer subscription is registered through addToAutoDispose, and so is each inner one
        // it creates below.
        addToAutoDispose(adapter.onItemAction()
                .subscribe {
                    // The note is captured once here, so every event below refers to the card
                    // whose action fired.
                    val note = it.item.note
                    addToAutoDispose(ActionOnNoteHandler.handleAction(it, note, views.activity,true)
                            .subscribe {
                                // Each branch fires exactly one event, except Reorder, which opens
                                // the reorder screen and fires no event.
                                when(it) {
                                    Action.TogglePin -> fireEvent(TogglePinnedEvent(note))
                                    Action.ToggleArchive -> fireEvent(ToggleArchiveEvent(note))
                                    is Action.SetColor -> fireEvent(SetColorEvent(note, it.color))
                                    Action.ToggleHiddenFromMain -> fireEvent(ToggleHideFromMainEvent(note))
                                    Action.Delete -> fireEvent(DeleteEvent(note))
                                    is Action.SetItemState -> fireEvent(SetItemStateEvent(it.item, it.state))
                                    is Action.DeleteItem -> fireEvent(DeleteItemEvent(it.item))
                                    is Action.Comment -> fireEvent(AddCommentEvent(it.text, note))
                                    is Action.AddNoteItem -> fireEvent(AddItemToNoteEvent(it.title, note))
                                    is Action.SetMood -> fireEvent(SetMoodEvent(it.moodAndFeels, note as HasMood))
                                    is Action.SetReminderForNoteOrNoteItem -> fireEvent(SetReminderEvent(it.time, it.entity))
                                    is Action.RequestPhotoDownload -> fireEvent(DownloadPhotoRequestEvent(it.note as HasPhoto, it.photo))
                                    is Action.Reorder -> Navigator.reorder(views.activity, NoteModel,
                                            viewState.querySpec.itemsOf as? Item)
                                }
                            })

                })
    }

    override fun render(state: NotesListViewState) = with(state) {
        renderContent
        // render can run for other state changes. Without this flag, the adapter would reload an
        // unchanged list. A null diff is passed on as is.
        if (uiNotesUpdated) {
            adapter.updateData(uiNotes.toAdapterItems(), diff)
        }
        // This value is non-null only between newTodoSuccess and the next reset, so the toast
        // appears once.
        newTodoSuccess?.let { views.activity.toastLong(getSuccessCreationMessage(it)) }
        // The with block must end in Unit to match the return type of render.
        Unit
    }

    /**
     * Errors are not handled here and are rethrown to the caller.
     */
    override fun handleError(error: Throwable) = throw error

    override fun unbindView() {
        // Header removal is guarded so that a failure is only logged and super.unbindView still
        // runs.
        try {
            adapter.removeAllHeader()
        } catch (e: Exception) {
            logException(e)
        }
        super.unbindView()
    }
}
