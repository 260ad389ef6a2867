/*
 * Builds the dependency container for the lock-screen PIN screen, which runs in either set-new-PIN
 * or remove-PIN mode. It extends the views-scope injector and binds the view state, coordinator
 * and view controller as singletons, so all lookups from one provider share the same instances.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.lockScreenPin
import org.welvitra.diary.core.presentation.screen.setLockScreenPin.SetLockScreenPinViewState.StateData
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class SetLockScreenPinKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI,
    val forNewPin: Boolean,
) {
    val kodein = DI.direct {
        extend(viewsScopeInjector)
        bind<SetLockScreenPinViewState>() with singleton {
            // The mode decides the starting state: a new PIN begins empty; removal begins by
            // confirming the stored PIN against empty input.
            if (forNewPin) {
                SetLockScreenPinViewState(StateData.SetPin.EnteringNewPin(""))
            } else {
                // Removal mode requires a stored PIN; if lockScreenPin is null, the !! throws when
                // the state is first resolved.
                val preferences: Preferences = instance()
                SetLockScreenPinViewState(StateData.RemovePin.ConfirmingPin(
                    preferences.lockScreenPin!!,
                    ""
                ))
            }
        }
        bind<SetLockScreenPinCoordinator>() with singleton {
            SetLockScreenPinCoordinator(
                instance(),
                instance(),
                SetLockScreenPinEventComposer(
                    instance(),
                    instance(),
                    instance()
                ),
                SetLockScreenPinResultComposer(
                    instance()
                ),
            )
        }
        bind<SetLockScreenPinViewController>() with singleton {
            // The id pairs the fixed screen name with viewId, and the controller receives this
            // container's directDI.
            SetLockScreenPinViewController(ViewControllerId("SetLockScreenPin", viewId), directDI)
        }
    }
}
