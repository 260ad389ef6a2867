/*
 * Connects the About screen to the shared base controller by giving it the About view state and
 * coordinator, turning raw UI events into About events, and flattening the state into a map for
 * rendering. The companion factory is the entry point that builds the container and resolves the
 * controller.
 */
package app.ixbetro.ixbetro.screen.about

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.screen.about.AboutCoordinator
import org.welvitra.diary.appcore.presentation.screen.about.AboutEvent
import org.welvitra.diary.appcore.presentation.screen.about.AboutStringsHelper
import org.welvitra.diary.appcore.presentation.screen.about.AboutViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class AboutViewController(
        override val viewId: String,
        injector: DirectDI
): BaseKodeinViewController<AboutViewState, AboutCoordinator, AboutEvent>(
        injector.instance<AboutViewState>(),
        injector.instance<AboutCoordinator>(),
        injector
) {

    /**
     * Event parsing is delegated to the helper, so every UI event reaching this controller is
     * mapped there.
     */
    override fun convertToEvent(uiEvent: UIEvent): AboutEvent = AboutStringsHelper.toEvent(uiEvent)

    /**
     * The state is first turned into render data, and that is turned into a string-keyed map.
     */
    override fun AboutViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        // Each call builds a new provider and container, so each new controller gets its own state
        // and coordinator.
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): AboutViewController
                = AboutKodeinProvider(info.viewId, viewsScopeInjector).kodein.instance()
    }
}
