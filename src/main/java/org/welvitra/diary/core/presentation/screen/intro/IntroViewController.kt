/*
 * Intro screen controller that links the intro view state, coordinator and event type through the
 * Kodein-based base class.
 */
package org.welvitra.diary.core.presentation.screen.intro

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class IntroViewController constructor(
    override val id: ViewControllerId,
    injector: DirectDI
): BaseKodeinViewController<IntroViewState, IntroCoordinator, IntroEvent>(
    viewState = injector.instance<IntroViewState>(),
    coordinator = injector.instance<IntroCoordinator>(),
    injector = injector
) {
    /**
     * Converts the state with toRD() before turning it into a map.
     */
    override fun IntroViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        // Each call creates a new IntroModule and resolves the controller from the injector
        // returned by extending that module with the given one.
        fun newInstance(
            injector: DirectDI,
            info: ViewControllerInfo
        ): IntroViewController {
            return with(IntroModule(info, injector).module.extend(injector)) {
                instance()
            }
        }
    }
}
