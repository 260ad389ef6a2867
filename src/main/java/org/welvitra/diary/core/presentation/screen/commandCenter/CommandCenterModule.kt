/*
 * Declares a Kodein module for one Command Center screen that binds its view state, coordinator
 * and view controller, each as a singleton within the container built from it.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class CommandCenterModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?
) {
    val module = DI.Module(name = "CommandCenter") {
        bind<CommandCenterViewState>() with singleton {
            CommandCenterViewState()
        }
        bind<CommandCenterCoordinator>() with singleton {
            // The coordinator's event and result composers are created here rather than bound, so
            // only this coordinator holds them.
            CommandCenterCoordinator(instance(), instance(), instance(), CommandCenterEventComposer(instance(), directDI), CommandCenterResultComposer(instance()))
        }
        bind<CommandCenterViewController>() with singleton { CommandCenterViewController(viewControllerId, parentViewControllerId, directDI) }
    }
}
