/*
 * Bridges the quick-entry coordinator to the UI through the shared base controller. Incoming UI
 * events become QuickEntryEvent values via the strings helper. Each view state is turned into
 * render data and then into a plain key-value map.
 */
package app.ixbetro.ixbetro.screen.quickEntry

import org.welvitra.diary.core.presentation.communication.UIEvent
import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseViewControllerChild
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryCoordinator
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryEvent
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryStringsHelper
import org.welvitra.diary.appcore.presentation.feature.quickEntry.QuickEntryViewState

class QuickEntryViewController(
        screenId: String,
        viewState: QuickEntryViewState,
        coordinator: QuickEntryCoordinator,
        communication: Communication
): BaseViewControllerChild<
        QuickEntryViewState,
        QuickEntryCoordinator,
        QuickEntryEvent
        >(
        viewState,
        coordinator,
        screenId,
        communication

){
    init {
        // Called from init, so it runs only after the base class constructor has run with the four
        // arguments.
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): QuickEntryEvent {
        return QuickEntryStringsHelper.toEvent(uiEvent)
    }

    // The state is first converted to its render-data form, and that form, not the state itself,
    // becomes the map.
    override fun QuickEntryViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
