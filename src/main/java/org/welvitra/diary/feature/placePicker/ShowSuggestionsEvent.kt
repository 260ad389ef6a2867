/*
 * Event requesting suggestions for a map coordinate, composed into ShowSuggestionPlaces.
 */
package org.welvitra.diary.feature.placePicker

import com.google.android.gms.maps.model.LatLng

class ShowSuggestionsEvent(val latLng: LatLng): PlacePickerEvent()
