/*
 * Builds a child view controller for the given parent screen from the editing-items view state and
 * coordinator taken from the injector, and supplies the map form of that state.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DirectDI
import org.kodein.di.instance

class EditingNoteItemsViewController(parentScreenId: String, injector: DirectDI): BaseKodeinViewControllerChild<
        EditingNoteItemsViewState,
        EditingNoteItemsCoordinator,
        EditingNoteItemsEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        parentScreenId = parentScreenId,
        name = "EditingNoteItems",
        injector = injector
) {
    override fun EditingNoteItemsViewState.toMap(): Map<String, Any?> {
        val map = this.toRD().toMap()
        // Logs each item's new order and title as a trace; the returned map is not affected.
        loge { "EditingNoteItemsViewController toMap: \n${editingItems.map { "${it.newOrder}: ${it.newTitle}" }.joinElements("\n")}" }
        return map
    }
}
