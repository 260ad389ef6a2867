/*
 * Maps each map event to the use cases that carry it out, and marks search-input events as handled
 * by the coordinator.
 */
package org.welvitra.diary.core.presentation.screen.map

import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.HandleByCoordinator
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class MapEventComposer(
    val viewState: MapViewState,
    val injector: DirectDI
): EventComposer<MapEvent> {

    /**
     * The when is exhaustive over the sealed MapEvent; for QueryEvent the region must convert to
     * non-null, or toRegion()!! throws.
     */
    override fun toUseCase(event: MapEvent): List<UseCase> {
        return when (event) {
            is QueryEvent -> {listOf(PlaceUseCase.QueryForRegion(event.region.toRegion()!!, injector.getRepositories()))}
            is SearchExistingPlacesEvent -> {listOf(HandleByCoordinator)}
            is DoSearchEvent -> {
                // The search runs on the key alone, with an empty list of map API places.
                listOf(
                    PlaceUseCase.Search(
                        searchKey = event.searchKey,
                        mapApiPlaces = listOf(),
                        repositories = injector.getRepositories()
                    )
                )
            }
        }
    }
}
