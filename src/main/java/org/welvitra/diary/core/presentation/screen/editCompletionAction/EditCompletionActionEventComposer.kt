/*
 * Turns screen events into use cases to run. A load event becomes one use case that loads the
 * completion action, using repositories taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.editCompletionAction

import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class EditCompletionActionEventComposer(val viewState: EditCompletionActionViewState, val injector: DirectDI)
    : EventComposer<EditCompletionActionEvent> {

    override fun toUseCase(event: EditCompletionActionEvent): List<UseCase> {
        // This when has no else branch over the sealed event type, so each new event subclass
        // needs its own branch here.
        return when (event) {
            is LoadEvent -> {
                // The event carries serializable data, which is converted back to a
                // CompletionAction before the use case gets it.
                listOf(EntityUseCase.LoadCompletionAction(event.data.toCompletionAction(), getRepositories(injector)))
            }
        }
    }
}
