/*
 * Turns all-tasks events into use cases; every event currently yields an empty list, so none runs.
 */
package org.welvitra.diary.core.presentation.screen.allTasks

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

class AllTasksEventComposer(val viewState: AllTasksViewState, val injector: DirectDI) : EventComposer<AllTasksEvent> {
    override fun toUseCase(event: AllTasksEvent): List<UseCase> {
        return emptyList()
    }
}
