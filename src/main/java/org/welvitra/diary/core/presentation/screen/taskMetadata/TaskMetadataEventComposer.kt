/*
 * Maps task metadata events to use cases. LoadEvent becomes one LoadMetadata for the view state's
 * task, passing its loadSessions value and the repositories taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.taskMetadata

import business.useCase.TaskUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class TaskMetadataEventComposer(val viewState: TaskMetadataViewState, val injector: DirectDI) : EventComposer<TaskMetadataEvent> {
    override fun toUseCase(event: TaskMetadataEvent): List<UseCase> {
        // The when must cover every event subtype, so each new event needs its own branch here.
        return  when(event) {
            is LoadEvent -> listOf(TaskUseCase.LoadMetadata(viewState.task, viewState.loadSessions, injector.getRepositories()))
        }
    }
}
