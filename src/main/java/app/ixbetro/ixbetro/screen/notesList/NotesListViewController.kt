/*
 * Child controller for the notes list, tied to its parent screen's id under the fixed name
 * "NotesList". It converts incoming UI events into list events through a helper. It also turns its
 * view state into render data and then into a map.
 */
package app.ixbetro.ixbetro.screen.notesList

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListEvent
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListStringsHelper
import org.welvitra.diary.appcore.presentation.feature.notesList.NotesListViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class NotesListViewController(parentScreenId: String, injector: DirectDI)
    : BaseKodeinViewControllerChild<NotesListViewState, NotesListCoordinator, NotesListEvent>(injector.instance(), injector.instance(), parentScreenId, "NotesList", injector) {
    override fun convertToEvent(uiEvent: UIEvent): NotesListEvent {
        return NotesListStringsHelper.toEvent(uiEvent)
    }

    /**
     * The map is built from render data, not directly from the state's own fields.
     */
    override fun NotesListViewState.toMap(): Map<String, Any?> = toRD().toMap()


    /**
     * This block sits after the members, but the class declares no properties, so the call still
     * runs as part of construction, right after the base constructor.
     */
    init {
        setupLifecycle()
    }

}
