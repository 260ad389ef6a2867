/*
 * Render data for the map screen, holding converted markers and search results; status flags come
 * from the inherited RDState.
 */
package org.welvitra.diary.core.presentation.screen.map

import presentation.communication.renderData.RDMapMarker
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIPlaceInfo

data class RDMapState(val markers: List<RDMapMarker>, val searchResult: List<RDUIPlaceInfo>) : RDState()
