/*
 * Wires the lock screen into a Kodein module. It binds a single view state seeded from stored
 * preferences, a coordinator built with event and result composers, and a view controller tagged
 * with the given id. The coordinator and both composers receive the same view-state singleton.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.lockScreenPin
import org.welvitra.diary.core.component.unlockByFingerprint
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

import presentation.communication.ViewControllerId

data class LockScreenModule(val viewControllerId: ViewControllerId, val viewsScopeInjector: DirectDI) {
    val module = DI.Module("LockScreenModule") {
        bind<LockScreenViewState>() with singleton {
            // Starts with nothing typed and checks input against the saved pin. Building this
            // state requires lockScreenPin to be set, because the !! throws when it is null.
            val state = LockScreenViewState.State.EnteringPin(inputPin = "", pin = instance<Preferences>().lockScreenPin!!)
            val unlockByFingerprint = instance<Preferences>().unlockByFingerprint
            LockScreenViewState(state, unlockByFingerprint)
        }

        bind<LockScreenCoordinator>() with singleton {
            LockScreenCoordinator(
                    directDI,
                    instance<Preferences>(),
                    instance<LockScreenViewState>(),
                    LockScreenEventComposer(instance<LockScreenViewState>(), directDI),
                    LockScreenResultComposer(instance<LockScreenViewState>()))
        }

        bind<LockScreenViewController>() with singleton {
            LockScreenViewController(viewControllerId, directDI)
        }
    }
}
