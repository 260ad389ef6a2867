package app.ixbetro.ixbetro.screen.onDueTodosScreen

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.onDueTodos.OnDueTodosViewController
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenEvent
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenStringsHelper
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenViewState
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class OnDueTodosScreenViewController(override val viewId: String, val onDueTodosViewController: OnDueTodosViewController, injector: DirectDI):
        BaseKodeinViewController<OnDueTodosScreenViewState, OnDueTodosScreenCoordinator, OnDueTodosScreenEvent>(injector.instance(), injector.instance(), injector) {
    companion object {
        /**
         * Rather than constructing the controller directly, the factory lets the provider's graph
         * supply it and all of its dependencies.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): OnDueTodosScreenViewController {
            // This item is handed to the provider, so bindings inside the screen's graph can use
            // it.
            val container = info.getItem<DetailItem>("container")
            val kodein = OnDueTodosScreenKodeinProvider(info.viewId, viewsScopeInjector, container).kodein

            return kodein.instance()
        }
    }

    override fun convertToEvent(uiEvent: UIEvent): OnDueTodosScreenEvent {
        // All mapping rules live in the strings helper.
        return OnDueTodosScreenStringsHelper.toEvent(uiEvent)
    }

    override fun OnDueTodosScreenViewState.toMap(): Map<String, Any?> {
        // Converts to render data first, then the generated toMap turns that into a string-keyed
        // map.
        return toRD().toMap()
    }


}
