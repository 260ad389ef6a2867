/*
 * Turns each screen event into its use cases: a QueryMediasEvent becomes one GetMediasForPlaces
 * over the event's places, using repositories from the injector.
 */
package org.welvitra.diary.core.presentation.screen.viewPlaces

import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class ViewPlacesEventComposer(
        val viewState: ViewPlacesViewState,
        val injector: DirectDI
): EventComposer<ViewPlacesEvent> {
    override fun toUseCase(event: ViewPlacesEvent): List<UseCase> {
        // This when covers every subclass of the sealed class, so adding an event will not compile
        // until it is handled here.
        return when (event) {
            is QueryMediasEvent -> listOf(
                    PlaceUseCase.GetMediasForPlaces(
                            places = event.places,
                            repositories = injector.getRepositories()
                    )
            )
        }
    }
}
