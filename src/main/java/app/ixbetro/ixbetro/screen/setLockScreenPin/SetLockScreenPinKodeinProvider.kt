/*
 * Builds a dependency container for one lock-screen PIN screen by extending the views-scope
 * injector and binding the view state, coordinator and view controller as singletons. The
 * forNewPin flag picks the starting state: entering a new PIN, or confirming the stored PIN before
 * it is removed. The controller gets this container's own injector, so the state and coordinator
 * it resolves are the ones bound here.
 */
package app.ixbetro.ixbetro.screen.setLockScreenPin

import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinCoordinator
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinEventComposer
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinResultComposer
import org.welvitra.diary.appcore.presentation.screen.setLockScreenPin.SetLockScreenPinViewState
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.getLockScreenPin
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class SetLockScreenPinKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI, val forNewPin: Boolean) {
    /**
     * Singletons live in this container, so each provider instance yields its own state,
     * coordinator and controller.
     */
    val kodein = DI.direct {
        extend(viewsScopeInjector)

        bind<SetLockScreenPinViewState>() with singleton {
            SetLockScreenPinViewState(if (forNewPin) SetLockScreenPinViewState.StateData.SetPin.EnteringNewPin("") else {
                // When forNewPin is false a PIN must already be saved; the !! throws if none is
                // stored.
                val lockScreenPin = instance<PreferenceEditor>().getLockScreenPin()!!
                SetLockScreenPinViewState.StateData.RemovePin.ConfirmingPin(lockScreenPin, "")
            })
        }
        bind<SetLockScreenPinCoordinator>() with singleton {
            SetLockScreenPinCoordinator(instance(), instance(),
                    SetLockScreenPinEventComposer(instance(), instance()),
                    SetLockScreenPinResultComposer(instance()))
        }
        bind<SetLockScreenPinViewController>() with singleton {
            // Passing directDI hands the controller this container, not the outer views-scope
            // injector.
            SetLockScreenPinViewController(viewId, directDI)
        }
    }
}
