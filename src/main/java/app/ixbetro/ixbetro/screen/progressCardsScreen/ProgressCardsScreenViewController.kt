/*
 * Bridges the progress cards screen's UI and its state: incoming UIEvents become
 * ProgressCardsScreenEvent values through ProgressCardsScreenStringsHelper, and the view state is
 * rendered by converting to render data and then to a map. Instances come from newInstance, which
 * builds a ProgressCardsScreenKodeinProvider for the view id and takes the controller from its
 * container.
 */
package app.ixbetro.ixbetro.screen.progressCardsScreen

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.progressCards.ProgressCardsViewController
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Handle view events
 */
class ProgressCardsScreenViewController(
        override val viewId: String,
        val progressCardsViewController: ProgressCardsViewController,
        injector: DirectDI
): BaseKodeinViewController<ProgressCardsScreenViewState, ProgressCardsScreenCoordinator, ProgressCardsScreenEvent>(
        injector.instance(), injector.instance(), injector) {

    override fun convertToEvent(uiEvent: UIEvent): ProgressCardsScreenEvent {
        return  ProgressCardsScreenStringsHelper.toEvent(uiEvent)
    }

    override fun ProgressCardsScreenViewState.toMap(): Map<String, Any?> {
        // Converts the state to its render-data form first, then flattens that into a String-keyed
        // map.
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo) : ProgressCardsScreenViewController {
            return with(viewsScopeInjector) {
                // Each call constructs a fresh provider keyed by info.viewId, and the controller
                // is resolved from that provider's container rather than constructed here.
                ProgressCardsScreenKodeinProvider(info.viewId, this).kodein.instance<ProgressCardsScreenViewController>()
            }
        }
    }
}
