/*
 * Turns each screen event into the use cases that serve it. For a load, the theme and range are
 * read from the shared view state when the event is handled.
 */
package org.welvitra.diary.core.presentation.screen.daysOfTheme

import business.useCase.PlannerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class DaysOfThemeEventComposer(val viewState: DaysOfThemeViewState, val injector: DirectDI): EventComposer<DaysOfThemeEvent> {

    override fun toUseCase(event: DaysOfThemeEvent): List<UseCase> {
        // A new event type that is not a LoadEvent needs a branch here, or the when stops
        // compiling.
        return when (event) {
            is LoadEvent -> {
                listOf(
                    PlannerUseCase.GetDaysOfTheme(viewState.theme, viewState.range, injector.getRepositories())
                )
            }
        }
    }
}
