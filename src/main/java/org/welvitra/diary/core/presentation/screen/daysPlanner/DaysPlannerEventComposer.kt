/*
 * Maps each days planner event to the use cases that carry it out, with repositories taken from
 * the injector.
 */
package org.welvitra.diary.core.presentation.screen.daysPlanner

import business.useCase.PlannerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class DaysPlannerEventComposer(
        val viewState: DaysPlannerViewState,
        val injector: DirectDI
) : EventComposer<DaysPlannerEvent> {
    override fun toUseCase(event: DaysPlannerEvent): List<UseCase> {
        val injector = this.injector
        // The when is exhaustive over the sealed events, so each new event type needs a branch
        // here.
        return when(event) {
            is LoadEvent -> listOf(PlannerUseCase.LoadRangePlan(event.range.toDateRange(), injector.getRepositories()))
        }
    }

}
