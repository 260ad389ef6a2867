/*
 * Builds the dependency graph for a single dialog: a view state seeded from the given config with
 * no completion flag and no error, a coordinator with its event and result composers, and the
 * controller. Each binding is a singleton, so lookups within one dialog's graph return the same
 * objects.
 */
package org.welvitra.diary.core.presentation.screen.popupDialog

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.support.PopupDialogConfig

data class PopupDialogModule(val viewControllerId: ViewControllerId, val config: PopupDialogConfig) {
    val module = DI.Module("PopupDialog") {
        bind<PopupDialogViewState>() with singleton {
            PopupDialogViewState(
                config,
                false,
                null
            )
        }
        bind<PopupDialogCoordinator>() with singleton {
            // The result composer resolves the view-state singleton, so any result it applies
            // mutates the state object shared across this graph.
            PopupDialogCoordinator(instance(), PopupDialogEventComposer(instance(), directDI), PopupDialogResultComposer(
                instance()
            )
            )
        }
        bind<PopupDialogViewController>() with singleton {
            PopupDialogViewController(viewControllerId, null, directDI)
        }
    }
}
