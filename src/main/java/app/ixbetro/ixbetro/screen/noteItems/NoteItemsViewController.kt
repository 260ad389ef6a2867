/*
 * Child controller for the items of a single note. It is tied to its parent screen's id under the
 * fixed name "NoteItems". It maps its view state to render data and then to a map, and turns UI
 * events into note-item events.
 */
package app.ixbetro.ixbetro.screen.noteItems

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsCoordinator
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsEvent
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsStringsHelper
import org.welvitra.diary.appcore.presentation.screen.noteItems.NoteItemsViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class NoteItemsViewController(parentScreenId: String, injector: DirectDI
) : BaseKodeinViewControllerChild<NoteItemsViewState, NoteItemsCoordinator, NoteItemsEvent>(injector.instance(), injector.instance(), parentScreenId, "NoteItems", injector) {
    init {
        // Runs once per instance, after the base constructor has received the parent id and the
        // name.
        setupLifecycle()
    }

    override fun NoteItemsViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    override fun convertToEvent(uiEvent: UIEvent): NoteItemsEvent {
        // The mapping of UI events is left entirely to the helper.
        return NoteItemsStringsHelper.toEvent(uiEvent)
    }

}
