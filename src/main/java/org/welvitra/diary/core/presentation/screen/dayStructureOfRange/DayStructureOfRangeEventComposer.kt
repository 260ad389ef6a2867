/*
 * Turns this screen's events into planner use cases, getting dependencies through the injector.
 */
package org.welvitra.diary.core.presentation.screen.dayStructureOfRange

import business.useCase.PlannerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class DayStructureOfRangeEventComposer(
    val viewState: DayStructureOfRangeViewState,
    val injector: DirectDI
) : EventComposer<DayStructureOfRangeEvent> {

    /**
     * The when needs one branch for each event subtype, so every new event needs a branch here. A
     * LoadForRangeEvent gives one use case that loads its range as a date range.
     */
    override fun toUseCase(event: DayStructureOfRangeEvent): List<UseCase> {
        return with(injector) {
            when (event) {
                is LoadForRangeEvent -> listOf(PlannerUseCase.LoadDayStructureOfRange(event.range.toDateRange(), getRepositories()))
            }
        }
    }
}
