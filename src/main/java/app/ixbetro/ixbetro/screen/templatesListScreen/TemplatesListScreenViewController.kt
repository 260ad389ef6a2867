/*
 * Parent view controller for the templates list screen, built on a screen-scoped container. It
 * pulls its view state and coordinator from the injector and keeps the child list controller it is
 * given. It maps UI events to screen events through a helper and exposes state as a map built from
 * its render data. newInstance is the entry point: it builds the container and resolves the
 * controller from it.
 */
package app.ixbetro.ixbetro.screen.templatesListScreen

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.templatesList.TemplatesListViewController
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenEvent
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenStringsHelper
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class TemplatesListScreenViewController(override val viewId: String,
                                        val templatesListViewController: TemplatesListViewController,
                                        injector: DirectDI
) : BaseKodeinViewController<TemplatesListScreenViewState, TemplatesListScreenCoordinator, TemplatesListScreenEvent>
    (injector.instance<TemplatesListScreenViewState>(),
        injector.instance<TemplatesListScreenCoordinator>(),
        injector) {

    override fun convertToEvent(uiEvent: UIEvent): TemplatesListScreenEvent {
        return TemplatesListScreenStringsHelper.toEvent(uiEvent)
    }

    override fun TemplatesListScreenViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): TemplatesListScreenViewController {
            // Each call creates a new provider and so a new container, which gives the new
            // controller fresh singletons instead of sharing them with earlier instances.
            return TemplatesListScreenKodeinProvider(info.viewId, viewsScopeInjector).kodein.instance()
        }
    }

}
