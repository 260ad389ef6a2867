/*
 * PlacePickerEvent carrying the Place it was created with.
 */
package org.welvitra.diary.feature.placePicker

import org.welvitra.diary.models.Place

class GotPlaceFromGooglePlacePickerEvent(val place: Place) : PlacePickerEvent()
