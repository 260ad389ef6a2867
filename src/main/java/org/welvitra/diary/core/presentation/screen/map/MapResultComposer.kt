/*
 * Turns use-case results into map view state changes: clearing empties the search list, region
 * queries store markers and region, searches store places, and everything else is passed to the
 * base composer.
 */
package org.welvitra.diary.core.presentation.screen.map

import component.architecture.UseCaseResult

import org.welvitra.diary.appcore.business.useCase.PlaceUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class MapResultComposer(viewState: MapViewState) : BaseResultComposer<MapViewState>(viewState){
    /**
     * Every handled branch mutates the passed state in place and returns that same instance.
     */
    override fun updateState(result: UseCaseResult, state: MapViewState): MapViewState = when (result){
        is ToClearResult -> state.gotSearchResult(emptyList())
        is PlaceUseCase.QueryForRegion.Success -> state.gotData(result.markers, result.region)
        is PlaceUseCase.Search.Success -> state.gotSearchResult(result.places)
        else -> super.updateState(result, state)
    }
}
