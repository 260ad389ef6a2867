/*
 * Holds the DI bindings for one edit-completion-action screen, built from its controller id and
 * the completion action to edit. The view state, coordinator and view controller are each
 * singletons within this module, so the coordinator and both of its composers share one view state
 * instance.
 */
package org.welvitra.diary.core.presentation.screen.editCompletionAction

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import value.CompletionAction

data class EditCompletionActionModule(val viewControllerId: ViewControllerId, val data: CompletionAction) {
    val module = DI.Module("EditCompletionAction") {
        bind<EditCompletionActionViewState>() with singleton {
            EditCompletionActionViewState(data)
        }

        bind<EditCompletionActionCoordinator>() with singleton {
            EditCompletionActionCoordinator(instance(), EditCompletionActionEventComposer(instance(), directDI), EditCompletionActionResultComposer(instance()))
        }
        bind<EditCompletionActionViewController>() with singleton {
            EditCompletionActionViewController(viewControllerId, parentViewId = null, injector = directDI)
        }
    }
}
