/*
 * Mutable map screen state holding markers, the current region and place search results. Each
 * update method replaces its fields, calls renderContent and returns itself, so composers can
 * return it directly.
 */
package org.welvitra.diary.core.presentation.screen.map

import component.UIPlaceInfo

import entity.support.MapMarker
import entity.support.Region

import org.welvitra.diary.core.component.architecture.ViewState

class MapViewState(
        var markers: List<MapMarker> = emptyList(),
        var region: Region? = null,
        var searchResult: List<UIPlaceInfo> = emptyList()
): ViewState(){
    override fun resetTransientState() {
        super.resetTransientState()
    }
    fun gotData(markers: List<MapMarker>, region: Region): MapViewState{
        this.markers = markers
        // Region stays null until the first region query result arrives.
        this.region = region
        renderContent()
        return this
    }
    fun gotSearchResult(places: List<UIPlaceInfo>): MapViewState {
        searchResult = places
        renderContent()
        return this
    }
}
