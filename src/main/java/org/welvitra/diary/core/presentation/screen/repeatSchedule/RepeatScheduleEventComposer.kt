/*
 * Maps screen events to use cases; a load event carrying a value becomes a scheduler load for that
 * repeat schedule, otherwise an immediate empty result.
 */
package org.welvitra.diary.core.presentation.screen.repeatSchedule

import business.useCase.SchedulerUseCase
import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class RepeatScheduleEventComposer(
    val viewState: RepeatScheduleViewState,
    val injector: DirectDI
) : EventComposer<RepeatScheduleEvent> {
    override fun toUseCase(event: RepeatScheduleEvent): List<UseCase> {
        // Used as an expression, this when must cover every event type, so each new event needs a
        // branch.
        return when (event) {
            is LoadEvent -> {
                listOf(
                    event.value?.let {
                        SchedulerUseCase.LoadRepeatSchedule(it.toRepeatSchedule(), injector.getRepositories())
                    } ?: JustResult(JustEmpty)
                )
            }
        }
    }
}
