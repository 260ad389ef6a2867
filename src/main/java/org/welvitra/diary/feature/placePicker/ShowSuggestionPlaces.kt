/*
 * Action asking for place suggestions near a coordinate, with the finder that supplies them.
 */
package org.welvitra.diary.feature.placePicker

import com.google.android.gms.maps.model.LatLng

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.business.placeFinder.PlaceFinder

class ShowSuggestionPlaces(val latLng: LatLng, val placeFinder: PlaceFinder): Action()
