/*
 * Maps each week planner event to the use cases that handle it: a LoadEvent becomes one
 * LoadWeekPlan for the deserialized week, with repositories taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.weekPlanner

import business.useCase.PlannerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class WeekPlannerEventComposer(val viewState: WeekPlannerViewState, val injector: DirectDI): EventComposer<WeekPlannerEvent> {
    override fun toUseCase(event: WeekPlannerEvent): List<UseCase> {
        // The when has no else branch, so a new event subtype will not compile until it is handled
        // here.
        return when(event) {
            is LoadEvent -> listOf(PlannerUseCase.LoadWeekPlan(event.week.toDateTimeWeek(), injector.getRepositories()))
        }
    }
}
