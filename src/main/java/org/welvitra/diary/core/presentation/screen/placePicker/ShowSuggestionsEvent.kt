/*
 * Place picker event to show suggestions, near a location if one is given.
 */
package org.welvitra.diary.core.presentation.screen.placePicker

import org.welvitra.diary.core.entity.LatLgn

class ShowSuggestionsEvent(val latLng: LatLgn?): PlacePickerEvent()
