/*
 * Drives the note-selection screen by turning incoming UI events into screen events and flattening
 * the view state into a map of render data for the UI. Instances come from newInstance, which
 * builds the screen's container and resolves the controller from it, so its state, coordinator and
 * notes-list controller all come from that one container.
 */
package app.ixbetro.ixbetro.screen.selectNote

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.notesList.NotesListViewController
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteCoordinator
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteEvent
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteStringsHelper
import org.welvitra.diary.appcore.presentation.screen.selectNote.SelectNoteViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class SelectNoteViewController(
        override val viewId: String,
        val notesListViewController: NotesListViewController,
        injector: DirectDI
) : BaseKodeinViewController<SelectNoteViewState, SelectNoteCoordinator, SelectNoteEvent>(
        injector.instance(),
        injector.instance(),
        injector
) {
    override fun convertToEvent(uiEvent: UIEvent): SelectNoteEvent {
        return SelectNoteStringsHelper.toEvent(uiEvent)
    }

    /**
     * The state first becomes render data through toRD, and that render data's toMap gives the
     * key-value form.
     */
    override fun SelectNoteViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * Each call creates a new provider and container, so repeated calls for the same viewId
         * return separate controllers with separate state.
         */
        fun newInstance(viewsScopeInjector: DirectDI,
                        info: ViewControllerInfo): SelectNoteViewController {
            val provider = SelectNoteKodeinProvider(info.viewId, viewsScopeInjector)
            return provider.kodein.instance()
        }
    }

}
