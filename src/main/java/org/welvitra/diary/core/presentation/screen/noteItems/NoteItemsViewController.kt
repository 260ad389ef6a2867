/*
 * Builds the note-items screen controller, taking its view state and coordinator from the DirectDI
 * injector. It turns each state into a string-keyed map for rendering.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.kodein.di.DirectDI
import org.kodein.type.generic
import presentation.communication.ViewControllerId

class NoteItemsViewController(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId,
        injector: DirectDI
): BaseKodeinViewController<NoteItemsViewState, NoteItemsCoordinator, NoteItemsEvent>(
        injector.directDI.Instance(generic<NoteItemsViewState>()),
        injector.directDI.Instance(generic<NoteItemsCoordinator>()),
        injector,
        parentViewControllerId = parentViewControllerId
) {
    /**
     * Converts in two steps: toRD builds RDNoteItemsState, then that object's toMap gives the map.
     */
    override fun NoteItemsViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
