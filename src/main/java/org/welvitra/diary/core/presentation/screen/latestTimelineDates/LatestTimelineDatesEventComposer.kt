/*
 * Maps each screen event to one QueryLatestDays use case, using repositories from the injector. A
 * SetNumberOfDaysEvent reuses the view state's configs with its new day count and passes itself
 * along.
 */
package org.welvitra.diary.core.presentation.screen.latestTimelineDates

import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class LatestTimelineDatesEventComposer(
        val viewState: LatestTimelineDatesViewState,
        val injector: DirectDI): EventComposer<LatestTimelineDatesEvent> {
    override fun toUseCase(event: LatestTimelineDatesEvent): List<UseCase> {
        // The when's value is returned, so it must be exhaustive; a new event subclass will not
        // compile until it gets a branch here.
        return when (event) {
            is QueryEvent -> listOf(TimelineUseCase.QueryLatestDays(event.configs, event.numberOfDays, injector.getRepositories()))
            is SetNumberOfDaysEvent -> listOf(TimelineUseCase.QueryLatestDays(viewState.timelineConfigs, event.numberOfDays, injector.getRepositories(), event))
        }
    }
}
