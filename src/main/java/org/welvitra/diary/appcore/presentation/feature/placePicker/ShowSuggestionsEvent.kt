/*
 * Event carrying a position around which suggested places are requested.
 */
package org.welvitra.diary.appcore.presentation.feature.placePicker

import org.welvitra.diary.appcore.entity.LatLgn

class ShowSuggestionsEvent(val latLng: LatLgn): PlacePickerEvent()
