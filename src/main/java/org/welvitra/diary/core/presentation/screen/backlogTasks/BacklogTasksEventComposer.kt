/*
 * Turns each backlog-tasks event into the use cases to run, built from the view state's container
 * and repositories taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.backlogTasks

import business.useCase.DateSchedulerUserCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class BacklogTasksEventComposer(val viewState: BacklogTasksViewState, val injector: DirectDI) : EventComposer<BacklogTasksEvent>{

    override fun toUseCase(event: BacklogTasksEvent): List<UseCase> {
        val injector = injector
        // This when has no else branch, so a new event type stops compilation until it is mapped
        // here.
        return when(event){
            QueryBacklogTasksEvent -> listOf(
                DateSchedulerUserCase.LoadBacklog(viewState.container, injector.getRepositories())
            )
        }
    }
}
