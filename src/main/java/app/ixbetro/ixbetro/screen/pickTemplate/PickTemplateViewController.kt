/*
 * Controller for the template picker screen, resolved from the container built by
 * PickTemplateKodeinProvider. Its base class receives the shared view state and coordinator from
 * that container. It turns raw UI events into picker events and turns the view state into a map
 * for rendering.
 */
package app.ixbetro.ixbetro.screen.pickTemplate

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.templatesList.TemplatesListViewController
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateCoordinator
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateEvent
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateStringsHelper
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * Both base-class arguments come from the injector, so they match the singletons that the
 * provider's coordinator uses.
 */
class PickTemplateViewController(
    override val viewId: String,
    val templatesListViewController: TemplatesListViewController,
    injector: DirectDI
) : BaseKodeinViewController<PickTemplateViewState, PickTemplateCoordinator, PickTemplateEvent>(
    injector.instance<PickTemplateViewState>(),
    injector.instance<PickTemplateCoordinator>(),
    injector
) {
    /**
     * The mapping from raw UI events is left entirely to PickTemplateStringsHelper.
     */
    override fun convertToEvent(uiEvent: UIEvent): PickTemplateEvent {
        return PickTemplateStringsHelper.toEvent(uiEvent)
    }

    override fun PickTemplateViewState.toMap(): Map<String, Any?> {
        // The state is first converted to its render-data form, then flattened to a map.
        return toRD().toMap()
    }

    companion object {
        /**
         * Each call builds a new provider and container, so two calls give two controllers that
         * share no state.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): PickTemplateViewController {
            return PickTemplateKodeinProvider(
                viewId = info.viewId,
                viewsScopeInjector = viewsScopeInjector
            ).kodein.instance()
        }

    }

}
