/*
 * Turns habit drop schedule events into the use cases that handle them, with dependencies taken
 * from the DI container.
 */
package org.welvitra.diary.core.presentation.screen.habitDropSchedule

import business.useCase.PlannerUseCase

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.configs.HabitDropScheduleConfigs

import utils.getRepositories

class HabitDropScheduleEventComposer(val viewState: HabitDropScheduleViewState, val injector: DirectDI
) : EventComposer<HabitDropScheduleEvent> {
    /**
     * with(injector) lets instance() inside the branches resolve from this DirectDI container.
     */
    override fun toUseCase(event: HabitDropScheduleEvent): List<UseCase> = with(injector) {
        return when (event) {
            is  LoadDataEvent -> {
                // A load event maps to a single planner use case built from the screen's config
                // and the repositories.
                listOf(PlannerUseCase.LoadHabitDropScheduleOptions(instance<HabitDropScheduleConfigs>(), getRepositories()))
            }
        }
    }


}
