/*
 * Maps each screen event to the use cases it runs: a load event becomes one use case that loads
 * the user action, given the repositories resolved from the injector.
 */
package org.welvitra.diary.core.presentation.screen.editUserAction

import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class EditUserActionEventComposer(
    val viewState: EditUserActionViewState,
    val injector: DirectDI
) : EventComposer<EditUserActionEvent> {

    /**
     * The when has no else branch, so each new event subclass needs its own case here.
     */
    override fun toUseCase(event: EditUserActionEvent): List<UseCase> = when(event) {
        is LoadEvent -> listOf(EntityUseCase.LoadUserAction(event.data.toUserAction(), getRepositories(injector)))
    }

}
