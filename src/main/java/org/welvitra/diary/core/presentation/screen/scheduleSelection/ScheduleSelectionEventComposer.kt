/*
 * Maps each schedule-selection event to the use cases that handle it. Each use case is built with
 * repositories from the injector, and the move-or-duplicate one also takes the view state's
 * initial value and moveOrDuplicate setting. Any other event yields no use case.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import business.useCase.PlannerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class ScheduleSelectionEventComposer(val viewState: ScheduleSelectionViewState, val injector: DirectDI): EventComposer<ScheduleSelectionEvent> {
    override fun toUseCase(event: ScheduleSelectionEvent): List<UseCase> {
        return when (event) {
            is LoadAllBlocksAndThemesEvent -> listOf(LoadAvailableBlocksAndThemes(injector.getRepositories()))
            is SetSelectedDateEvent -> {
                listOf(LoadPlanModeSuggestions(event.selectedDate.toSchedulingDate(), injector.getRepositories()))
            }
            is LoadMoveOrDuplicateSuggestionEvent -> {
                // viewState is read when the event is handled, so the values current at that
                // moment are used.
                listOf(PlannerUseCase.LoadMoveOrDuplicateSuggestion(viewState.initialValue, viewState.moveOrDuplicate, injector.getRepositories()))
            }
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }

}
