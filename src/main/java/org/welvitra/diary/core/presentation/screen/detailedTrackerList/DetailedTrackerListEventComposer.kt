/*
 * Turns detailed tracker list events into use cases. A load event becomes a single tracker list
 * load, built from repositories and strings taken from the injector and from the event's container
 * converted back to an item.
 */
package org.welvitra.diary.core.presentation.screen.detailedTrackerList

import business.useCase.TrackerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories
import utils.getStrings

class DetailedTrackerListEventComposer (
        val viewState: DetailedTrackerListViewState,
        val injector: DirectDI
) : EventComposer<DetailedTrackerListEvent> {
    override fun toUseCase(event: DetailedTrackerListEvent): List<UseCase> {
        // A null container stays null. Any new event subclass must get a branch here, or this code
        // will not compile.
        return when (event) {
            is LoadEvent -> listOf(
                    TrackerUseCase.LoadDetailedList(injector.getRepositories(), injector.getStrings(), event.container?.toItem())
            )
        }
    }
}
