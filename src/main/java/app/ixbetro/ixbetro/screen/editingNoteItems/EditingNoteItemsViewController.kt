/*
 * Connects the note-item editing screen, shown under a parent screen, to the shared
 * view-controller base. The injector supplies the view state and coordinator, the strings helper
 * turns UI events into screen events, and each view state is flattened into a map through its
 * render-data form.
 */
package app.ixbetro.ixbetro.screen.editingNoteItems

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsCoordinator
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsEvent
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsStringsHelper
import org.welvitra.diary.appcore.presentation.screen.editingNoteItems.EditingNoteItemsViewState
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class EditingNoteItemsViewController(
        parentScreenId: String,
        injector: DirectDI
): BaseKodeinViewControllerChild<EditingNoteItemsViewState, EditingNoteItemsCoordinator, EditingNoteItemsEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        parentScreenId = parentScreenId,
        name = "EditingNoteItems",
        injector = injector
) {
    init {
        // Called once per instance, after the base constructor has already received the injected
        // view state and coordinator.
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): EditingNoteItemsEvent = EditingNoteItemsStringsHelper.toEvent(uiEvent)

    override fun EditingNoteItemsViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
                .also {
                    // The logging sits inside also, so the map is returned unchanged. Each
                    // converted state logs its editing items as newOrder: newTitle lines.
                    loge { "EditingNoteItemsViewController toMap: \n" + editingItems.map { "${it.newOrder}: ${it.newTitle}" }.joinElements("\n") }
                }
    }
}
