/*
 * Connects the note screen to the UI layer. Its view state is turned into render data and then
 * into a plain map, and raw UI events are turned into note events by a helper. Instances are built
 * by a provider that reads the screen parameters. The controller also holds three child
 * controllers: one for comments, one for note items and one for editing note items.
 */
package app.ixbetro.ixbetro.screen.note

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.getStringNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.commentsList.CommentsListViewController
import app.ixbetro.ixbetro.screen.editingNoteItems.EditingNoteItemsViewController
import app.ixbetro.ixbetro.screen.noteItems.NoteItemsViewController
import org.welvitra.diary.appcore.entity.support.NoteType
import org.welvitra.diary.appcore.presentation.screen.note.NoteCoordinator
import org.welvitra.diary.appcore.presentation.screen.note.NoteEvent
import org.welvitra.diary.appcore.presentation.screen.note.NoteStringsHelper
import org.welvitra.diary.appcore.presentation.screen.note.NoteViewState
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * The two base-class arguments are resolved from the injector by their inferred types, so the
 * injector passed in must have bindings for them.
 */
class NoteViewController(override val viewId: String,
                         val commentsListViewController: CommentsListViewController,
                         val noteItemsViewController: NoteItemsViewController,
                         val editingNoteItemsViewController: EditingNoteItemsViewController,
                         injector: DirectDI
) : BaseKodeinViewController<NoteViewState, NoteCoordinator, NoteEvent>(injector.instance(), injector.instance(), injector) {
    /**
     * Converts in two steps: first the state becomes render data, then that data is flattened into
     * a string-keyed map.
     */
    override fun NoteViewState.toMap(): Map<String, Any?> = toRD().toMap()

    override fun convertToEvent(uiEvent: UIEvent): NoteEvent {
        return NoteStringsHelper.toEvent(uiEvent)
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): NoteViewController {
            // The controller is not built directly. It is resolved from the container that the
            // provider builds from these arguments. For example, an isNewNoteTypeListNote value of
            // true gives NoteType.List and false gives Text, and a missing new-item info falls
            // back to NewItemInfo.empty().
            return NoteKodeinProvider(info.viewId, viewsScopeInjector,
                    noteId = info.params.getStringNullable("noteId"),
                    newNoteType = if (info.params.getBoolean("isNewNoteTypeListNote")) NoteType.List else NoteType.Text,
                    newNoteInfo = info.getNewItemInfo() ?: NewItemInfo.empty(),
                    startWithEditMode = info.params.getBoolean("startWithEditMode")
            ).kodein.instance()
        }
    }
}
