/*
 * Links the lock-screen PIN screen to the shared base controller. newInstance builds a provider
 * from the view info, reading the "forNewPin" parameter, and takes the controller from that
 * provider's container. Because the controller is built inside that container, the state and
 * coordinator given to the base constructor come from the same bindings. Incoming UI events are
 * turned into screen events by the strings helper. Each view state is sent to the view as a map
 * built from its render-data form.
 */
package app.ixbetro.ixbetro.screen.setLockScreenPin

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinCoordinator
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinEvent
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinStringsHelper
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class SetLockScreenPinViewController(override val viewId: String, injector: DirectDI): BaseKodeinViewController<SetLockScreenPinViewState, SetLockScreenPinCoordinator, SetLockScreenPinEvent>(injector.instance(), injector.instance(), injector) {
    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): SetLockScreenPinViewController {
            // A new provider is created on every call, so each controller gets fresh singletons
            // and reads forNewPin only once.
            return SetLockScreenPinKodeinProvider(info.viewId, viewsScopeInjector, info.params.getBoolean("forNewPin")).kodein.instance()
        }
    }

    override fun convertToEvent(uiEvent: UIEvent): SetLockScreenPinEvent {
        return SetLockScreenPinStringsHelper.toEvent(uiEvent)
    }

    override fun SetLockScreenPinViewState.toMap(): Map<String, Any?> {
        // The state is first converted to render data, then the render data is turned into a map.
        return toRD().toMap()
    }
}
