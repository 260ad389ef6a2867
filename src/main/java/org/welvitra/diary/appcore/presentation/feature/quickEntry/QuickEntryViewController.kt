/*
 * Binds the quick entry screen as a child view controller of a parent screen. Its view state and
 * coordinator are resolved from the DirectDI injector. Incoming UI events go through
 * QuickEntryStringsHelper, and view state is turned into a map via toRD for the view.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.type.erased
import org.kodein.di.DirectDI

class QuickEntryViewController (parentScreenId: String, injector: DirectDI)
    : BaseKodeinViewControllerChild<QuickEntryViewState, QuickEntryCoordinator, QuickEntryEvent>(
    injector.directDI.Instance(erased(QuickEntryViewState::class.java), null),
    injector.directDI.Instance(erased(QuickEntryCoordinator::class.java), null),
    parentScreenId, "QuickEntry", injector) {

    init {
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): QuickEntryEvent = QuickEntryStringsHelper.toEvent(uiEvent)
    override fun QuickEntryViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
