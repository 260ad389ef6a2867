/*
 * Builds a dependency injection module for one edit screen, binding as singletons the view state
 * seeded with the given user action, the coordinator and the view controller.
 */
package org.welvitra.diary.core.presentation.screen.editUserAction

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import value.UserAction

data class EditUserActionModule(val viewControllerId: ViewControllerId, val data: UserAction) {

    val module = DI.Module("EditUserAction") {
        bind<EditUserActionViewState>() with singleton { EditUserActionViewState(data) }
        // The composers are created inline, not bound, so both receive the module's single view
        // state, which is the same instance the coordinator gets.
        bind<EditUserActionCoordinator>() with singleton { EditUserActionCoordinator(instance(), EditUserActionEventComposer(instance(), directDI), EditUserActionResultComposer(instance())) }
        bind<EditUserActionViewController>() with singleton {
            // The controller is bound with no parent id.
            EditUserActionViewController(
                viewControllerId,
                null,
                injector = directDI
            )
        }
    }
}
