/*
 * Maps timeline list events to use cases. A QueryEvent becomes a single TimelineItemList use case,
 * built from the deserialized configs and the repositories taken from the injector.
 */
package org.welvitra.diary.core.presentation.screen.timelineItemList

import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class TimelineItemListEventComposer(
        val viewState: TimelineItemListViewState,
        val injector: DirectDI
): EventComposer<TimelineItemListEvent> {
    override fun toUseCase(event: TimelineItemListEvent): List<UseCase> {
        // No else branch is needed because the event type is sealed. If the configs conversion
        // returns null, the !! throws here.
        return when(event) {
            is QueryEvent -> listOf(TimelineUseCase.TimelineItemList(event.configs.toTimelineItemListConfigs()!!, injector.getRepositories()))
        }
    }
}
