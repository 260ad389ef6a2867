/*
 * Turns month planner events into use cases: a LoadEvent becomes one PlannerUseCase.LoadMonthPlan
 * built from the event's month and from preferences and repositories fetched from the injector.
 */
package org.welvitra.diary.core.presentation.screen.monthPlanner

import business.useCase.PlannerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getPreferences
import utils.getRepositories

class MonthPlannerEventComposer(val viewState: MonthPlannerViewState, val injector: DirectDI): EventComposer<MonthPlannerEvent> {

    override fun toUseCase(event: MonthPlannerEvent): List<UseCase> {
        // Exhaustive over the sealed type with no else, so each new event subtype needs a branch
        // here.
        return when (event) {
            is LoadEvent -> listOf(PlannerUseCase.LoadMonthPlan(
                month = event.month.toDateTimeMonth(),
                preferences = injector.getPreferences(),
                repositories = injector.getRepositories()
            ))
        }
    }
}
