/*
 * Child view controller that takes its view state and coordinator from the injector and hands
 * them, along with the parent screen id, the name "TemplatesList" and the injector, to its base
 * class. A helper maps incoming UI events to list events, and state goes out as a map built from
 * its render data.
 */
package app.ixbetro.ixbetro.screen.templatesList

import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListEvent
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListStringsHelper
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class TemplatesListViewController(parentScreenId: String, injector: DirectDI)
    : BaseKodeinViewControllerChild<TemplatesListViewState, TemplatesListCoordinator, TemplatesListEvent>
    (injector.instance<TemplatesListViewState>(),
        injector.instance<TemplatesListCoordinator>(),
        parentScreenId,
        "TemplatesList",
        injector) {

    /**
     * Lifecycle setup runs once per instance, right after the base constructor has received state
     * and coordinator.
     */
    init {
        setupLifecycle()
    }

    override fun convertToEvent(uiEvent: UIEvent): TemplatesListEvent {
        return TemplatesListStringsHelper.toEvent(uiEvent)
    }

    override fun TemplatesListViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
