/*
 * Builds a Kodein DI module, named by the view controller's string id, that wires the lock-screen
 * PIN screen's view state, coordinator and view controller as singletons. With forNewPin the state
 * starts in new-PIN entry with empty input; otherwise it starts in PIN confirmation for removal,
 * holding the stored PIN.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.lockScreenPin
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class SetLockScreenPinModule(val viewControllerId: ViewControllerId,
                                  val viewsScopeInjector: DirectDI,
                                  val forNewPin: Boolean) {
    val module = DI.Module(viewControllerId.asStringId) {
        bind<SetLockScreenPinViewState>() with singleton {
            val stateData: SetLockScreenPinViewState.StateData = if (forNewPin) {
                SetLockScreenPinViewState.StateData.SetPin.EnteringNewPin("")
            } else {
                // The non-null assertion throws if no PIN is stored, so the removal flow must only
                // be opened while a PIN is set.
                val pin = instance<Preferences>().lockScreenPin!!
                SetLockScreenPinViewState.StateData.RemovePin.ConfirmingPin(pin, "")
            }
            SetLockScreenPinViewState(stateData)
        }

        bind<SetLockScreenPinCoordinator>() with singleton {
            // Every instance<SetLockScreenPinViewState>() call resolves to the same singleton, so
            // the coordinator and both composers read and update one shared state.
            SetLockScreenPinCoordinator(instance<Repositories>(), instance<SetLockScreenPinViewState>(), SetLockScreenPinEventComposer(instance<SetLockScreenPinViewState>(), instance<Preferences>(), instance<UserDAO>()), SetLockScreenPinResultComposer(instance<SetLockScreenPinViewState>()))
        }

        bind<SetLockScreenPinViewController>() with singleton {
            // The module's own directDI is passed on, so the controller resolves its dependencies
            // from this scope.
            SetLockScreenPinViewController(viewControllerId, directDI)
        }
    }

}
