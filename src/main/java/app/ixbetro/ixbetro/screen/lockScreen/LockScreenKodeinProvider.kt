/*
 * Builds a lock screen dependency container that extends the views-scope injector with single
 * instances of the view state, the coordinator and the view controller, each created on first
 * lookup and then reused within this container.
 */
package app.ixbetro.ixbetro.screen.lockScreen

import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenEventComposer
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenResultComposer
import org.welvitra.diary.appcore.presentation.screen.lockScreen.LockScreenViewState
import org.welvitra.diary.core.component.getLockScreenPin
import org.welvitra.diary.core.component.getUnlockByFingerprint
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class LockScreenKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI
) {
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)
        bind<LockScreenViewState>() with singleton {
            // The screen starts in pin entry with empty input; the stored pin is force-unwrapped,
            // so resolving this state throws if getLockScreenPin() returns null.
            LockScreenViewState(
                    state = LockScreenViewState.State.EnteringPin(
                            inputPin = "",
                            pin = instance().getLockScreenPin()!!),
                    fingerPrintEnabled = instance().getUnlockByFingerprint()
            )
        }
        bind<LockScreenCoordinator>() with singleton {
            // viewState = instance() resolves the singleton bound above, so the coordinator works
            // on that same state object.
            LockScreenCoordinator(
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = LockScreenEventComposer(instance(), instance()),
                    resultComposer = LockScreenResultComposer(instance())
            )
        }
        bind<LockScreenViewController>() with singleton {
            // The controller receives this container itself, so it can resolve the coordinator and
            // state bound here.
            LockScreenViewController(
                    viewId = viewId,
                    injector = directDI
            )
        }
    }

}
