/*
 * Maps screen events to the use cases that run them. It resolves repositories from the DI
 * container for each event.
 */
package org.welvitra.diary.core.presentation.screen.timelineForPlaces

import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class TimelineForPlacesEventComposer(
    val viewState: TimelineForPlacesViewState,
    val injector: DirectDI

): EventComposer<TimelineForPlacesEvent> {
    
    override fun toUseCase(event: TimelineForPlacesEvent): List<UseCase> {
        val injector = this.injector
        // Every event maps to exactly one use case. A new event subclass will not compile until a
        // branch is added here.
        return when(event) {
            is QueryEvent -> {
                // The repositories are looked up on every call, and the places come unchanged from
                // the event.
                listOf(
                    TimelineUseCase.QueryForPlaces(
                        places = event.places,
                        repositories = injector.getRepositories()
                    )
                )
            }
        }
    }

}
